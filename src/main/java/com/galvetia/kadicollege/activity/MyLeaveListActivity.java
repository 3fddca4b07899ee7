/*
 * Loads the signed-in staff member's leave applications once, when the screen opens, and lists
 * them in a vertical RecyclerView. The id sent is the "userid" saved in the "cabme" preferences at
 * sign-in, or an empty string when none was saved. The reply fills getmyleavelist, which the inner
 * adapter reads by position. A fresh adapter is attached only when the reply has status 200 and at
 * least one row; otherwise the list stays as it was and a snackbar shows the server's message or a
 * generic one.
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
import com.galvetia.kadicollege.model.ModelLeaveList;
import com.galvetia.kadicollege.model.ModelResponseLeaveList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The staff member's own leave applications, each with its status. Reached from the leave form.
 */
public class MyLeaveListActivity extends AppCompatActivity {

    SharedPreferences prefManager;
    RecyclerView rv_my_leave_list;
    /**
     * The activity owns this list and shares it with MyLeaveListAdapter, which reads it on every
     * bind. It is replaced only inside the success branch of getMyLeaveList.
     */
    List<ModelLeaveList> getmyleavelist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leave_list);
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    private void init() {
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home and
        // closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_my_leave_list = findViewById(R.id.rv_my_leave_list);
        rv_my_leave_list.setLayoutManager(new LinearLayoutManager(MyLeaveListActivity.this, RecyclerView.VERTICAL, false));

        // Without a connection no request is sent and the list stays empty behind GeneralCode's
        // dialog; nothing retries later.
        if (GeneralCode.isConnectingToInternet(MyLeaveListActivity.this)) {
            getMyLeaveList();
        } else {
            GeneralCode.showDialog(MyLeaveListActivity.this);
        }
    }

    private void getMyLeaveList() {
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(MyLeaveListActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseLeaveList> call = service.getMyLeaveList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseLeaveList>() {
            @Override
            public void onResponse(Call<ModelResponseLeaveList> call, Response<ModelResponseLeaveList> response) {
                loadingDialog.dismiss();
                // A null body gets the generic text. A reply with status 200 but an empty data
                // list falls to the else branch like any error: it shows the server's message and
                // attaches no adapter.
                if (response.body() == null) {
                    showSnackbar("Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                    // The list is cleared before addAll, so the rows come from this reply alone
                    // and are not appended to earlier ones.
                    getmyleavelist.clear();
                    getmyleavelist.addAll(response.body().getData());
                    rv_my_leave_list.setAdapter(new MyLeaveListAdapter());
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
     * Every snackbar is anchored on the RecyclerView, which exists even when no adapter was ever
     * set.
     */
    private void showSnackbar(String text) {
        GeneralCode.showSnackbar(rv_my_leave_list, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class MyLeaveListAdapter extends RecyclerView.Adapter<MyLeaveListAdapter.MyLeaveListHolder> {

        @NonNull
        @Override
        public MyLeaveListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(MyLeaveListActivity.this).inflate(R.layout.row_my_leave_list, parent, false);
            return new MyLeaveListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyLeaveListHolder holder, int position) {
            ModelLeaveList leave = getmyleavelist.get(position);
            // Joins the type and the day count: type "Casual" with days "2" shows "Casual (2)".
            // The next line joins the from and to values with " to ".
            holder.tv_myleave_type.setText(leave.getLeaveType() + " (" + leave.getLeaveDays() + ")");
            holder.tv_myleave_dates.setText(leave.getFromDate() + " to " + leave.getToDate());
            holder.tv_myleave_reason.setText(leave.getReason());
            holder.tv_myleave_requestto.setText("Requested to " + leave.getRequestTo());
            // The status is shown as the server sent it; this screen offers no action on it.
            holder.tv_myleave_status.setText(leave.getStatus());
        }

        @Override
        public int getItemCount() {
            return getmyleavelist.size();
        }

        public class MyLeaveListHolder extends RecyclerView.ViewHolder {

            public TextView tv_myleave_type, tv_myleave_dates, tv_myleave_reason, tv_myleave_requestto, tv_myleave_status;

            public MyLeaveListHolder(@NonNull View itemView) {
                super(itemView);
                tv_myleave_type = itemView.findViewById(R.id.tv_myleave_type);
                tv_myleave_dates = itemView.findViewById(R.id.tv_myleave_dates);
                tv_myleave_reason = itemView.findViewById(R.id.tv_myleave_reason);
                tv_myleave_requestto = itemView.findViewById(R.id.tv_myleave_requestto);
                tv_myleave_status = itemView.findViewById(R.id.tv_myleave_status);
            }
        }
    }
}
