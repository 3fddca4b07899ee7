/*
 * A screen that lists assignments for the user stored under "userid" in the "cabme" preferences.
 * onCreate builds an empty list and adapter, then fetches data only if a connection exists. The
 * Retrofit callback fills the shared list in place and refreshes the adapter, and a loading dialog
 * covers the request on every path. listCall is the one hook deciding which request fills the
 * list. Tapping a row's file text opens Document_view with that row's "fileurl".
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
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
import com.galvetia.kadicollege.model.ModelAssignmentlist;
import com.galvetia.kadicollege.model.ModelResponseAssignmentList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's assignments (title, subject, date); each row's file link opens the file in
 * Document_view.
 */
public class AssignmentActivity extends AppCompatActivity {
    RecyclerView rvAssignment;
    AssignmentAdapter assignmentAdapter;
    /**
     * Backing list shared by the callback, which fills it, and the adapter, which reads it
     * directly; it must be created before the adapter is attached.
     */
    List<ModelAssignmentlist> getassignment;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assignment);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        // Offline, only the dialog is shown and nothing is fetched, so the list stays empty until
        // the screen is opened again.
        if (GeneralCode.isConnectingToInternet(AssignmentActivity.this)) {
            getAssignment();
        } else {
            GeneralCode.showDialog(AssignmentActivity.this);
        }
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvAssignment = findViewById(R.id.rvAssignment);
        rvAssignment.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        getassignment = new ArrayList<>();
        assignmentAdapter = new AssignmentAdapter();
        rvAssignment.setAdapter(assignmentAdapter);
    }

    private void getAssignment() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(AssignmentActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // A missing userid is sent as an empty string rather than stopping the request.
        Call<ModelResponseAssignmentList> call = listCall(service, prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseAssignmentList>() {
            @Override
            public void onResponse(Call<ModelResponseAssignmentList> call, Response<ModelResponseAssignmentList> response) {
                customLoadingDialog.dismiss();
                // Retrofit gives a null body for non-2xx replies or an empty body; both end in the
                // generic message.
                if (response.body() != null) {
                    // A 200 with zero items counts as a failure and shows the server's message,
                    // leaving any earlier rows in place.
                    if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                        // Cleared and refilled in place so the adapter keeps reading the same list
                        // instance.
                        getassignment.clear();
                        getassignment.addAll(response.body().getData());
                        assignmentAdapter.notifyDataSetChanged();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseAssignmentList> call, Throwable t) {
                // The dialog is dismissed on failure too, so it never stays up after a network
                // error.
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    /** The list this screen shows; MaterialActivity shows the study material the same way. */
    Call<ModelResponseAssignmentList> listCall(NetworkService service, String userid) {
        return service.getAssignmentList(userid);
    }

    private void showSnackbar(String message) {
        GeneralCode.showSnackbar(rvAssignment, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so it reads getassignment straight from the activity instead of holding its
     * own copy.
     */
    private class AssignmentAdapter extends RecyclerView.Adapter<AssignmentAdapter.AssignmentHolder> {

        @NonNull
        @Override
        public AssignmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assignment_list_item, parent, false);
            return new AssignmentHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull AssignmentHolder holder, final int position) {
            holder.tv_assignment_title.setText(getassignment.get(position).getTitle());
            holder.tv_assignment_subject.setText(getassignment.get(position).getSubject());
            holder.tv_assignment_date.setText(getassignment.get(position).getDate());
            // The listener captures the bound position; every full refresh rebinds the rows, so it
            // indexes the current list.
            holder.tv_assignment_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AssignmentActivity.this, Document_view.class);
                    intent.putExtra("fileurl", getassignment.get(position).getFileUrl());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return getassignment.size();
        }

        public class AssignmentHolder extends RecyclerView.ViewHolder {
            TextView tv_assignment_title, tv_assignment_subject, tv_assignment_date, tv_assignment_file;

            public AssignmentHolder(View itemView) {
                super(itemView);
                tv_assignment_title = itemView.findViewById(R.id.tv_assignment_title);
                tv_assignment_subject = itemView.findViewById(R.id.tv_assignment_subject);
                tv_assignment_date = itemView.findViewById(R.id.tv_assignment_date);
                tv_assignment_file = itemView.findViewById(R.id.tv_assignment_file);
            }
        }
    }
}
