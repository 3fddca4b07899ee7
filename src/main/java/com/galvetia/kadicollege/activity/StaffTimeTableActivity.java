/*
 * Shows the signed-in staff member's lectures as a vertical list. onCreate opens the "cabme"
 * preferences, then calls init, which sets up the RecyclerView. When a connection is found, init
 * requests the timetable for the stored "userid"; otherwise it shows the no-connection alert. On a
 * good reply the callback fills the shared gettimetablelist and attaches a new TimeTableAdapter,
 * which reads that same list for its count and for every row. Errors and server messages appear as
 * Snackbars anchored on the list.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelStaffTimeTable;
import com.galvetia.kadicollege.model.ModelResponseStaffTimeTable;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The staff member's weekly lectures. Reached from the staff home.
 */
public class StaffTimeTableActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before init runs, because getStaffTimeTable reads the "userid" key from
     * it.
     */
    SharedPreferences prefManager;
    RecyclerView rv_staff_timetable;
    /**
     * Owned by the activity and read directly by TimeTableAdapter on every bind and count. It is
     * cleared and refilled only on a 200 reply with a non-empty list, so an error reply leaves its
     * contents untouched.
     */
    List<ModelStaffTimeTable> gettimetablelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_time_table);
        // Must come before init, since the request that init starts reads the user id from these
        // preferences.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        // The Up arrow shown here is handled in onOptionsItemSelected, which closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_timetable = findViewById(R.id.rv_staff_timetable);
        // Vertical and not reversed, so lectures appear in the order the server's list gives them.
        rv_staff_timetable.setLayoutManager(new LinearLayoutManager(StaffTimeTableActivity.this, RecyclerView.VERTICAL, false));

        // Offline, no request is made and the list stays empty. The alert only offers OK, and
        // nothing in this activity retries the request.
        if (GeneralCode.isConnectingToInternet(StaffTimeTableActivity.this)) {
            getStaffTimeTable();
        } else {
            GeneralCode.showDialog(StaffTimeTableActivity.this);
        }
    }

    private void getStaffTimeTable() {
        // Non-cancelable spinner. Both callback paths dismiss it first, so it is gone whether the
        // call succeeds or fails.
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffTimeTableActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // If no "userid" was stored, the default empty string is sent as the id.
        Call<ModelResponseStaffTimeTable> call = service.getStaffTimeTable(prefManager.getString("userid", ""));
        // enqueue runs the call off the main thread. Retrofit on Android delivers these callbacks
        // on the main thread, so they can touch views directly.
        call.enqueue(new Callback<ModelResponseStaffTimeTable>() {
            @Override
            public void onResponse(Call<ModelResponseStaffTimeTable> call, Response<ModelResponseStaffTimeTable> response) {
                loadingDialog.dismiss();
                // Retrofit gives a null body for non-2xx HTTP replies, so these get the generic
                // message instead of the server's own.
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                    // Both conditions must hold to reach this branch. For example, code 200 with
                    // three lectures shows three rows, while code 200 with zero lectures falls to
                    // the else branch and shows the server's message.
                    gettimetablelist.clear();
                    gettimetablelist.addAll(response.body().getData());
                    // A new adapter is set rather than an existing one notified, because no
                    // adapter is attached before the first good reply.
                    rv_staff_timetable.setAdapter(new TimeTableAdapter());
                } else {
                    // Reached for any code other than 200, or for an empty data list.
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffTimeTable> call, Throwable t) {
                loadingDialog.dismiss();
                // Retrofit calls this for network errors and for bodies it could not convert.
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String text) {
        // Snackbar walks up from the list view to find a parent to show itself in.
        GeneralCode.showSnackbar(rv_staff_timetable, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Closing the activity returns to whichever screen launched it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds no list of its own; it reads the activity's gettimetablelist, so any change to that
     * list must be made before the adapter is set, or followed by a notify call.
     */
    public class TimeTableAdapter extends RecyclerView.Adapter<TimeTableAdapter.TimeTableHolder> {

        @NonNull
        @Override
        public TimeTableHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds each row view itself.
            View view = LayoutInflater.from(StaffTimeTableActivity.this).inflate(R.layout.row_staff_timetable, parent, false);
            return new TimeTableHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TimeTableHolder holder, int position) {
            ModelStaffTimeTable timetable = gettimetablelist.get(position);
            holder.tv_timetable_day.setText(timetable.getDay());
            // For example, fromTime "09:00" and toTime "10:00" show as "09:00 - 10:00". A null
            // field prints as the text "null" through string concatenation.
            holder.tv_timetable_time.setText(timetable.getFromTime() + " - " + timetable.getToTime());
            // For example, subject "Physics" and className "FY" give "Physics, FY".
            holder.tv_timetable_subject.setText(timetable.getSubject() + ", " + timetable.getClassName());
            holder.tv_timetable_room.setText(timetable.getRoom());
        }

        @Override
        public int getItemCount() {
            return gettimetablelist.size();
        }

        /**
         * Finds the four text views once per row view, so binding only has to set their text.
         */
        public class TimeTableHolder extends RecyclerView.ViewHolder {

            public TextView tv_timetable_day, tv_timetable_time, tv_timetable_subject, tv_timetable_room;

            public TimeTableHolder(@NonNull View itemView) {
                super(itemView);
                tv_timetable_day = itemView.findViewById(R.id.tv_timetable_day);
                tv_timetable_time = itemView.findViewById(R.id.tv_timetable_time);
                tv_timetable_subject = itemView.findViewById(R.id.tv_timetable_subject);
                tv_timetable_room = itemView.findViewById(R.id.tv_timetable_room);
            }
        }
    }
}
