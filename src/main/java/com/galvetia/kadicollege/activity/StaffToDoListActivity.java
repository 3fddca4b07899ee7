/*
 * Loads the to-do items for the user id stored in preferences from the server and shows them in a
 * pull-to-refresh list that the action bar search box can filter. onCreate and a swipe refresh
 * call getToDoList, but only after the connectivity check passes. The Retrofit reply replaces
 * gettodolist, the full copy, and refills finaltodolist, the list the adapter draws. Each search
 * keystroke runs the adapter's filter, which reads gettodolist and rewrites finaltodolist. A
 * shimmer placeholder covers the list from onResume until the first reply or failure, and each
 * request shows its own loading dialog.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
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
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;
import com.galvetia.kadicollege.model.ModelResponseStaffToDoList;
import com.galvetia.kadicollege.model.ModelStaffTodoListList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffToDoListActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffToDoListActivity.class.getSimpleName();
    /**
     * gettodolist holds the complete server list and is only read by the filter. finaltodolist is
     * what the adapter draws, and each load and each filter pass rewrites it. init sets both to
     * empty lists, so neither the adapter nor the filter sees null before the first reply.
     */
    List<ModelStaffTodoListList> gettodolist,finaltodolist;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rvTodoList;
    ToDoListAdapter toDoListAdapter;
    SharedPreferences prefManager;
    SwipeRefreshLayout swipe_rvTodoList;
    /**
     * This is the placeholder animation over the list. onResume starts it, and onPause and both
     * request callbacks stop it; the callbacks also hide it for good.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    private SQLiteHandler db;
    private SessionManager session;
    private SearchView searchView;

    /**
     * The light-status-bar flag needs API 23, so older versions are left untouched. OR-ing it into
     * the current flags keeps any flags already set. It makes the status bar icons dark so they
     * stay visible on the white bar painted next.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_to_do_list);

        // getToDoList reads the "userid" key from this private "cabme" file. If the key is absent,
        // an empty id is sent.
        prefManager=getSharedPreferences("cabme", Context.MODE_PRIVATE);
        // init must run before the first load, because getToDoList's callbacks use the swipe
        // layout, the shimmer view and the lists that init creates.
        init();
        if (GeneralCode.isConnectingToInternet(StaffToDoListActivity.this)) {
            getToDoList();
        }
        else {
            // No request is sent here, so the shimmer placeholder stays up until a later swipe
            // refresh gets a reply.
            GeneralCode.showDialog(StaffToDoListActivity.this);
        }
    }

    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);

        // The up arrow arrives in onOptionsItemSelected as android.R.id.home, which finishes this
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvTodoList=findViewById(R.id.rvTodoList);
        FloatingActionButton fab_btn = findViewById(R.id.todofabbutton);

        linearLayoutManager =  new LinearLayoutManager(StaffToDoListActivity.this,RecyclerView.VERTICAL,false);
        rvTodoList.setLayoutManager(linearLayoutManager);

        gettodolist=new ArrayList<>();
        finaltodolist=new ArrayList<>();

        // This only opens the create screen. The list here is reloaded only by onCreate or a swipe
        // refresh, not when the user comes back.
        fab_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent createToDoActivity=new Intent(StaffToDoListActivity.this, CreateToDoListActivity.class);
                startActivity(createToDoActivity);
            }
        });

        swipe_rvTodoList=findViewById(R.id.swipe_rvTodoList);
        swipe_rvTodoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if(GeneralCode.isConnectingToInternet(StaffToDoListActivity.this)){
                    getToDoList();
                }
                else {
                   GeneralCode.showDialog(StaffToDoListActivity.this);
                   // When offline, no callback will arrive to stop the spinner, so it is stopped
                   // here.
                   swipe_rvTodoList.setRefreshing(false);
                }
            }
        });
    }

    private void getToDoList() {
        // A new dialog is made for each request, and every branch of both callbacks dismisses it.
        final CustomLoadingDialog loadingDialog=new CustomLoadingDialog(this);
        loadingDialog.show();
        NetworkService networkService= NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStaffToDoList> call= networkService.getToDoList(prefManager.getString("userid",""));
        // Retrofit runs the call off the main thread and delivers onResponse or onFailure on the
        // main thread, so the views can be touched directly there.
        call.enqueue(new Callback<ModelResponseStaffToDoList>() {
            @Override
            public void onResponse(Call<ModelResponseStaffToDoList> call, Response<ModelResponseStaffToDoList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rvTodoList.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
               // There are four outcomes. A null body shows a fixed message. A status code other
               // than 200 shows the server's message. A 200 with empty data also shows the
               // server's message and leaves the previously shown items in place. Otherwise the
               // list is replaced.
               if(response.body() != null){
                   if(response.body().getStatusCode().equals(200)){
                       if (response.body().getData().size() != 0){
                           loadingDialog.dismiss();
                           // The full list is replaced, not refilled, so a search still reading the
                           // old one is undisturbed. The shown list is cleared, so that a swipe
                           // refresh replaces the old items instead of appending duplicates.
                           finaltodolist.clear();
                           gettodolist = new ArrayList<>(response.body().getData());
                           finaltodolist.addAll(gettodolist);
                           // A new adapter is attached on every successful load. Search text typed
                           // earlier is not reapplied, so the full list shows until the query
                           // changes again.
                           toDoListAdapter = new ToDoListAdapter();
                           rvTodoList.setAdapter(toDoListAdapter);
                           toDoListAdapter.notifyDataSetChanged();

                       }else{
                           loadingDialog.dismiss();
                           // The same black-background, white-text snackbar styling is repeated in
                           // each message branch below.
                           Snackbar snackbar = Snackbar
                                   .make(rvTodoList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                           snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                                   R.color.md_white_1000));
                           View sbView = snackbar.getView();
                           sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this,
                                   R.color.md_black_1000));
                           TextView textView = sbView.findViewById(R.id.snackbar_text);
                           textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                                   R.color.md_white_1000));
                           snackbar.show();

                       }
                   }
                   else{
                       loadingDialog.dismiss();
                       Snackbar snackbar = Snackbar
                               .make(rvTodoList, response.body().getMessage(), Snackbar.LENGTH_LONG);
                       snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                               R.color.md_white_1000));
                       View sbView = snackbar.getView();
                       sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this,
                               R.color.md_black_1000));
                       TextView textView = sbView.findViewById(R.id.snackbar_text);
                       textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                               R.color.md_white_1000));
                       snackbar.show();

                   }
               }
               else{
                   // Retrofit leaves the body null for non-2xx HTTP replies, so server errors end
                   // up in this branch with a fixed message.
                   loadingDialog.dismiss();
                   Snackbar snackbar = Snackbar
                           .make(rvTodoList, "no found notification...!!", Snackbar.LENGTH_LONG);
                   snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                           R.color.md_white_1000));
                   View sbView = snackbar.getView();
                   sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this,
                           R.color.md_black_1000));
                   TextView textView = sbView.findViewById(R.id.snackbar_text);
                   textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                           R.color.md_white_1000));
                   snackbar.show();
               }
            }

            @Override
            public void onFailure(Call<ModelResponseStaffToDoList> call, Throwable t) {
                // A network or parsing failure gets the same cleanup as a reply, so the spinner,
                // the shimmer and the dialog never stay on screen.
                swipe_rvTodoList.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                loadingDialog.dismiss();

                Snackbar snackbar = Snackbar
                        .make(rvTodoList, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                        R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffToDoListActivity.this,
                        R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffToDoListActivity.this,
                        R.color.md_white_1000));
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
        // The shimmer restarts on every resume, even after a load has already hidden its
        // container.
        mShimmerViewContainer.startShimmerAnimation();

    }

    @Override
    public void onPause() {
        // The animation is stopped before super.onPause so it does not keep running while the
        // activity is paused.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(searchViewItem);
        // The keyboard shows a Done action instead of a search action.
        searchViewAndroidActionBar.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // already happens on each keystroke below.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists once the list has been loaded
                if (toDoListAdapter != null) {
                    toDoListAdapter.getFilter().filter(newText);
                }
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // There is no early return here. After finish(), no later id matches android.R.id.home, so
        // control reaches the super call at the end.
        if (item.getItemId() == android.R.id.home ) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent intent=new Intent(this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent=new Intent(this,MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {

            Intent intent=new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intent=new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent intent=new Intent(this, PostActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent intent=new Intent(this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent=new Intent(this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        // Logging out goes through a confirmation sheet first.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // OK opens logoutActivity and shows a toast. Cancel has no listener and only closes the
        // sheet.
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok,  new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent=new Intent(StaffToDoListActivity.this, logoutActivity.class);
                        startActivity(intent);

                        Toast.makeText(StaffToDoListActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();

    }
    /**
     * As an inner class, the adapter reads the activity's current finaltodolist and gettodolist
     * fields. So when getToDoList assigns a new gettodolist, the filter sees it without the
     * adapter being rebuilt.
     */
    private class ToDoListAdapter extends RecyclerView.Adapter<ToDoListAdapter.ToDoListHolder> implements Filterable {

        @NonNull
        @Override
        public ToDoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.todo_list_item, parent, false);
            return new ToDoListHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ToDoListHolder holder, final int position) {
            // position indexes finaltodolist, which a filter pass may have shortened. getItemCount
            // reports that same list's size, so positions stay in range.
            holder.tv_todolist_content.setText(finaltodolist.get(position).getContent());
            holder.tv_todolist_date.setText(finaltodolist.get(position).getCreatedDate());
        }

        @Override
        public int getItemCount() {
            return finaltodolist.size();
        }

        /**
         * The holder looks up both text views once per inflated row, so bound rows reuse them
         * instead of searching again.
         */
        public class ToDoListHolder extends RecyclerView.ViewHolder{

            public TextView tv_todolist_content,tv_todolist_date;

            public ToDoListHolder(@NonNull View itemView) {
                super(itemView);

                tv_todolist_content=itemView.findViewById(R.id.tv_todolist_content);
                tv_todolist_date=itemView.findViewById(R.id.tv_todolist_date);
            }
        }
        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Filter runs performFiltering on a worker thread and publishResults on the main thread.
         * That is why only publishResults touches finaltodolist and the adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {

                List<ModelStaffTodoListList> filteredList = new ArrayList<>();
                // An empty or null query copies the whole list back, which undoes any earlier
                // narrowing.
                if (constraint == null || constraint.length() == 0) {

                    filteredList.addAll(gettodolist);
                } else {
                    // Matching is a case-insensitive substring test on the content only. For
                    // example, "  Exam " becomes "exam" and matches "Final Exam revision". A query
                    // made only of spaces trims to "", which every content contains, so all items
                    // are kept.
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelStaffTodoListList item : gettodolist) {
                        if (item.getContent().toLowerCase().contains(filterPattern)) {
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
                // The list is refilled in place rather than replaced, because the adapter's bind
                // and count methods read this same field.
                finaltodolist.clear();
                finaltodolist.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }
}
