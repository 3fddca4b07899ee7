/*
 * Loads the diary entries for the user id stored in shared preferences, shows them in a searchable
 * list, and lets each row send a delete request. onCreate runs init to wire the views and create
 * the lists, then calls getStaffDailyDiaryList if a connection is available. A pull-to-refresh
 * calls getStaffDailyDiaryList again. The response fills two lists held by the activity:
 * getstaffDailyDiary keeps the full result, and finalstaffDailyDiary holds the rows on screen. The
 * search box runs the adapter's filter, which rebuilds finalstaffDailyDiary from
 * getstaffDailyDiary, while the overflow menu opens other screens or a logout confirmation.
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
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponceLeaveapprove;
import com.galvetia.kadicollege.model.ModelResponseStaffDailyDiaryList;
import com.galvetia.kadicollege.model.ModelStaffDailyDiaryList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Both the list and the search code use the lists and adapter held in these fields, so each part
 * sees what the others last stored.
 */
public class StaffDailyDiaryTimesheetActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private static final String TAG = StaffDailyDiaryTimesheetActivity.class.getSimpleName();
    RecyclerView rv_staff_DailyDiarylist;
    Animation scaleUp;
    SwipeRefreshLayout swipe_rv_staff_DailyDiarylist;
    //layout manager
    LinearLayoutManager linearLayoutManager;
    /**
     * Full result of the last non-empty load. The filter only reads it and never changes it, so
     * clearing the search can always bring every row back.
     */
    List<ModelStaffDailyDiaryList> getstaffDailyDiary;
    //searching list
    List<ModelStaffDailyDiaryList> finalstaffDailyDiary;
    /**
     * Stays null until the first load that returns rows, and is replaced by a new instance on each
     * such load.
     */
    StaffDailyDiaryAdapter staffDailyDiaryAdapter;

    /**
     * Opened in onCreate; both network calls read the "userid" string from it.
     */
    SharedPreferences prefManager;
    // Declaring ShimmerFrameLayout global variable.
    private ShimmerFrameLayout mShimmerViewContainer;
    private SearchView searchView;


    /**
     * On API 23 and above, adds the light-status-bar flag, which draws the status bar icons dark,
     * and paints the bar white. On older versions it does nothing.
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
        setContentView(R.layout.activity_staff_daily_diary_timesheet);

        // Has to be opened before the first request, because getStaffDailyDiaryList reads "userid"
        // from it straight away.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);

        // Runs before the load because the load's callbacks use the shimmer, the swipe layout and
        // both lists, all of which init assigns.
        init();

        // When offline, the dialog is shown and no request is made. The shimmer started in
        // onResume then keeps animating, because only a response, a failure or onPause stops it.
        if (GeneralCode.isConnectingToInternet(this)) {
            getStaffDailyDiaryList();
        } else
            GeneralCode.showDialog(this);
    }


    private void init() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Turns on the up arrow, which onOptionsItemSelected handles through android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Staff DailyDiaryList View
        //---------------------------------------------------------------------------------------------------------------------------------------------

        rv_staff_DailyDiarylist = findViewById(R.id.rv_staff_DailyDiarylist);
        // A vertical list that is not reversed, so rows appear in the order the server returns
        // them.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_staff_DailyDiarylist.setLayoutManager(linearLayoutManager);
        // Both lists start empty, so getItemCount returns 0 and the filter has nothing to scan
        // before the first load.
        getstaffDailyDiary = new ArrayList<>();
        finalstaffDailyDiary = new ArrayList<>();

        swipe_rv_staff_DailyDiarylist = findViewById(R.id.swipe_rv_staff_DailyDiarylist);
        // A swipe starts a full reload. The same response handling then stops the spinner and
        // rebuilds the list.
        swipe_rv_staff_DailyDiarylist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffDailyDiaryTimesheetActivity.this)) {
                    getStaffDailyDiaryList();
                } else {
                    GeneralCode.showDialog(StaffDailyDiaryTimesheetActivity.this);
                    // No request starts in this branch, so no callback will clear the spinner, and
                    // it has to be stopped here.
                    swipe_rv_staff_DailyDiarylist.setRefreshing(false);
                }
            }
        });
    }


    /**
     * Each call shows its own loading dialog, and every branch of both callbacks dismisses that
     * dialog before showing anything else. Retrofit delivers these callbacks on the main thread,
     * so they can touch the views directly.
     */
    private void getStaffDailyDiaryList() {
        //-------------------------Custom loading dialog----------------------
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();

        NetworkService networkService;
        networkService = NetworkClient.getClient().create(NetworkService.class);
        // A missing "userid" is sent as an empty string, not null.
        Call<ModelResponseStaffDailyDiaryList> call = networkService.getStaffDailyDiaryList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStaffDailyDiaryList>() {

            @Override
            public void onResponse(Call<ModelResponseStaffDailyDiaryList> call, Response<ModelResponseStaffDailyDiaryList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rv_staff_DailyDiarylist.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Retrofit leaves the body null when the HTTP response was not successful or had
                // no body. That case falls through to the fixed fallback message further down.
                if (response.body() != null) {
                    // A body whose status code is not 200 skips the list update and shows the
                    // server's own message.
                    if (response.body().getStatusCode().equals(200)) {
                        // Only a non-empty list dismisses into the loaded state: it replaces both
                        // lists and installs a new adapter. An empty list shows the server message
                        // instead, and the previous rows stay on screen.
                        if (response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();

                            // Empties the old shown list before the field is pointed at a new
                            // copy. The adapter reads the field on every call rather than keeping
                            // its own reference, so the new list takes effect as soon as it is
                            // assigned.
                            finalstaffDailyDiary.clear();
                            // Copies the response data into a new list that the activity owns, so
                            // the filter's source is not the list object held by the response
                            // model.
                            getstaffDailyDiary = new ArrayList<>(response.body().getData());

                            //searchable list, kept separate so filtering does not lose the full list
                            finalstaffDailyDiary = new ArrayList<>(getstaffDailyDiary);

                            // A new adapter also brings a new filter bound to these lists. The
                            // search listener reads the adapter through the field, so it picks up
                            // the new one without being registered again.
                            staffDailyDiaryAdapter = new StaffDailyDiaryAdapter();
                            rv_staff_DailyDiarylist.setAdapter(staffDailyDiaryAdapter);
                            staffDailyDiaryAdapter.notifyDataSetChanged();
                        } else {
                            customLoadingDialog.dismiss();

                            // Shown over the list with a black background and white text, the same
                            // style as every other message on this screen.
                            Snackbar snackbar = Snackbar
                                    .make(rv_staff_DailyDiarylist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        customLoadingDialog.dismiss();

                        // For a non-200 status the text comes straight from the server's message
                        // field.
                        Snackbar snackbar = Snackbar
                                .make(rv_staff_DailyDiarylist, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    customLoadingDialog.dismiss();

                    Snackbar snackbar = Snackbar
                            .make(rv_staff_DailyDiarylist, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffDailyDiaryList> call, Throwable t) {
                swipe_rv_staff_DailyDiarylist.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                customLoadingDialog.dismiss();

                Snackbar snackbar = Snackbar
                        .make(rv_staff_DailyDiarylist, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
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
        // Starts the shimmer each time the screen comes to the front. Once a response has set the
        // container to GONE, nothing here makes it visible again.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause so the animation does not keep running while the screen is
        // in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    //Search Option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);
        // This is a local variable, separate from the searchView field, and it is the view the
        // listener below is attached to.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Gives the keyboard a Done action, not the default search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false lets the SearchView run its default handling on submit.
                // Filtering has already happened keystroke by keystroke in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // the adapter only exists once the list has been loaded
                if (staffDailyDiaryAdapter != null) {
                    // Filtering runs asynchronously on every keystroke. Typing before any rows
                    // have loaded does nothing, because the adapter is still null.
                    staffDailyDiaryAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });

        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == android.R.id.home) {
            // There is no return after finish(), so the home item also goes on to
            // super.onOptionsItemSelected at the end.
            finish();
        }

        // Each recognised menu id opens its screen on top of this one and returns true to mark the
        // click as handled. This screen stays in the back stack.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(this, MaterialActivity.class));
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {
            //logout popup
            createAndShowDialog();
            return true;
        }

        // Ids not matched above, including home after finish(), are passed to the default
        // handling.
        return super.onOptionsItemSelected(item);
    }

    //________________________________________________________________________________
    //_____________________________________Logout Dialog Sheet_________________________________

    private void createAndShowDialog() {
        // Asks for confirmation first. Only OK starts logoutActivity and shows the toast, while
        // Cancel is given no listener.
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This screen itself is not finished here, so anything done after logging
                        // out is up to logoutActivity.
                        startActivity(new Intent(StaffDailyDiaryTimesheetActivity.this, logoutActivity.class));
                        Toast.makeText(StaffDailyDiaryTimesheetActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }


    /**
     * The menu's SearchView has its own anonymous listener, so these activity-level callbacks do
     * no filtering. They only report the event as handled.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

//----------------------------------------Staffdailydiary list Adapter------------------------------------------------------------

    private class StaffDailyDiaryAdapter extends RecyclerView.Adapter<StaffDailyDiaryAdapter.StaffDailyDiaryHolder> implements Filterable {
        /**
         * Holds the timesheet id of the row bound most recently, which may be any visible or
         * prefetched row. The delete button uses it only when the clicked holder has no adapter
         * position.
         */
        String dairy_id;

        public StaffDailyDiaryAdapter() {
        }

        @NonNull
        @Override
        public StaffDailyDiaryAdapter.StaffDailyDiaryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot set to false, so the RecyclerView attaches the row itself
            // and the parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.staff_dailydiary_list_item, parent, false);
            return new StaffDailyDiaryAdapter.StaffDailyDiaryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StaffDailyDiaryAdapter.StaffDailyDiaryHolder holder, int position) {

            // Reads from the shown list, so positions always refer to the filtered rows and not to
            // the full load.
            holder.tv_Diary_worktitle.setText(finalstaffDailyDiary.get(position).getWorkTitle());
            holder.tv_Diary_description.setText(finalstaffDailyDiary.get(position).getDescription());
            holder.tv_Diary_date.setText(finalstaffDailyDiary.get(position).getDate());
            holder.tv_Diary_from_time.setText(finalstaffDailyDiary.get(position).getFromTime());
            holder.tv_Diary_to_time.setText(finalstaffDailyDiary.get(position).getToTime());
         dairy_id = finalstaffDailyDiary.get(position).getEmpTimesheetId();
        }

        @Override
        public int getItemCount() {
            // Counts the filtered list, so a search with no matches gives 0 and an empty list.
            return finalstaffDailyDiary.size();
        }

        @Override
        public Filter getFilter() {
            // The same Filter instance is returned every time. It belongs to this adapter and is
            // replaced along with it on each load.
            return exampleFilter;
        }

        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread. It only reads getstaffDailyDiary and builds
                // a new list, leaving the shown list alone until publishResults runs on the main
                // thread.
                List<ModelStaffDailyDiaryList> filteredList = new ArrayList<>();

                // A null or empty query returns every loaded entry, which is how clearing the
                // search box brings back the full list.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstaffDailyDiary);
                } else {
                    // The query is lower-cased and trimmed before it is matched. For example, "
                    // Lab " becomes "lab" and matches a title such as "Chem Lab Prep". A query
                    // made only of spaces trims to "", and since every title contains "", it keeps
                    // all rows.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStaffDailyDiaryList item : getstaffDailyDiary) {
                        // The match is a case-insensitive substring check on the work title alone.
                        // Description, date and times are not searched.
                        if (item.getWorkTitle().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }

                // The count field is left unset, and publishResults reads only values.
                FilterResults results = new FilterResults();
                results.values = filteredList;

                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the contents of the shown list in place, which works because it is a
                // separate list from the full one. The getstaffDailyDiary field is never changed
                // here.
                finalstaffDailyDiary.clear();
                finalstaffDailyDiary.addAll((List) results.values);
                // A full refresh, because a filter result can add, remove and reorder rows all at
                // once.
                notifyDataSetChanged();
            }
        };

        /**
         * Looks up the row's views and sets the delete listener once per holder, so a recycled
         * holder keeps its listener and only its text changes on rebinding.
         */
        public class StaffDailyDiaryHolder extends RecyclerView.ViewHolder {

            TextView tv_Diary_worktitle,tv_Diary_description,tv_Diary_date,tv_Diary_from_time,tv_Diary_to_time;
            Button btn_delete_diary;
            public StaffDailyDiaryHolder(@NonNull View itemView) {
                super(itemView);

                tv_Diary_worktitle = itemView.findViewById(R.id.tv_Diary_worktitle);
                tv_Diary_description = itemView.findViewById(R.id.tv_Diary_description);
                tv_Diary_date = itemView.findViewById(R.id.tv_Diary_date);
                tv_Diary_from_time = itemView.findViewById(R.id.tv_Diary_from_time);
                tv_Diary_to_time = itemView.findViewById(R.id.tv_Diary_to_time);

                btn_delete_diary = itemView.findViewById(R.id.btn_delete_diary);
                btn_delete_diary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // use the diary of the clicked row, not the last one bound
                        int position = getAdapterPosition();
                        // getAdapterPosition returns NO_POSITION when the holder is no longer tied
                        // to a row. In that case the last bound id is used instead.
                        String timesheetid = position != RecyclerView.NO_POSITION
                                ? finalstaffDailyDiary.get(position).getEmpTimesheetId()
                                : dairy_id;
                        diarydelete(timesheetid);

                    }

                    // Sends the user id and the chosen timesheet id to the delete endpoint. The
                    // reply is read as a ModelResponceLeaveapprove. The lists are not reloaded
                    // here, so the row stays on screen until the next load or pull-to-refresh.
                    private void diarydelete(String diaryid) {
                        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffDailyDiaryTimesheetActivity.this);
                        customLoadingDialog.show();
                        NetworkService networkService;
                        networkService = NetworkClient.getClient().create(NetworkService.class);
                        // As with the list call, a missing "userid" is sent as an empty string.
                        Call<ModelResponceLeaveapprove> call = networkService.getdeletemydairy(prefManager.getString("userid", ""),diaryid);
                        call.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        // A 200 status with a non-null message counts as success
                                        // and shows a fixed toast instead of the server's text.
                                        if (response.body().getMessage() != null) {

                                            customLoadingDialog.dismiss();
                                            Toast.makeText(StaffDailyDiaryTimesheetActivity.this, "Daily-Diary Delete", Toast.LENGTH_LONG).show();

                                        } else {
                                            customLoadingDialog.dismiss();

                                            Snackbar snackbar = Snackbar
                                                    .make(tv_Diary_worktitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                            View snackbarView = snackbar.getView();
                                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        customLoadingDialog.dismiss();

                                        Snackbar snackbar = Snackbar
                                                .make(tv_Diary_worktitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                        View snackbarView = snackbar.getView();
                                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    customLoadingDialog.dismiss();

                                    Snackbar snackbar = Snackbar
                                            .make(tv_Diary_worktitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // The dialog is dismissed first, so a failed delete does not leave
                                // the loading dialog stuck on screen.
                                customLoadingDialog.dismiss();

                                Snackbar snackbar = Snackbar
                                        .make(tv_Diary_worktitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_black_1000));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffDailyDiaryTimesheetActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }

                        });
                    }

                });

            }
        }
    }


    //    =================================================================================================================================
//========================================Staff Daily Diary List Adapter end================================================
//    =================================================================================================================================
}
