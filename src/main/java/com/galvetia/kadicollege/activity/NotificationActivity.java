/*
 * Lists notifications for the user id saved in preferences, with pull to refresh and a search box
 * that narrows the list by author. On success, getNotification keeps the reply as getnotification
 * (the full list) and copies it into finalnotification (the shown list). The inner
 * NotificationAdapter binds finalnotification row by row. The adapter's filter reads the full list
 * and publishes its matches into the shown list, so a search never loses items and an empty query
 * brings every item back. A shimmer placeholder animates until the first reply or failure hides
 * it. The menu gives the same navigation and logout confirmation as the profile screen.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;
import com.galvetia.kadicollege.model.ModelMessagelist;
import com.galvetia.kadicollege.model.ModelNotificatiolist;
import com.galvetia.kadicollege.model.ModelResponceNotificationlist;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity
        implements     SearchView.OnQueryTextListener {
    private static final String TAG = NotificationActivity.class.getSimpleName();
    private SessionManager session;
    private SQLiteHandler db;
    SwipeRefreshLayout swipe_rv_Notifi;
    private RecyclerView rvNotification;
    NotificationAdapter notificationAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * This is the full list from the last load that returned items. Only the filter reads it. Each
     * such load swaps in a new list rather than editing this one.
     */
    List<ModelNotificatiolist> getnotification ;
    /**
     * These are the rows on screen. The adapter counts and binds them, and both loading and
     * filtering rewrite this same list object in place.
     */
    List<ModelNotificatiolist> finalnotification ;
    private SearchView searchView;
    private ShimmerFrameLayout mShimmerViewContainer;
    SharedPreferences prefManager;
    //<-------------For white notification bar---------------------->
    private void whiteNotificationBar(View view) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
    //<-------------For white notification bar---------------------->
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        // This is opened before the request, because getNotification reads the stored "userid"
        // from it.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        if(GeneralCode.isConnectingToInternet(NotificationActivity.this))
        {
            getNotification();
        }
        else
        {
            GeneralCode.showDialog(NotificationActivity.this);
        }
    }

    /**
     * Must run before any request. The callback writes to the refresh layout and the shimmer view
     * bound here, and to the two lists created here.
     */
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Show the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        rvNotification = findViewById(R.id.rvNotification);
        swipe_rv_Notifi = findViewById(R.id.swipe_rv_Notifi);

        // A vertical list, not reversed, so the first item of the reply appears at the top.
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvNotification.setLayoutManager(linearLayoutManager);

        getnotification = new ArrayList<>();
        // Both lists start empty, so the adapter's count is zero rather than failing if it is
        // asked before any reply.
        finalnotification = new ArrayList<>();

        // A pull to refresh repeats the same request; every reply or failure clears the spinner,
        // and so does a missing connection.
        swipe_rv_Notifi.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(GeneralCode.isConnectingToInternet(NotificationActivity.this))
                {
                    getNotification();
                }
                else
                {
                    GeneralCode.showDialog(NotificationActivity.this);
                    swipe_rv_Notifi.setRefreshing(false);
                }

            }
        });
    }
    /**
     * Every call, whether the first load or a refresh, shows a new loading dialog and sends one
     * request for the stored user id, and every callback path dismisses that dialog. A second
     * refresh before the first reply arrives leaves two requests in flight. Each has its own
     * dialog, and each one that returns items rewrites the lists when it lands.
     */
    private void getNotification() {
        db = new SQLiteHandler(getApplicationContext());
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = db.getUserDetails();
        String uid = user.get("uid");

        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(NotificationActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The server is asked by the id from preferences, not by the id read from the local
        // database above.
        final Call<ModelResponceNotificationlist> responseCall = service.getNotificationlist(prefManager.getString("userid","") );

        responseCall.enqueue(new Callback<ModelResponceNotificationlist>() {
            @Override
            public void onResponse(Call<ModelResponceNotificationlist> call, Response<ModelResponceNotificationlist> response)
            {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rv_Notifi.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (response.body() != null)
                {
                    // This is the status code inside the parsed body, not the HTTP code. A
                    // non-null body here already means the HTTP reply succeeded.
                    if (response.body().getStatusCode().equals(200))
                    {
                        // An empty list is handled like a failure. The server's message is shown,
                        // and any items from an earlier load stay on screen because neither list
                        // is touched.
                        if(response.body().getData().size()!= 0)
                        {
                            customLoadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a refresh
                            // replaces the old items instead of appending duplicates to them.
                            finalnotification.clear();
                            getnotification = new ArrayList<>(response.body().getData());
                            finalnotification.addAll(getnotification);
                            // A new adapter is set on every load that returns items. Text already
                            // in the search box is not reapplied, so the full list shows until the
                            // query changes. For example, a reply of 5 items leaves both lists at
                            // 5 and getItemCount at 5.
                            notificationAdapter = new NotificationAdapter();
                            rvNotification.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar
                                    .make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);

                            snackbar.setActionTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));

                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else
                    {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);

                        snackbar.setActionTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));

                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else
                {
                    // With no body there is no server message, so fixed text is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(rvNotification, "no found notification...!!", Snackbar.LENGTH_LONG);

                    snackbar.setActionTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            // Reached when the request could not complete or its reply could not be read. It
            // repeats the same cleanup as onResponse, so the spinner, shimmer and dialog never
            // outlive the request.
            @Override
            public void onFailure(Call<ModelResponceNotificationlist> call, Throwable t)
            {
                swipe_rv_Notifi.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(rvNotification, "Something went wrong...!!", Snackbar.LENGTH_LONG);

                snackbar.setActionTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(NotificationActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The shimmer restarts every time the screen comes to the front. After the first reply the
     * container is gone, so from then on the animation runs on a hidden view.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        mShimmerViewContainer.startShimmerAnimation();
    }

    /**
     * Stops the shimmer before the pause completes, pairing with the start in onResume.
     */
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();

        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search item's action view must be a framework SearchView, to match this cast. A
        // different widget in the menu layout would make the cast throw.
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // The keyboard shows a Done key rather than a search key, and submitting does nothing
        // beyond the filtering already applied while typing.
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after a load that returned items. Text typed before then
                // filters nothing and is not applied later.
                if (notificationAdapter != null) {
                    // Filter computes the matches in performFiltering on a worker thread and
                    // applies them in publishResults on the UI thread, so each keystroke schedules
                    // one such pass.
                    notificationAdapter.getFilter().filter(newText);
                }

                // Returning false reports the change as not consumed, leaving the SearchView's
                // default handling in place.
                return false;
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow finishes the screen but does not return, so control falls through the
        // remaining checks to the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // Each navigation item starts its screen on top of this one and returns true to mark the
        // selection as handled.
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(NotificationActivity.this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(NotificationActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(NotificationActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }


        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(NotificationActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(NotificationActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(NotificationActivity.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(NotificationActivity.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {

            createAndShowDialog();
            return true;
        }



        return super.onOptionsItemSelected(item);
    }
    /**
     * Same confirmation as on the profile screen. OK starts logoutActivity and shows a toast, and
     * this screen is not finished here.
     */
    private void createAndShowDialog()
    {

        new DialogSheet(NotificationActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent otpintent = new Intent(NotificationActivity.this, logoutActivity.class);
                        startActivity(otpintent);
                        Toast.makeText(NotificationActivity.this,"You Session are logged out ..!!", Toast.LENGTH_SHORT ).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The activity's own listener methods handle no query. The menu's search box has its own
     * listener, set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


    public void onmessageselected(ModelMessagelist model)
    {

    }
    /**
     * Keeps no lists of its own and works on the activity's two lists directly. Counting and
     * binding use finalnotification, and filtering reads getnotification.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder>
            implements Filterable {

        @Override
        public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The row is inflated against the parent so the parent's layout params apply, but it
            // is not attached, because RecyclerView attaches rows itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_list_item, parent, false);

            return new NotificationHolder(itemView);
        }

        @Override
        public void onBindViewHolder(NotificationHolder holder, int position)
        {

            // Each row reads its item from the shown list at the given position, so the position
            // is always relative to the current filtered view.
            holder.notification_tv_username.setText(finalnotification.get(position).getCreatedBy());
            holder.notification_tv_timestamp.setText(finalnotification.get(position).getTimestamp());
            holder.notification_tv_title.setText(finalnotification.get(position).getTitle());
            holder.notification_tv_description.setText(finalnotification.get(position).getContent());
            // Same Glide setup as the profile photo: center-cropped into the circle, with a
            // preview at one tenth of the target size shown first.
            Glide.with(holder.img_notification.getContext())
                    .load(finalnotification.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.img_notification);
        }

        @Override
        public int getItemCount() {
            // Counts the shown list, so after filtering only the matches are counted.
            return finalnotification.size();
        }


        @Override
        public Filter getFilter()
        {
            return exampleFilter;
        }

        /**
         * One Filter instance is shared for the adapter's lifetime and returned by getFilter. A
         * new adapter on refresh brings a new filter.
         */
        private Filter exampleFilter = new Filter()
        {
            @Override
            protected FilterResults performFiltering(CharSequence constraint)
            {
                List<ModelNotificatiolist> filterdNames = new ArrayList<>();

                // A null or empty query copies every item of the full list, which restores the
                // list after a search is cleared.
                if (constraint == null || constraint.length() == 0)
                {
                    filterdNames.addAll(getnotification);
                } else
                {
                    // The query is lowercased and trimmed, and each author name is lowercased
                    // before checking, so matching ignores case and surrounding spaces. For
                    // example, " EXAM " becomes "exam", which matches "Exam Cell" and drops
                    // "Library".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelNotificatiolist item : getnotification) {
                        // Only the author is searched. Title and content do not affect the result.
                        if (item.getCreatedBy().toLowerCase().contains(filterPattern))
                        {
                            filterdNames.add(item);
                        }
                    }
                }

                // The matches are returned as a new list, so the worker thread never writes to the
                // list the adapter is showing.
                FilterResults results = new FilterResults();
                results.values = filterdNames;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is cleared and refilled in place, keeping the same object that
                // getItemCount and onBindViewHolder read.
                finalnotification.clear();
                // results.values is the list built in performFiltering, so this raw cast always
                // holds notification items.
                finalnotification.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Looks up each row's views once when the row is inflated, so binding only sets text and
         * images.
         */
        public class NotificationHolder extends RecyclerView.ViewHolder
        {
            public TextView notification_tv_username, notification_tv_timestamp,notification_tv_description,notification_tv_title;
            CircleImageView img_notification;

            public NotificationHolder(View itemView)
            {
                super(itemView);

                img_notification = itemView.findViewById(R.id.img_notification);
                notification_tv_username = itemView.findViewById(R.id.notification_tv_username);
                notification_tv_description = itemView.findViewById(R.id.notification_tv_description);
                notification_tv_timestamp = itemView.findViewById(R.id.notification_tv_timestamp);
                notification_tv_title = itemView.findViewById(R.id.notification_tv_title);

            }
        }

    }


}
