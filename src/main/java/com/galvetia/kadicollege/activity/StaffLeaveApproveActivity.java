/*
 * Fetches the leave applications waiting on the signed-in user, shows them through
 * LeaveApproveAdapter, and sends an approval for a single row when its button is tapped. Both
 * requests carry the "userid" from the "cabme" preferences, and the approval also sends the row's
 * leave id. A successful approval is followed by another call to getLeaveApproveList, so the list
 * and its buttons are rebuilt from the server's reply rather than changed on the device. Each
 * request shows its own loading dialog, dismissed first thing in either callback.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelLeaveList;
import com.galvetia.kadicollege.model.ModelResponceLeaveapprove;
import com.galvetia.kadicollege.model.ModelResponseLeaveList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leave applications addressed to this user, each with an approve button while it is
 * pending. Reached from the staff home's leave approval card.
 */
public class StaffLeaveApproveActivity extends AppCompatActivity {

    SharedPreferences prefManager;
    RecyclerView rv_leave_approve;
    /**
     * This list is shared between the activity and LeaveApproveAdapter. Only the success branch of
     * getLeaveApproveList clears and refills it.
     */
    List<ModelLeaveList> getleaveapprovelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_leave_approve);
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_leave_approve = findViewById(R.id.rv_leave_approve);
        rv_leave_approve.setLayoutManager(new LinearLayoutManager(StaffLeaveApproveActivity.this, RecyclerView.VERTICAL, false));

        // Offline, the list is never requested and GeneralCode.showDialog is shown instead. Each
        // approve button repeats the same check before its request.
        if (GeneralCode.isConnectingToInternet(StaffLeaveApproveActivity.this)) {
            getLeaveApproveList();
        } else {
            GeneralCode.showDialog(StaffLeaveApproveActivity.this);
        }
    }

    private void getLeaveApproveList() {
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffLeaveApproveActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveList> call = service.getLeaveApproveList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveList> call, Response<ModelResponseLeaveList> response) {
                loadingDialog.dismiss();
                // A null body gets the generic text. A reply with status 200 but an empty data
                // list falls to the else branch, so the server's message is shown and neither the
                // list nor the adapter changes.
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                    getleaveapprovelist.clear();
                    getleaveapprovelist.addAll(response.body().getData());
                    // A new adapter is attached on every successful load, including the reload
                    // after an approval, so every row is bound again from the refreshed list.
                    rv_leave_approve.setAdapter(new LeaveApproveAdapter());
                } else {
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLeaveList> call, Throwable t) {
                loadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    /**
     * Sends one approval. Only when the reply has status 200 and a non-null message does it toast
     * that message and reload the list; a missing body or a failure leaves the list as it was.
     */
    private void getLeaveApprove(String leaveId) {
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffLeaveApproveActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponceLeaveapprove> call = service.getLeaveApprove(prefManager.getString("userid", ""), leaveId);
        call.enqueue(new Callback<ModelResponceLeaveapprove>() {
            @Override
            public void onResponse(Call<ModelResponceLeaveapprove> call, Response<ModelResponceLeaveapprove> response) {
                loadingDialog.dismiss();
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getMessage() != null) {
                    // The reload starts right after this toast, so a second loading dialog opens
                    // while the message is still on screen.
                    Toast.makeText(StaffLeaveApproveActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                    getLeaveApproveList();
                } else {
                    showSnackbar(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponceLeaveapprove> call, Throwable t) {
                loadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String text) {
        GeneralCode.showSnackbar(rv_leave_approve, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class LeaveApproveAdapter extends RecyclerView.Adapter<LeaveApproveAdapter.LeaveApproveHolder> {

        @NonNull
        @Override
        public LeaveApproveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(StaffLeaveApproveActivity.this).inflate(R.layout.row_leave_approve, parent, false);
            return new LeaveApproveHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LeaveApproveHolder holder, int position) {
            final ModelLeaveList leave = getleaveapprovelist.get(position);
            holder.tv_leaveapprove_name.setText(leave.getName());
            // Joins the type and the day count: "Sick" with days "3" reads "Sick (3)". Unlike the
            // staff member's own leave list, the applicant's name is shown above.
            holder.tv_leaveapprove_type.setText(leave.getLeaveType() + " (" + leave.getLeaveDays() + ")");
            holder.tv_leaveapprove_dates.setText(leave.getFromDate() + " to " + leave.getToDate());
            holder.tv_leaveapprove_reason.setText(leave.getReason());
            holder.tv_leaveapprove_status.setText(leave.getStatus());
            // Visibility is set both ways on every bind because holders are reused; otherwise a
            // row bound after a pending one would keep its button. Only the exact, case-sensitive
            // status "Pending" shows the button; "pending", "Approved" or a null status hide it.
            holder.btn_leaveapprove_approve.setVisibility("Pending".equals(leave.getStatus()) ? View.VISIBLE : View.GONE);
            // The listener is replaced on every bind and captures this position's final leave, so
            // a reused holder approves the row it now shows, not the one it first held.
            holder.btn_leaveapprove_approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GeneralCode.isConnectingToInternet(StaffLeaveApproveActivity.this)) {
                        getLeaveApprove(leave.getLeaveId());
                    } else {
                        GeneralCode.showDialog(StaffLeaveApproveActivity.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return getleaveapprovelist.size();
        }

        public class LeaveApproveHolder extends RecyclerView.ViewHolder {

            public TextView tv_leaveapprove_name, tv_leaveapprove_type, tv_leaveapprove_dates, tv_leaveapprove_reason, tv_leaveapprove_status;
            public Button btn_leaveapprove_approve;

            public LeaveApproveHolder(@NonNull View itemView) {
                super(itemView);
                tv_leaveapprove_name = itemView.findViewById(R.id.tv_leaveapprove_name);
                tv_leaveapprove_type = itemView.findViewById(R.id.tv_leaveapprove_type);
                tv_leaveapprove_dates = itemView.findViewById(R.id.tv_leaveapprove_dates);
                tv_leaveapprove_reason = itemView.findViewById(R.id.tv_leaveapprove_reason);
                tv_leaveapprove_status = itemView.findViewById(R.id.tv_leaveapprove_status);
                btn_leaveapprove_approve = itemView.findViewById(R.id.btn_leaveapprove_approve);
            }
        }
    }
}
