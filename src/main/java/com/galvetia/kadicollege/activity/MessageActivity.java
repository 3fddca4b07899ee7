/*
 * Shows the message list for the user id stored in preferences, with pull-to-refresh and a search
 * box that narrows the list by sender. onCreate builds the views in init and, when a connection is
 * available, calls getMessage, which sends a Retrofit request whose reply fills two lists shared
 * with the inner adapter. getmessage holds the full server list and finalmessage holds what is on
 * screen, so the filter reads the first and rewrites the second. The options menu links the search
 * box to that filter and opens other screens, including a logout confirmation sheet.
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
import com.galvetia.kadicollege.model.ModelMessagelist;
import com.galvetia.kadicollege.model.ModelResponseMessageList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = MessageActivity.class.getSimpleName();
    private RecyclerView rvMessage;
    SharedPreferences prefManager;
    Animation scaleUp;
    LinearLayoutManager linearLayoutManager;
    private ShimmerFrameLayout mShimmerViewContainer;
    MessageAdapter messageAdapter;
    /**
     * getmessage is the last full list from the server and finalmessage the rows on screen; they
     * must be two separate list objects, because publishResults clears finalmessage and the filter
     * then copies back from getmessage.
     */
    List<ModelMessagelist> getmessage,finalmessage;
    private SearchView searchView;
    SwipeRefreshLayout swipe_rvMessage;

    /**
     * On API 23 and above, adds the light-status-bar flag to the view's existing flags, so status
     * icons draw dark, and paints the status bar white; on older versions the window is left as it
     * is.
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
        setContentView(R.layout.activity_message);
        // The "userid" entry read in getMessage comes from this file.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init must run before getMessage, because it creates both lists and looks up the refresh
        // layout, list and shimmer views that the request callback touches.
        init();
        if (GeneralCode.isConnectingToInternet(MessageActivity.this)) {
            getMessage();
        } else {
            // Without a connection no request is sent, so the shimmer keeps animating and the list
            // stays empty until a pull-to-refresh succeeds.
            GeneralCode.showDialog(MessageActivity.this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMessage = findViewById(R.id.rvMessage);
        swipe_rvMessage = findViewById(R.id.swipe_rvMessage);
        swipe_rvMessage.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(MessageActivity.this)) {
                    getMessage();
                } else {
                    GeneralCode.showDialog(MessageActivity.this);
                    // The spinner is stopped here because no request runs, so no callback would
                    // stop it.
                    swipe_rvMessage.setRefreshing(false);
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(MessageActivity.this, RecyclerView.VERTICAL, false);
        rvMessage.setLayoutManager(linearLayoutManager);

        // Both lists start empty so the clear and addAll calls in the callback and the filter
        // always have a list to work on.
        getmessage = new ArrayList<>();
        finalmessage = new ArrayList<>();
    }

    /**
     * Sends one asynchronous request for the stored user's messages. A new loading dialog is shown
     * for each call, and every branch of the callback dismisses it. Retrofit on Android delivers
     * the callback on the main thread, so the views can be changed directly inside it.
     */
    private void getMessage() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(MessageActivity.this);
        customLoadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        // If no "userid" was saved, the request is sent with an empty string.
        Call<ModelResponseMessageList> call = service.getMessageList(prefManager.getString("userid",""));

        call.enqueue(new Callback<ModelResponseMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseMessageList> call, Response<ModelResponseMessageList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rvMessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Apart from success there are three outcomes, each shown as a black snackbar with
                // white text: no body gives a fixed text, while a status other than 200 or an
                // empty data list shows the server's own message.
                if(response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if(response.body().getData().size() != 0) {
                            customLoadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a refresh
                            // replaces the old messages instead of appending duplicates.
                            finalmessage.clear();
                            getmessage = new ArrayList<>(response.body().getData());
                            finalmessage.addAll(getmessage);
                            // A fresh adapter is attached on each successful load. The search
                            // listener checks messageAdapter, so filtering only works once this
                            // has run. Any text left in the search box is not reapplied, so after
                            // a refresh the full list shows.
                            messageAdapter = new MessageAdapter();
                            rvMessage.setAdapter(messageAdapter);
                            messageAdapter.notifyDataSetChanged();
                        }else {
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(rvMessage,response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                            View snackBarView = snackbar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(rvMessage,response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                        View snackBarView = snackbar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else {
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(rvMessage,"no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                    View snackBarView = snackbar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseMessageList> call, Throwable t) {
                // A failure with no reply at all gets the same cleanup as onResponse before the
                // generic snackbar.
                swipe_rvMessage.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);

                customLoadingDialog.dismiss();

                Snackbar snackbar = Snackbar.make(rvMessage,"Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
                View snackBarView = snackbar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(MessageActivity.this, R.color.md_black_1000));
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MessageActivity.this, R.color.md_white_1000));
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
        // The shimmer runs only while the screen is in the foreground. onPause stops it, and the
        // request callback stops and hides it once data or an error arrives.
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    /**
     * Draws each row from finalmessage and narrows it through exampleFilter, which always scans
     * getmessage, so each query starts from the full list rather than from an earlier result.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> implements Filterable {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_item, parent, false);
            return new MessageHolder(view1);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            // position indexes finalmessage, whose size getItemCount reports, so every change to
            // that list must be followed by a notify call before the next bind.
            holder.fromname.setText(finalmessage.get(position).getFromuser());
            holder.name.setText(finalmessage.get(position).getName());
            holder.timestamp.setText(finalmessage.get(position).getTimestamp());
            // Glide first shows a copy at one tenth of the target size, then the full image
            // center-cropped into the round view; using the view's context ties the load to this
            // screen.
            Glide.with(holder.thumbnail.getContext())
                    .load((finalmessage.get(position).getThumbnail()))
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.thumbnail);
        }

        @Override
        public int getItemCount() {
            return finalmessage.size();
        }

        /**
         * The same Filter instance is returned each time, so a newer query replaces one still
         * waiting on that filter.
         */
        @Override
        public Filter getFilter() {
            return exampleFilter;
        }
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelMessagelist> filteredList = new ArrayList<>();

                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getmessage);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelMessagelist item : getmessage) {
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
                finalmessage.clear();
                finalmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
        /**
         * Holds the row views, looked up once per inflated row, so binding only sets text and the
         * image.
         */
        public class MessageHolder extends RecyclerView.ViewHolder {
            CircleImageView thumbnail;
            TextView fromname,name, timestamp,material_url;
            public MessageHolder(View view1) {
                super(view1);
                thumbnail = itemView.findViewById(R.id.thumbnail);
                fromname = itemView.findViewById(R.id.fromname);
                name = itemView.findViewById(R.id.name);
                timestamp = itemView.findViewById(R.id.timestamp);
            }
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The keyboard shows a Done key instead of a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; the list was already
                // filtered as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once messages have been loaded
                if (messageAdapter != null) {
                    messageAdapter.getFilter().filter(newText);
                }
                // Returning false lets the SearchView do its default handling of the changed text.
                return false;
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            // Opens another instance of this same screen on top of the current one.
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
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Asks for confirmation before logging out; only the positive button starts logoutActivity and
     * shows the toast.
     */
    private void createAndShowDialog() {
        DialogSheet dialog = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MessageActivity.this, logoutActivity.class));
                        Toast.makeText(MessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialog.show();
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return true;
    }
}
