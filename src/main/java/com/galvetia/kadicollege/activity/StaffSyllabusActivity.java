/*
 * Requests the syllabus rows for the "userid" saved in the "cabme" preferences once, when the
 * screen opens, and lists them with the inner SyllabusAdapter. The reply goes into
 * getsyllabuslist, which the adapter reads by position. A new adapter is attached only when the
 * status is 200 and at least one row came back. Any other outcome leaves the screen empty and
 * shows a snackbar with the server's message or a generic one.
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
import com.galvetia.kadicollege.model.ModelStaffSyllabus;
import com.galvetia.kadicollege.model.ModelResponseStaffSyllabus;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The syllabus of the staff member's subjects, unit by unit. Reached from the staff home.
 */
public class StaffSyllabusActivity extends AppCompatActivity {

    SharedPreferences prefManager;
    RecyclerView rv_staff_syllabus;
    /**
     * Starts empty and is filled only by the success branch of getStaffSyllabus; SyllabusAdapter
     * keeps no copy of its own.
     */
    List<ModelStaffSyllabus> getsyllabuslist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_syllabus);
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_staff_syllabus = findViewById(R.id.rv_staff_syllabus);
        rv_staff_syllabus.setLayoutManager(new LinearLayoutManager(StaffSyllabusActivity.this, RecyclerView.VERTICAL, false));

        // No connection means no request at all; the screen stays empty behind GeneralCode's
        // dialog until it is reopened.
        if (GeneralCode.isConnectingToInternet(StaffSyllabusActivity.this)) {
            getStaffSyllabus();
        } else {
            GeneralCode.showDialog(StaffSyllabusActivity.this);
        }
    }

    private void getStaffSyllabus() {
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffSyllabusActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // An empty string is sent when no "userid" was saved; the request is not skipped.
        Call<ModelResponseStaffSyllabus> call = service.getStaffSyllabus(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStaffSyllabus>() {
            @Override
            public void onResponse(Call<ModelResponseStaffSyllabus> call, Response<ModelResponseStaffSyllabus> response) {
                // The dialog is dismissed before anything else, so it closes whichever branch
                // runs.
                loadingDialog.dismiss();
                // A null body covers replies Retrofit could not read as a success, so the generic
                // message is shown in place of the server's.
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                    // Cleared before addAll, so the rows reflect this reply only.
                    getsyllabuslist.clear();
                    getsyllabuslist.addAll(response.body().getData());
                    rv_staff_syllabus.setAdapter(new SyllabusAdapter());
                } else {
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffSyllabus> call, Throwable t) {
                loadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    /**
     * Snackbars are anchored on the RecyclerView, which is present whether or not an adapter was
     * ever set.
     */
    private void showSnackbar(String text) {
        GeneralCode.showSnackbar(rv_staff_syllabus, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the up arrow enabled in init, and finishing closes the screen. Any other
        // item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads getsyllabuslist directly, so its count and rows are those of the activity's list at
     * bind time.
     */
    public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.SyllabusHolder> {

        @NonNull
        @Override
        public SyllabusHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StaffSyllabusActivity.this).inflate(R.layout.row_staff_syllabus, parent, false);
            return new SyllabusHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SyllabusHolder holder, int position) {
            ModelStaffSyllabus syllabus = getsyllabuslist.get(position);
            // Each row shows its four fields exactly as the server sent them: subject, then class
            // name, unit and topics.
            holder.tv_syllabus_subject.setText(syllabus.getSubject());
            holder.tv_syllabus_class.setText(syllabus.getClassName());
            holder.tv_syllabus_unit.setText(syllabus.getUnit());
            holder.tv_syllabus_topics.setText(syllabus.getTopics());
        }

        @Override
        public int getItemCount() {
            return getsyllabuslist.size();
        }

        public class SyllabusHolder extends RecyclerView.ViewHolder {

            public TextView tv_syllabus_subject, tv_syllabus_class, tv_syllabus_unit, tv_syllabus_topics;

            public SyllabusHolder(@NonNull View itemView) {
                super(itemView);
                tv_syllabus_subject = itemView.findViewById(R.id.tv_syllabus_subject);
                tv_syllabus_class = itemView.findViewById(R.id.tv_syllabus_class);
                tv_syllabus_unit = itemView.findViewById(R.id.tv_syllabus_unit);
                tv_syllabus_topics = itemView.findViewById(R.id.tv_syllabus_topics);
            }
        }
    }
}
