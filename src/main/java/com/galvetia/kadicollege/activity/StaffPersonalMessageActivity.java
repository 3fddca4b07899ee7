/*
 * Shows a staff member's personal messages in a scrolling list, fetched with Retrofit using the
 * "userid" stored in the "cabme" shared preferences. onCreate and the pull-to-refresh both load
 * through getStaffPersonalMessage, whose callback fills two lists: the full server list and the
 * shown list the adapter draws from. The toolbar search sends each keystroke to the adapter's
 * filter, which rebuilds the shown list from the full one by sender name. The options menu also
 * opens other screens and asks for confirmation before logging out.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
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
import com.galvetia.kadicollege.model.ModelResponseStaffPersonalMessageList;
import com.galvetia.kadicollege.model.ModelStaffPersonalMessageList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffPersonalMessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {


    /**
     * getstaffpersonalmessage holds every message from the last successful load and is the
     * filter's source. finalstaffpersonalmessage is what the adapter shows, and it is rewritten on
     * each load and on each filter result. Both start empty in init, so the adapter counts zero
     * rows before any reply.
     */
    List<ModelStaffPersonalMessageList> getstaffpersonalmessage, finalstaffpersonalmessage;
    private ShimmerFrameLayout mShimmerViewContainer;
    RecyclerView rv_staff_personalmessage;
    LinearLayoutManager linearLayoutManager;
    StaffPersonalMessageAdapter staffpersonalMessageAdapter;
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rv_staff_personalmessage;
    Animation scaleUp;
    private SearchView searchView;
    private static final String TAG = StaffPersonalMessageActivity.class.getSimpleName();

    /**
     * From API 23 on, it adds the light-status-bar flag to the view's existing flags, so status
     * bar icons draw dark, and paints the bar white. On older versions it does nothing.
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
        setContentView(R.layout.activity_staff_personal_message);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must run before the first load, because the request callback uses the views and
        // lists it creates.
        init();


        // When offline, no request is made, so the shimmer started in onResume keeps running until
        // a later pull-to-refresh gets a reply.
        if (GeneralCode.isConnectingToInternet(this)) {
            getStaffPersonalMessage();

        } else {
            GeneralCode.showDialog(this);

        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_personalmessage = findViewById(R.id.rv_staff_personalmessage);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_staff_personalmessage.setLayoutManager(linearLayoutManager);
        getstaffpersonalmessage = new ArrayList<>();
        finalstaffpersonalmessage = new ArrayList<>();
        swipe_rv_staff_personalmessage = findViewById(R.id.swipe_rv_staff_personalmessage);
        swipe_rv_staff_personalmessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffPersonalMessageActivity.this)) {
                    getStaffPersonalMessage();

                } else {
                    GeneralCode.showDialog(StaffPersonalMessageActivity.this);
                    // No callback will arrive in this branch, so the spinner is stopped here;
                    // otherwise it would keep spinning.
                    swipe_rv_staff_personalmessage.setRefreshing(false);

                }
            }
        });
    }

    private void getStaffPersonalMessage() {
        // Each call makes its own loading dialog, and every branch of both callbacks dismisses it,
        // so two quick refreshes each close their own dialog.
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffPersonalMessageActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStaffPersonalMessageList> staffnotificationlistCall = networkService.getStaffPersonalMessageList(prefManager.getString("userid", ""));
        // Retrofit delivers the callbacks on the main thread, so they can update views directly.
        staffnotificationlistCall.enqueue(new Callback<ModelResponseStaffPersonalMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffPersonalMessageList> call, Response<ModelResponseStaffPersonalMessageList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rv_staff_personalmessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                if (response.body() != null) {

                    // A body with a status other than 200 shows the server's own message. Only a
                    // 200 with a non-empty list replaces the shown messages.
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a
                            // pull-to-refresh replaces the old messages instead of appending
                            // duplicates. The master list is filled first and then copied into the
                            // filtered list.
                            finalstaffpersonalmessage.clear();
                            getstaffpersonalmessage = new ArrayList<>(response.body().getData());
                            finalstaffpersonalmessage.addAll(getstaffpersonalmessage);

                            // A new adapter is built on each load, so the next keystroke in the
                            // search box filters the new data. A fresh load shows every message
                            // even if search text is still in the box.
                            staffpersonalMessageAdapter = new StaffPersonalMessageAdapter();
                            rv_staff_personalmessage.setAdapter(staffpersonalMessageAdapter);
                            staffpersonalMessageAdapter.notifyDataSetChanged();

                        } else {
                            customLoadingDialog.dismiss();
                            // The snackbar shows white text on a black bar. The same styling is
                            // repeated in every error branch and in onFailure.
                            Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                            snackbar.show();

                        }

                    } else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                        snackbar.show();

                    }

                } else {
                    // A null body, as Retrofit gives for a non-2xx HTTP reply, ends here with
                    // fixed text instead of a server message.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffPersonalMessageList> call, Throwable t) {
                // Network errors and replies that cannot be parsed arrive here, so the same
                // cleanup as in onResponse is repeated.
                swipe_rv_staff_personalmessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(rv_staff_personalmessage, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffPersonalMessageActivity.this, R.color.md_white_1000));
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
        // The shimmer animates only while the activity is in the foreground, and onPause stops it
        // again.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);


        final MenuItem searchButton = menu.findItem(R.id.action_search);
        final SearchView search = (SearchView) searchButton.getActionView();
        // The keyboard shows a Done action. Submitting returns false, so the SearchView keeps its
        // default handling, and filtering happens only on text change.
        search.setImeOptions(EditorInfo.IME_ACTION_DONE);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The adapter only exists once the list has been loaded
                if (staffpersonalMessageAdapter != null) {
                    // Each filter call cancels any request that has not run yet, so fast typing
                    // ends with only the latest query applied.
                    staffpersonalMessageAdapter.getFilter().filter(query);
                }
                return false;
            }
        });


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation finishes the activity but does not return, so the remaining checks still
        // run and the method ends in the superclass call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffPersonalMessageActivity.this, MaterialActivity.class));
            return true;
        }
        // Logout asks for confirmation first; only the OK button opens the logout screen.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logout screen is started on top of this activity, which is not
                        // finished here.
                        startActivity(new Intent(StaffPersonalMessageActivity.this, logoutActivity.class));
                        Toast.makeText(StaffPersonalMessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * These activity-level listener methods do nothing; search is handled by the listener set in
     * onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    /**
     * Draws finalstaffpersonalmessage row by row and narrows it through its filter. It reads the
     * activity's lists directly and keeps no data of its own.
     */
    private class StaffPersonalMessageAdapter extends RecyclerView.Adapter<StaffPersonalMessageAdapter.StaffPersonalMessageHolder> implements Filterable {

        @Override
        public StaffPersonalMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_personalmessage_list_item, parent, false);
            return new StaffPersonalMessageHolder(view);
        }

        @Override
        public void onBindViewHolder(final StaffPersonalMessageHolder holder, final int position) {
            // The title is parsed as HTML. Web addresses and phone numbers in it then become
            // tappable links.
            holder.personal_name.setText(Html.fromHtml(finalstaffpersonalmessage.get(position).getTitle()));
            holder.perosnal_timestamp.setText(finalstaffpersonalmessage.get(position).getTimestamp());
            holder.personal_fromusername.setText(finalstaffpersonalmessage.get(position).getFromuser());
            holder.personal_name.setLinksClickable(true);
            // The auto-link mask acts only on later setText calls, so the addLinks call below is
            // what links the title already set.
            holder.personal_name.setAutoLinkMask(Linkify.ALL);
            Linkify.addLinks(holder.personal_name, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            // Glide first shows a tenth-resolution version of the image, then the full image
            // cropped to fill the circle.
            Glide.with(holder.personal_thumbnail.getContext())
                    .load(finalstaffpersonalmessage.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.personal_thumbnail);


        }

        @Override
        public int getItemCount() {
            return finalstaffpersonalmessage.size();
        }

        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * The filter builds a new list rather than changing the shown one, because
         * performFiltering runs on a worker thread while the adapter may be drawing.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStaffPersonalMessageList> filteredList = new ArrayList<>();

                // A null or empty query restores every loaded message.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstaffpersonalmessage);
                } else {
                    // Matching is a case-insensitive substring test on the sender name only. For
                    // example, the query " Ram" becomes "ram" and matches the senders "Ramesh" and
                    // "Param". A query of only spaces trims to empty and matches every message.
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelStaffPersonalMessageList item : getstaffpersonalmessage) {
                        if (item.getFromuser().toLowerCase().contains(filterPattern)) {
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
                // publishResults runs on the main thread, so the shown list is replaced in place
                // and the whole list is redrawn.
                finalstaffpersonalmessage.clear();
                finalstaffpersonalmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Only the four views that onBindViewHolder fills are looked up; the other fields are left
         * unset.
         */
        public class StaffPersonalMessageHolder extends RecyclerView.ViewHolder {
            public TextView description, perosnal_timestamp;
            public TextView price, personal_name, personal_fromusername;
            CircleImageView personal_thumbnail;
            public ImageView perosnal_urlbtn, personal_sharebtn;


            public StaffPersonalMessageHolder(View itemView) {
                super(itemView);
                personal_name = itemView.findViewById(R.id.personal_name);
                personal_fromusername = itemView.findViewById(R.id.personal_fromusername);
                personal_thumbnail = itemView.findViewById(R.id.personal_thumbnail);
                perosnal_timestamp = itemView.findViewById(R.id.perosnal_timestamp);
            }
        }
    }

}
