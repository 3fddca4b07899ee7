/*
 * Shows a staff member's attendance records in a scrolling list and lets each record's
 * present-student count be sent back, or the record be deleted. On create, and on each
 * pull-to-refresh while online, one request fetches the records for the stored user id. The reply
 * replaces the adapter's list, hides the shimmer placeholder and stops the refresh spinner. A
 * search box in the options menu passes its text to the adapter's filter, which matches on first
 * name and rewrites the shown list. Row buttons read the clicked row's id at click time and send
 * update or delete requests, each showing a loading dialog and then a toast or snackbar.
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
import android.widget.EditText;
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelAttendanceView;
import com.galvetia.kadicollege.model.ModelResponceLeaveapprove;
import com.galvetia.kadicollege.model.ModelResponseAttendanceView;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffViewAttendanceActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
   private SearchView searchView;
    RecyclerView rvAttendance;
    SwipeRefreshLayout swipe_rvMessage, swipe_rvAttendance;
    LinearLayoutManager linearLayoutManager;
    /**
     * Stays null until the first reply that carries a non-empty list, which is why the search
     * callback checks it before filtering. Each such reply builds a new adapter.
     */
    AttendanceAdapter attendanceAdapter;
    private static final String TAG = StaffViewAttendanceActivity.class.getSimpleName();
    SharedPreferences prefManager;
    /**
     * getattendance is the list the filter searches. finalattendance is the list the adapter binds
     * and counts, and the filter's results are written into it. Both start empty in init.
     */
    List<ModelAttendanceView> getattendance, finalattendance;
    /**
     * Placeholder shown while the first load runs. It animates between onResume and onPause, and
     * the first reply or failure hides it.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    Animation scaleUp;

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
        // The layout supplies the shimmer, list and refresh views that init looks up.
        setContentView(R.layout.activity_staff_view_attendance);
        // The "userid" key read by every request below comes from this file.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must run before the first load, because the load's callbacks use the refresh
        // layout, the shimmer and the lists it sets up.
        init();
        // When the device is offline at launch, no request starts, so the shimmer keeps showing
        // until a pull-to-refresh gets through.
        if (GeneralCode.isConnectingToInternet(StaffViewAttendanceActivity.this)) {
            getAttendance();
        } else {
            // Nothing is queued to retry later. The user has to pull to refresh once back online.
            GeneralCode.showDialog(StaffViewAttendanceActivity.this);
        }

    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // Shows the up arrow. A tap on it arrives in onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvAttendance = findViewById(R.id.rvAttendance);
        swipe_rvAttendance = findViewById(R.id.swipe_rvAttendance);
        // Pull-to-refresh reruns the same load as onCreate, with the same connectivity check
        // first.
        swipe_rvAttendance.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffViewAttendanceActivity.this)) {
                    getAttendance();
                } else {
                    GeneralCode.showDialog(StaffViewAttendanceActivity.this);
                    // No request is made on this path, so no callback would otherwise turn the
                    // spinner off.
                    swipe_rvAttendance.setRefreshing(false);
                }
            }
        });
        // A plain top-to-bottom list, not reversed.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAttendance.setLayoutManager(linearLayoutManager);
        getattendance = new ArrayList<>();
        finalattendance = new ArrayList<>();

    }


    /**
     * Fetches the user's attendance records and updates the screen from the reply. Retrofit's
     * enqueue runs the call off the main thread and, on Android, delivers both callbacks on the
     * main thread, so the views can be touched directly inside them.
     */
    private void getAttendance() {

       // A new loading dialog is shown on every call, including each pull-to-refresh, and every
       // branch of both callbacks dismisses it.
       final CustomLoadingDialog dialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
        dialog.show();
        // Reads the id saved under "userid" in the preferences opened in onCreate. If the key is
        // absent, the default is passed on as is.
        final String userid = prefManager.getString("userid", "");
        // NetworkClient.getClient() supplies the Retrofit instance, and a service proxy is built
        // from it on each load.
        final NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        final Call<ModelResponseAttendanceView> req = service.getattendanceview(userid);
        req.enqueue(new Callback<ModelResponseAttendanceView>() {
            @Override
            public void onResponse(Call<ModelResponseAttendanceView> call, Response<ModelResponseAttendanceView> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rvAttendance.setRefreshing(false);
                // Once set to GONE here, the placeholder is not made visible again in this class,
                // so later refreshes show only the spinner and the dialog.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

                // Retrofit gives a null body for a non-2xx reply, which falls through to the fixed
                // message below.
                if (response.body() != null) {
                    // The HTTP call can succeed while the body's own status code reports
                    // otherwise. Only 200 in the body counts as success here.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty list leaves whatever rows are already on screen in place and
                        // shows the server's message instead.
                        if (response.body().getData().size() != 0) {
                            dialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a
                            // pull-to-refresh replaces the rows instead of appending to them.
                            finalattendance.clear();
                            getattendance = new ArrayList<>(response.body().getData());
                            finalattendance = getattendance;
                            // A fresh adapter is set on each successful load. Its filter reads the
                            // activity's fields at the time it runs, so a search typed after a
                            // refresh works on the new data.
                            attendanceAdapter = new AttendanceAdapter();
                            rvAttendance.setAdapter(attendanceAdapter);
                            attendanceAdapter.notifyDataSetChanged();   //tell adapter to update list
                        } else {
                            dialog.dismiss();
                           // Every failure branch styles its snackbar the same way: black
                           // background, with white message and action text.
                           Snackbar snackbar = Snackbar.make(rvAttendance, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                            // snackbar_text is the message TextView inside the Material Snackbar
                            // layout. Recolouring it is the only way the text color is set here.
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        // A non-200 status shows the message text the server sent with it.
                        dialog.dismiss();
                       Snackbar snackbar = Snackbar.make(rvAttendance, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    dialog.dismiss();
                    // Reached for a non-2xx reply or an empty body. A fixed text is used because
                    // there is no server message to show.
                    Snackbar snackbar = Snackbar.make(rvAttendance, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAttendanceView> call, Throwable t) {
                // Retrofit calls onFailure when the request cannot be sent or the reply cannot be
                // converted. The same cleanup as onResponse runs, followed by a fixed message.
                swipe_rvAttendance.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                dialog.dismiss();
               Snackbar snackbar = Snackbar.make(rvAttendance, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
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
        // Restarted on every resume, even after the first reply has hidden the placeholder. In
        // that case it animates a view that is GONE.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        // Stopped before super.onPause, so the shimmer does not keep animating while the activity
        // is in the background.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the search action and the navigation items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        // The keyboard's action key shows Done, which submits the query. The submit callback below
        // returns false, leaving that to the SearchView.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Both callbacks return false, so SearchView keeps its default handling. Each change of
        // the text filters the list once it has loaded.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter.filter works asynchronously. performFiltering runs on a worker thread,
                // then publishResults runs on the main thread, so the list changes shortly after
                // each keystroke, not during it.
                if (attendanceAdapter != null) {
                    attendanceAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // There is no return here, so after finish() the id still runs through the checks below
        // and reaches the super call.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Each navigation item opens another screen and reports the event as handled. This
        // activity is not finished, so Back returns to it.
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, MyProfileActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, MessageActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, EventActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, PostActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, AssignmentActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffViewAttendanceActivity.this, MaterialActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            // Logout asks for confirmation before doing anything.
            createAndShowDialog();
            return true;
        }
        // Ids not matched above, home included, go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a confirmation sheet. OK opens logoutActivity and shows a toast, while cancel is
     * given no listener of its own. Neither button finishes this activity.
     */
    private void createAndShowDialog() {

        new DialogSheet(StaffViewAttendanceActivity.this).setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffViewAttendanceActivity.this, logoutActivity.class));
                        Toast.makeText(StaffViewAttendanceActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                }).setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }





    /**
     * RecyclerView adapter over finalattendance, which also supplies the filter the search box
     * drives. Each row holder wires its update and delete buttons once, in its constructor.
     */
    private class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.AttendanceHolder> implements Filterable {
        String attendance_id;

        @Override
        public Filter getFilter() {
            // Always returns the same Filter instance held by this adapter, so every search goes
            // through one object.
            return exampleFilter;
        }

        /**
         * performFiltering builds a new list from getattendance off the main thread.
         * publishResults then copies that list into finalattendance on the main thread.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelAttendanceView> filteredList = new ArrayList<>();
                // Null or empty text matches every record, which brings back the whole list when
                // the search box is cleared.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getattendance);
                } else {
                    // Lower-casing happens before trimming. For example, query " Ra " becomes
                    // "ra", so first name "Kiran" matches and "Mohan" does not. Matching is a
                    // case-insensitive substring test on first name only.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelAttendanceView item : getattendance) {
                        if (item.getFirstName().toLowerCase().contains(filterPattern)) {
                            filteredList.add(item);
                        }
                    }
                }
                // The list goes back through FilterResults.values, which is how Filter hands work
                // from the worker thread to publishResults.
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is cleared and refilled in place, and notifyDataSetChanged then
                // rebinds every visible row from its new contents.
                finalattendance.clear();
                finalattendance.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        @Override
        public AttendanceAdapter.AttendanceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view to itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_attendance_itemlist, parent, false);
            return new AttendanceHolder(view);
        }

        @Override
        public void onBindViewHolder(AttendanceHolder holder, int position) {
            // Each field is read from finalattendance at this position, so a row always shows the
            // record at that index in the current, possibly filtered, list. The present-student
            // count goes into an editable field, and the update button sends whatever that field
            // holds when clicked.
            holder.et_ai_subject.setText(finalattendance.get(position).getSubject());
            holder.tv_ai_prestudent.setText(finalattendance.get(position).getPresentStud());
            holder.tv_ai_class.setText(finalattendance.get(position).get_class());
            holder.tv_ai_date.setText(finalattendance.get(position).getAttDate());
            holder.tv_ai_name.setText(finalattendance.get(position).getFirstName());
            attendance_id = finalattendance.get(position).getId();
        }


        @Override
        public int getItemCount() {
            // The count follows the filtered list, so it shrinks while a search is active and
            // grows back when the search is cleared.
            return finalattendance.size();
        }

        /**
         * Holds one row's views. Holders are reused for other rows as the list scrolls, so the
         * click listeners look up their record at click time instead of capturing one here.
         */
        public class AttendanceHolder extends RecyclerView.ViewHolder {
            EditText et_ai_subject, tv_ai_prestudent;
            TextView tv_ai_class, tv_ai_date, tv_ai_name;
            Button btn_ai_update, btn_ai_delete;

            public AttendanceHolder(View itemView) {
                super(itemView);
                et_ai_subject = itemView.findViewById(R.id.et_ai_subject);
                tv_ai_prestudent = itemView.findViewById(R.id.tv_ai_prestudent);
                tv_ai_class = itemView.findViewById(R.id.tv_ai_class);
                tv_ai_date = itemView.findViewById(R.id.tv_ai_date);
                tv_ai_name = itemView.findViewById(R.id.tv_ai_name);
                btn_ai_update = itemView.findViewById(R.id.btn_ai_update);
                btn_ai_delete = itemView.findViewById(R.id.btn_ai_delete);

                btn_ai_update.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // use the id of the row that was clicked
                            int position = getAdapterPosition();
                            // getAdapterPosition() returns NO_POSITION while the row is being laid
                            // out or removed. Then nothing is sent, since the row's id is unknown.
                            if (position != RecyclerView.NO_POSITION) updateatten(finalattendance.get(position).getId());
                    }

                    // Sends this row's present-student text with the row id and the user id. After
                    // success nothing is reloaded, so the list still holds the old count, and a
                    // later rebind of this row shows that old value until the next load.
                    private void updateatten(String attendanceid) {
                        final CustomLoadingDialog dialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
                        dialog.show();
                        final String userid = prefManager.getString("userid", "");
                        // Read from the row's editable field at click time, so the value the user
                        // typed is what gets sent, exactly as entered.
                        String presentStudents = tv_ai_prestudent.getText().toString();
                        final NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        // The reply uses the same response model as the delete call and is checked
                        // the same way.
                        final Call<ModelResponceLeaveapprove> req = service.getattenapprove(userid,presentStudents,attendanceid);
                        req.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                // Success needs three things: a body, a 200 status inside it, and
                                // a non-null message.
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            dialog.dismiss();
                                            Toast.makeText(StaffViewAttendanceActivity.this, "Update Successfully", Toast.LENGTH_LONG).show();
                                        } else {
                                            dialog.dismiss();
                                            Snackbar snackbar = Snackbar.make(tv_ai_prestudent, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                            View snackbarView = snackbar.getView();
                                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        dialog.dismiss();
                                        // A non-200 status shows the server's own message,
                                        // anchored to this row's field.
                                        Snackbar snackbar = Snackbar.make(tv_ai_prestudent, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                        View snackbarView = snackbar.getView();
                                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    dialog.dismiss();
                                    // A non-2xx reply or an empty body gives a fixed message,
                                    // since there is no server text to show.
                                    Snackbar snackbar = Snackbar.make(tv_ai_prestudent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // The loading dialog is dismissed on failure too, so it does not
                                // stay open.
                                dialog.dismiss();
                                Snackbar snackbar = Snackbar.make(tv_ai_prestudent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });

                // The delete button follows the same pattern as update: the position is looked up
                // at click time, then a request is sent for that row's id.
                btn_ai_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // use the id of the row that was clicked
                            int position = getAdapterPosition();
                            // Same position lookup as the update button. During a layout change
                            // nothing is sent.
                            if (position != RecyclerView.NO_POSITION) deleteatten(finalattendance.get(position).getId());
                    }
                    // Sends the row id with the user id and nothing else. A successful delete
                    // neither removes the row nor reloads the list, so the row stays on screen
                    // until the next pull-to-refresh.
                    private void deleteatten(String attendace) {
                        final CustomLoadingDialog dialog = new CustomLoadingDialog(StaffViewAttendanceActivity.this);
                        dialog.show();
                        // The same stored user id as the list load, read again for each click.
                        final String userid = prefManager.getString("userid", "");
                        final NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        final Call<ModelResponceLeaveapprove> req = service.getattenadelete(userid, attendace);
                        req.enqueue(new Callback<ModelResponceLeaveapprove>() {
                            @Override
                            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                                // Same three checks as the update reply: a body, a 200 status, and
                                // a non-null message.
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            dialog.dismiss();
                                            Toast.makeText(StaffViewAttendanceActivity.this, "Delete Successfully", Toast.LENGTH_LONG).show();
                                        } else {
                                            dialog.dismiss();
                                            Snackbar snackbar = Snackbar.make(tv_ai_prestudent, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                            View snackbarView = snackbar.getView();
                                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        dialog.dismiss();
                                        // A non-200 status shows the server's message, anchored to
                                        // this row's field.
                                        Snackbar snackbar = Snackbar.make(tv_ai_prestudent, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                        View snackbarView = snackbar.getView();
                                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }
                                } else {
                                    dialog.dismiss();
                                    // A non-2xx reply or an empty body gives a fixed message.
                                    Snackbar snackbar = Snackbar.make(tv_ai_prestudent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                                // On a failed request the dialog is dismissed first, then the
                                // fixed message is shown.
                                dialog.dismiss();
                                Snackbar snackbar = Snackbar.make(tv_ai_prestudent, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_black_1000));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffViewAttendanceActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });
                }
        }
    }
}
