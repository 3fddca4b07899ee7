/*
 * Shows a staff user the list of student messages the server returns for the user id stored in
 * shared preferences, with a search by sender and pull-to-refresh. onCreate calls init to find the
 * views and create two lists, then loads data through getStudentMessage if a connection exists.
 * The Retrofit callback fills getstudentmessage with the full fetched list and finalstudentmessage
 * with the rows on screen, which the inner adapter binds. The adapter's filter reads the full list
 * and rewrites the shown list, driven by the search box in the options menu. Other menu items open
 * further screens or a logout confirmation.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponseStudentMessageList;
import com.galvetia.kadicollege.model.ModelStudentMessageList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffStudentMessageActivity extends AppCompatActivity  implements SearchView.OnQueryTextListener {
    private SearchView searchView;
    SharedPreferences prefManager;
    StudentMessageAdapter studentMessageAdapter;
    RecyclerView rv_student_message;
    LinearLayoutManager linearLayoutManager;
    /**
     * Full list from the last successful load; the filter always searches this list, never the
     * shown one, so clearing a search brings every entry back.
     */
    List<ModelStudentMessageList> getstudentmessage;
    /**
     * Rows the adapter shows. It is the same list object from init onward, only cleared and
     * refilled, so the adapter can read it through the outer class without holding its own
     * reference.
     */
    List<ModelStudentMessageList> finalstudentmessage;
    SwipeRefreshLayout swipe_rv_student_message;
    FloatingActionButton floatingActionstudentButton;
    Animation scaleUp;
    private ShimmerFrameLayout mShimmerViewContainer;


    /**
     * On API 23 and later, adds the light-status-bar flag with OR so the view's other UI flags
     * stay set, and paints the status bar white so its dark icons stay visible.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }

    }

    private static final String TAG = StaffStudentMessageActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_student_message);
        // Private preferences file from which the "userid" sent with the request is read.
        prefManager =   this.getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
        // When offline, only a dialog appears: no request is made, the lists stay empty and
        // studentMessageAdapter stays null until a refresh succeeds.
        if (GeneralCode.isConnectingToInternet(StaffStudentMessageActivity.this)) {
            getStudentMessage();
        } else {
            GeneralCode.showDialog(StaffStudentMessageActivity.this);
        }
    }

    /**
     * Makes one asynchronous request for the message list. A new loading dialog is created on each
     * call and captured by the callback, and every branch of both callbacks dismisses it. A
     * pull-to-refresh therefore shows this dialog as well as the swipe spinner.
     */
    private void getStudentMessage() {

        CustomLoadingDialog loadingDialog = new CustomLoadingDialog(this);
        loadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        // If no "userid" was saved, the empty string is sent as the id.
        Call<ModelResponseStudentMessageList> messageCall = networkService.getStudentMessageList(prefManager.getString("userid", ""));

        messageCall.enqueue(new Callback<ModelResponseStudentMessageList>() {
            @Override
            public void onResponse(Call<ModelResponseStudentMessageList> call, Response<ModelResponseStudentMessageList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rv_student_message.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Three outcomes end in a snackbar and leave both lists as they were: a null body
                // shows a fixed text, and a status other than 200 or an empty data list shows the
                // server's message. So a refresh that returns no rows keeps the previous rows on
                // screen.
                if (response.body() != null) {
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData().size() != 0) {
                            loadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a
                            // pull-to-refresh replaces the entries instead of appending duplicates.
                            finalstudentmessage.clear();
                            getstudentmessage = new ArrayList<>(response.body().getData());
                            finalstudentmessage.addAll(getstudentmessage);
                            // A fresh adapter, with its own filter, is attached on each successful
                            // load. The search listener reads the field at every keystroke, so it
                            // always filters through the current adapter.
                            studentMessageAdapter = new StudentMessageAdapter();
                            rv_student_message.setAdapter(studentMessageAdapter);
                            studentMessageAdapter.notifyDataSetChanged();
                        } else {
                            loadingDialog.dismiss();
                            // Snackbar is styled by hand: black background, and the text view,
                            // looked up by the snackbar_text id, turned white.
                            Snackbar snackbar = Snackbar
                                    .make(rv_student_message, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(rv_student_message, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(rv_student_message, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudentMessageList> call, Throwable t) {
                // Network or parse failure: resets the same indicators as a reply does, then shows
                // a generic message. Lists and adapter are left untouched.
                swipe_rv_student_message.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(rv_student_message, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffStudentMessageActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });


    }

    /**
     * Must run after setContentView, since every view is looked up here, and before
     * getStudentMessage, whose callback uses the views and lists created here.
     */
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_student_message = findViewById(R.id.rv_student_message);
        floatingActionstudentButton = findViewById(R.id.floatingActionstudentButton);
        linearLayoutManager = new LinearLayoutManager(StaffStudentMessageActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_student_message.setLayoutManager(linearLayoutManager);
        // Both lists exist before any load, so the filter and adapter never read a null list.
        getstudentmessage = new ArrayList<>();
        finalstudentmessage = new ArrayList<>();
        floatingActionstudentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the message creation screen. onResume does not reload, so new messages
                // appear only after a pull-to-refresh.
                startActivity(new Intent(StaffStudentMessageActivity.this, CreateStudentMessage.class));
            }
        });
        /*For Refreshing*/
        swipe_rv_student_message = findViewById(R.id.swipe_rv_student_message);
        swipe_rv_student_message.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(StaffStudentMessageActivity.this)) {
                    getStudentMessage();
                } else {
                    GeneralCode.showDialog(StaffStudentMessageActivity.this);
                    // The swipe layout turned its spinner on when the gesture began. With no
                    // request sent, nothing else would turn it off.
                    swipe_rv_student_message.setRefreshing(false);
                }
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
        // Runs on every resume. After the first reply or failure has set the container to GONE,
        // restarting the animation has no visible effect.
        mShimmerViewContainer.startShimmerAnimation();
    }
    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }
    /**
     * Inflates the shared main menu and wires its search field. The local searchView hides the
     * field of the same name, which is not assigned here.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_main, menu);


        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        // The keyboard shows a Done action instead of a search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter exists only after the list has been loaded
                if (studentMessageAdapter != null) {
                    // Android's Filter runs performFiltering on a worker thread and publishResults
                    // on the UI thread, so each keystroke refilters asynchronously against the
                    // full list.
                    studentMessageAdapter.getFilter().filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes this screen. No other id matches afterwards, so control still reaches the
        // super call at the end.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(StaffStudentMessageActivity.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }
        // Logout is not immediate; it first asks for confirmation.
        if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // The positive button opens logoutActivity and shows a toast. This activity is not
        // finished here.
        new DialogSheet(StaffStudentMessageActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(StaffStudentMessageActivity.this, logoutActivity.class));
                        Toast.makeText(StaffStudentMessageActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })

                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The activity's own listener methods do nothing and return false; searching is done by the
     * listener set in onCreateOptionsMenu.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    /**
     * Binds rows straight from the outer finalstudentmessage and filters from getstudentmessage,
     * so its item count and contents follow whatever those lists hold when notified.
     */
    private class StudentMessageAdapter extends RecyclerView.Adapter<StudentMessageAdapter.StudentMessageHolder> implements Filterable {


        @Override
        public StudentMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.staff_student_message_list_item, parent, false);
            StudentMessageHolder staffNotificationHolder = new StudentMessageHolder(view);
            return staffNotificationHolder;
        }

        @Override
        public void onBindViewHolder(StudentMessageHolder holder, final int position) {
            // The position indexes the shown list. It stays valid because every change to that
            // list is followed by notifyDataSetChanged.
            holder.student_name.setText(finalstudentmessage.get(position).getTitle());
            holder.student_timestamp.setText(finalstudentmessage.get(position).getTimestamp());
            holder.student_fromusername.setText(finalstudentmessage.get(position).getFromuser());



            // Glide first shows a tenth-size version of the thumbnail, then the full image,
            // center-cropped into the circular view. Loading into a recycled holder's view
            // replaces that view's earlier request.
            Glide.with(holder.student_thumbnail.getContext())
                    .load(finalstudentmessage.get(position).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(holder.student_thumbnail);
        }

        @Override
        public int getItemCount() {
            return finalstudentmessage.size();
        }

        /**
         * Looks up a row's views once per inflated row, so binding does not search the layout
         * again.
         */
        public class StudentMessageHolder extends RecyclerView.ViewHolder  {

            public TextView student_name;
            public TextView description;
            public TextView price;
            CircleImageView student_thumbnail;
            public ImageView student_sharebtn;
            public TextView student_timestamp;
            public TextView student_fromusername;



            public StudentMessageHolder(View view) {
                super(view);


                student_name = view.findViewById(R.id.student_name);

                student_fromusername = view.findViewById(R.id.student_fromusername);

                student_thumbnail = view.findViewById(R.id.student_thumbnail);
                student_timestamp = view.findViewById(R.id.student_timestamp);



            }

        }
        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        /**
         * Filter shared by all calls to getFilter on this adapter; a new one comes with each new
         * adapter.
         */
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<ModelStudentMessageList> filteredList = new ArrayList<>();

                // A null or empty query restores every fetched entry. A query of only spaces is
                // not empty here, but trimming later reduces it to "", which every sender name
                // contains.
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getstudentmessage);
                } else {
                    // The query is lowercased and trimmed, and each sender name is lowercased, so
                    // matching ignores case. For example, "  Ab " becomes "ab" and matches a
                    // sender "Rabia".
                    String filterPattern = constraint.toString().toLowerCase().trim();

                    for (ModelStudentMessageList item : getstudentmessage) {
                        // Only the sender name is searched; the title and timestamp are not.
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
                // Refills the shown list in place rather than swapping it, so the adapter's reads
                // through the outer field keep seeing the same object.
                finalstudentmessage.clear();
                finalstudentmessage.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
