/*
 * A screen that lists events for the user stored under "userid" in the "cabme" preferences.
 * onCreate attaches an adapter to an empty list and, when online, asks the server for events. The
 * callback fills the list in place and refreshes the adapter; a loading dialog covers the request
 * either way. Rows only show text and have no click action.
 */
package com.galvetia.kadicollege.activity;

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
import com.galvetia.kadicollege.model.ModelEventlist;
import com.galvetia.kadicollege.model.ModelResponseEventList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The college's events (title, description, date), loaded from the server when the screen opens.
 */
public class EventActivity extends AppCompatActivity {
    RecyclerView rvEvent;
    EventAdapter eventAdapter;
    /**
     * Read by the adapter on every bind and count, and filled only by the response callback.
     */
    List<ModelEventlist> getevent;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        // Offline, the dialog replaces the request and the list stays empty; nothing retries
        // later.
        if (GeneralCode.isConnectingToInternet(EventActivity.this)) {
            getEvent();
        } else {
            GeneralCode.showDialog(EventActivity.this);
        }
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvEvent = findViewById(R.id.rvEvent);
        rvEvent.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Created before the adapter is set, since getItemCount reads it as soon as the
        // RecyclerView lays out.
        getevent = new ArrayList<>();
        eventAdapter = new EventAdapter();
        rvEvent.setAdapter(eventAdapter);
    }

    private void getEvent() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(EventActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // A missing userid is sent as an empty string.
        Call<ModelResponseEventList> call = service.getEventList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseEventList>() {
            @Override
            public void onResponse(Call<ModelResponseEventList> call, Response<ModelResponseEventList> response) {
                customLoadingDialog.dismiss();
                // A null body means a non-2xx reply or no body; the generic message covers it.
                if (response.body() != null) {
                    // A 200 with no events is shown as the server's message, keeping any rows
                    // already there.
                    if (response.body().getStatusCode().equals(200) && response.body().getData().size() != 0) {
                        // Cleared and refilled in place so the adapter sees the new items through
                        // the same list.
                        getevent.clear();
                        getevent.addAll(response.body().getData());
                        eventAdapter.notifyDataSetChanged();
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseEventList> call, Throwable t) {
                // The dialog is dismissed on failure as well, so it never stays up after an error.
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String message) {
        // The snackbar is anchored on the list view.
        GeneralCode.showSnackbar(rvEvent, message);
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
     * An inner class that reads getevent from the activity, so it needs no data of its own.
     */
    private class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventHolder> {

        @NonNull
        @Override
        public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_list_item, parent, false);
            return new EventHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull EventHolder holder, int position) {
            // Each field comes from the item at this position; the adapter holds no cached copies.
            holder.tv_event_title.setText(getevent.get(position).getTitle());
            holder.tv_event_description.setText(getevent.get(position).getDescription());
            holder.tv_event_date.setText(getevent.get(position).getDate());
        }

        @Override
        public int getItemCount() {
            return getevent.size();
        }

        public class EventHolder extends RecyclerView.ViewHolder {
            TextView tv_event_title, tv_event_description, tv_event_date;

            public EventHolder(View itemView) {
                super(itemView);
                tv_event_title = itemView.findViewById(R.id.tv_event_title);
                tv_event_description = itemView.findViewById(R.id.tv_event_description);
                tv_event_date = itemView.findViewById(R.id.tv_event_date);
            }
        }
    }
}
