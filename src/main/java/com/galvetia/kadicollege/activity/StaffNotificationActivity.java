/*
 * Shows a staff notification list that can be refreshed by pulling down and narrowed by a search
 * box. On creation and on each refresh, getNotification asks the server for the list using the
 * user id stored in shared preferences. Its callback stops the shimmer placeholder, the refresh
 * spinner and a loading dialog, then either fills the list or shows a black snackbar. Two lists
 * are shared with the inner adapter: getnotification holds the last full result and
 * finalnotification holds what is on screen, which the adapter's filter rewrites as the query
 * changes. Menu items open other screens or a logout confirmation.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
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

import androidx.annotation.NonNull;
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
import com.galvetia.kadicollege.model.ModelNotificationList;
import com.galvetia.kadicollege.model.ModelResponseNotificationList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffNotificationActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    NotificationAdapter notificationAdapter;
    SwipeRefreshLayout swipe_rvNotification;
    private RecyclerView rvNotification;
    SharedPreferences prefManager;
    LinearLayoutManager linearLayoutManager;
    private SessionManager session;
    private SQLiteHandler db;
    /**
     * Last full server result. Only the filter reads it, and it is replaced with a new list on
     * each successful load.
     */
    List<ModelNotificationList> getnotification;
    /**
     * Rows currently displayed. The adapter binds and counts from this list, and both a load and
     * each filter pass clear and refill it in place.
     */
    List<ModelNotificationList> finalnotification;
    private static final String TAG = NotificationActivity.class.getSimpleName();
    private SearchView searchView;
    private ShimmerFrameLayout mShimmerViewContainer;

    /**
     * On API 23 and later, sets the light-status-bar flag so status bar icons draw dark, and
     * paints the status bar white. Earlier versions are left unchanged because that flag and
     * setStatusBarColor do not exist there.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_notification);
        // Opened before init and the first fetch because getNotification reads the user id from
        // it.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE); // 0 - for private mode

        init();

        // Without a connection no request is made, so the shimmer keeps running and the list stays
        // empty until a pull-to-refresh succeeds.
        if (GeneralCode.isConnectingToInternet(StaffNotificationActivity.this)) {
            getNotification();
        } else {
            GeneralCode.showDialog(StaffNotificationActivity.this);
        }


    }
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The up arrow shown here is handled in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); //for enable back button


        rvNotification = findViewById(R.id.rvNotification);
        linearLayoutManager = new LinearLayoutManager(StaffNotificationActivity.this, LinearLayoutManager.VERTICAL, false);
        rvNotification.setLayoutManager(linearLayoutManager);

        // Both lists start empty so getItemCount and the filter have something to read before the
        // first reply arrives.
        getnotification = new ArrayList<>();
        finalnotification = new ArrayList<>();
        swipe_rvNotification = findViewById(R.id.swipe_rvNotification);

        swipe_rvNotification.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When offline no callback will ever run, so the spinner is stopped here.
                // Otherwise the request callbacks stop it.
                if (GeneralCode.isConnectingToInternet(StaffNotificationActivity.this)){
                    getNotification();
                }else {
                    GeneralCode.showDialog(StaffNotificationActivity.this);
                    swipe_rvNotification.setRefreshing(false);
                }

            }
        });


    }
    /**
     * Fetches the list asynchronously. A loading dialog is created for each call and captured by
     * the callback, which dismisses it on every branch.
     */
    private void getNotification() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffNotificationActivity.this);
        customLoadingDialog.show();


        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        // Sends the stored "userid" preference, or an empty string if none is saved.
        Call<ModelResponseNotificationList> call = service.getStaffNotificationlist(
                prefManager.getString("userid",""));
                // Retrofit runs the request off the main thread and, on Android, delivers
                // onResponse and onFailure on the main thread, which is why the callbacks touch
                // views directly.
                call.enqueue(new Callback<ModelResponseNotificationList>() {


            @Override
            public void onResponse(Call<ModelResponseNotificationList> call, Response<ModelResponseNotificationList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rvNotification.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

                // Retrofit leaves body() null for non-2xx HTTP replies, so that case shows a fixed
                // message instead of a server one.
                if (response.body() != null) {
                    // The server's own status code is checked separately from the HTTP status.
                    // equals compares the boxed value, so 200 matches by value.
                    if (response.body().getStatusCode().equals(200)) {

                        // An empty data list leaves the previous rows and adapter untouched and
                        // only shows the server's message.
                        if (response.body().getData().size() == 0) {
                            customLoadingDialog.dismiss();
                            // Black background with white message text, found through the
                            // library's snackbar_text id. The same styling repeats in each error
                            // branch below.
                            Snackbar snackbar = Snackbar.make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        } else {
                            customLoadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a
                            // pull-to-refresh replaces the previous results instead of appending
                            // duplicates.
                            finalnotification.clear();
                            getnotification = new ArrayList<>(response.body().getData());
                            // keep a separate list for display so filtering never loses the full list
                            finalnotification.addAll(getnotification);
                            // A new adapter is attached on each successful load, and the field is
                            // updated so the search listener filters the adapter now on screen.
                            notificationAdapter = new NotificationAdapter();
                            rvNotification.setAdapter(notificationAdapter);
                            notificationAdapter.notifyDataSetChanged();
                        }
                    }else {
                        // A non-200 status still carries a message, which is shown as is. The list
                        // keeps what it had.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rvNotification, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }


                } else {
                    customLoadingDialog.dismiss();
                    // Fixed text, since there is no body to take a message from.
                    Snackbar snackbar = Snackbar.make(rvNotification, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }


            @Override
            public void onFailure(Call<ModelResponseNotificationList> call, Throwable t) {
                // Network or parsing failure. The same three indicators are stopped as in
                // onResponse, and the list keeps its previous contents.
                swipe_rvNotification.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                customLoadingDialog.dismiss();


                Snackbar snackbar = Snackbar.make(rvNotification, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffNotificationActivity.this, R.color.md_white_1000));
                snackbar.show();


            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onResume() {
        super.onResume();
        // The shimmer runs while the screen is visible. The first reply hides its container, so
        // later resumes restart the animation on a hidden view.
        mShimmerViewContainer.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not run while the activity is in the
        // background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    //  search menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The search box is the action view of the menu's search item, and the listener set on it
        // below is what drives filtering.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();

        //add search query
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Filtering runs on every keystroke rather than on submit.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // the adapter only exists once notifications have been loaded
                if (notificationAdapter != null) {
                    // Filter.filter runs performFiltering on a worker thread and publishResults on
                    // the main thread. A newer query cancels any request not yet started.
                    notificationAdapter.getFilter().filter(s);
                }
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Home finishes the activity. The break then reaches the checks below, none of which
            // match, so super's result is returned.
            case android.R.id.home:
                finish();
                break;
        }

        //noinspection SimplifiableIfStatement

        if (item.getItemId() == R.id.action_profile) {
            // Each of these items opens another screen on top of this one and reports the click as
            // handled.
            Intent i=new Intent(StaffNotificationActivity.this,MyProfileActivity.class);
            startActivity(i);
            return true;

        }if (item.getItemId() == R.id.action_message) {
            Intent i=new Intent(StaffNotificationActivity.this,MessageActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_event) {
            Intent i=new Intent(StaffNotificationActivity.this,EventActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_settings) {
            Intent i=new Intent(StaffNotificationActivity.this,SettingsActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_posts) {
            Intent i=new Intent(StaffNotificationActivity.this,PostActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_assignment) {
            Intent i=new Intent(StaffNotificationActivity.this,AssignmentActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_material) {
            Intent i=new Intent(StaffNotificationActivity.this,MaterialActivity.class);
            startActivity(i);
            return true;
        }if (item.getItemId() == R.id.action_logout) {
            // Logout is only started after the user confirms in a dialog.
            createAndShowDialog();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }
    private void createAndShowDialog() {
        // OK starts logoutActivity and shows a toast. Cancel is given no listener.
        new DialogSheet(StaffNotificationActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(StaffNotificationActivity.this, logoutActivity.class);
                        startActivity(i);
                        Toast.makeText(StaffNotificationActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
    /**
     * These class-level listener methods return false, handing query events back to the SearchView
     * defaults. Filtering goes through the menu's own listener instead.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }




    /**
     * Binds rows from finalnotification and filters against getnotification, so each filter pass
     * starts from the full result rather than from an already narrowed list.
     */
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder>implements Filterable {
        @NonNull
        @Override
        public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_notification_list_item, parent, false);
            return new NotificationHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final NotificationHolder holder, int position) {

            // Every row reads from finalnotification at its adapter position, so that list must
            // not shrink without a matching notify call.
            holder. staff_notification_tv_username.setText(finalnotification.get(position).getCreatedBy());
            holder. staff_notification_tv_timestamp.setText(finalnotification.get(position).getTimestamp());
            holder.staff_notification_tv_title.setText(finalnotification.get(position).getTitle());
            holder.staff_notification_tv_description.setText(finalnotification.get(position).getContent());
            // Glide loads the thumbnail URL into the circular view, first showing a tenth-size
            // version and center-cropping to fill it. Starting a new load into a recycled view
            // replaces the earlier request.
            Glide
                    .with(holder.staff_img_notification.getContext())
                    .load(finalnotification.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.staff_img_notification);



        }

        @Override
        public int getItemCount() {
            return finalnotification.size();
        }

        /**
         * Looks up the row's five views once at creation so binding does no lookups.
         */
        public class NotificationHolder extends RecyclerView.ViewHolder {
            public TextView staff_notification_tv_username, staff_notification_tv_timestamp;
            public TextView staff_notification_tv_title, staff_notification_tv_description;


            CircleImageView staff_img_notification;

            public NotificationHolder(View view) {
                super(view);
                staff_img_notification = view.findViewById(R.id.staff_img_notification);
                staff_notification_tv_username = view.findViewById(R.id.staff_notification_tv_username);
                staff_notification_tv_timestamp = view.findViewById(R.id.staff_notification_tv_timestamp);
                staff_notification_tv_title = view.findViewById(R.id.staff_notification_tv_title);
                staff_notification_tv_description = view.findViewById(R.id.staff_notification_tv_description);

            }
        }





        /**
         * Matches on creator name only, case-insensitively, after trimming the query. For example,
         * creators Admin, Office and Library with the query " AD " become "ad" and keep only
         * Admin. A null or empty query restores the full list.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A new list is built so the worker thread never writes into the list the adapter
                // is reading.
                List<ModelNotificationList> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getnotification);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelNotificationList item : getnotification) {
                        if (item.getCreatedBy().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. finalnotification is refilled in place, so the adapter
                // keeps the same list object, and then every row is rebound.
                finalnotification.clear();
                finalnotification.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        @Override
        public Filter getFilter() {
            // Returns the same filter each time, so successive queries share one request queue.
            return exampleFilter;
        }
    }
}
