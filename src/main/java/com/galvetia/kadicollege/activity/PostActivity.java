/*
 * Shows a scrolling list of posts fetched for the stored user id, with pull-to-refresh, a
 * sender-name search and a per-post like action. onCreate loads preferences, wires views in init,
 * then calls getPost when online; its asynchronous callback puts the full reply in getpost, copies
 * it into finalpost and attaches a fresh PostAdapter. The adapter draws rows from finalpost only,
 * and its filter reads getpost and rewrites finalpost, so the two lists together hold the search
 * state. The options menu's search box forwards each text change to that filter. The menu also
 * opens the other screens or asks before logging out.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.like.LikeButton;
import com.like.OnLikeListener;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelPostlist;
import com.galvetia.kadicollege.model.ModelResponceLikepost;
import com.galvetia.kadicollege.model.ModelResponsePostList;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity owns all shared state (views, preferences and both post lists), and the inner
 * adapter reads and writes those fields directly instead of holding copies.
 */
public class PostActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = PostActivity.class.getSimpleName();
    RecyclerView recycler_view_post;
    PostAdapter postAdapter;
    SwipeRefreshLayout swipe_rvPost;
    LinearLayoutManager linearLayoutManager;
    /**
     * Full, unfiltered result of the latest non-empty load. It is the filter's only source, so a
     * search can only ever narrow what the server last returned.
     */
    List<ModelPostlist> getpost;
    /**
     * List the adapter renders. The same instance lives for the whole activity: loads and filter
     * results clear and refill it rather than replacing it.
     */
    List<ModelPostlist> finalpost;
    /**
     * Placeholder animation shown before the first reply; started in onResume and hidden for good
     * by either load callback.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Read for the "userid" key by both the post-list request and the like request; when the key
     * is absent an empty string is sent.
     */
    SharedPreferences prefManager;
    Animation scaleUp;
    private SearchView searchView;

    /**
     * On API 23 and above this switches the status bar to white with dark icons; on older versions
     * it does nothing.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing keeps every visibility flag already set on the view and only adds the
            // light-status-bar bit.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Preferences are opened before init and getPost because getPost reads the user id
        // immediately. init must also run first, since the request callbacks touch the refresh
        // layout, shimmer and lists it sets up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        // When offline, no request is made and the list stays empty until a later swipe refresh
        // succeeds.
        if (GeneralCode.isConnectingToInternet(PostActivity.this)) {
            getPost();
        } else {
            GeneralCode.showDialog(PostActivity.this);
        }
    }


    /**
     * Binds views, wires pull-to-refresh and creates both lists empty. getItemCount and the filter
     * can then run safely before any data has arrived.
     */
    private void init() {
        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        // The Up arrow arrives as android.R.id.home in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recycler_view_post = findViewById(R.id.recycler_view_post);
        swipe_rvPost = findViewById(R.id.swipe_rvPost);
        swipe_rvPost.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (GeneralCode.isConnectingToInternet(PostActivity.this)) {
                    getPost();
                } else {
                    // No request is sent on this path, so no callback will stop the refresh
                    // spinner; it is stopped here by hand.
                    GeneralCode.showDialog(PostActivity.this);
                    swipe_rvPost.setRefreshing(false);
                }
            }
        });
        // Vertical and not reversed, so the first post in the reply appears at the top.
        linearLayoutManager = new LinearLayoutManager(PostActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_view_post.setLayoutManager(linearLayoutManager);
        getpost = new ArrayList<>();
        finalpost = new ArrayList<>();
    }

    /**
     * Sends the post-list request asynchronously with the stored user id. Retrofit on Android
     * delivers the callbacks on the main thread, so they may touch views directly. There are four
     * outcomes: no body gives a fixed message; a non-200 status gives the server's message; 200
     * with an empty list gives the server's message and leaves the current posts on screen; 200
     * with data replaces the posts. Every path dismisses the dialog.
     */
    private void getPost() {
        // A new dialog is made for each call and captured by the callbacks, so each reply
        // dismisses the dialog of its own request.
        CustomLoadingDialog loadingDialog = new CustomLoadingDialog(PostActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponsePostList> call = service.getpostList(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponsePostList>() {
            @Override
            public void onResponse(Call<ModelResponsePostList> call, Response<ModelResponsePostList> response) {
                // Every reply and failure ends the pull-to-refresh and the shimmer placeholder.
                swipe_rvPost.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // Retrofit leaves the body null when the HTTP status is not successful or nothing
                // could be parsed, so those cases all end in the fixed message below.
                if (response.body() != null) {
                    // This is the status code carried inside the JSON body, separate from the HTTP
                    // status; any value other than 200 shows the server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        // An empty data list falls to the snackbar branch, so the posts already
                        // shown are kept rather than cleared.
                        if (response.body().getData().size() != 0) {
                            loadingDialog.dismiss();
                            // The full list is replaced, not refilled, so a search still reading
                            // the old one is undisturbed. The shown list is cleared, so a swipe
                            // refresh replaces the posts instead of appending duplicates.
                            finalpost.clear();
                            getpost = new ArrayList<>(response.body().getData());
                            finalpost.addAll(getpost);
                            // A new adapter is built on every successful load. Attaching it drops
                            // the old one, and the new one starts with every post shown whatever
                            // text is in the search box.
                            postAdapter = new PostAdapter();
                            recycler_view_post.setAdapter(postAdapter);
                            postAdapter.notifyDataSetChanged();
                        } else {
                            loadingDialog.dismiss();
                            // All the snackbars in this activity use the same styling: a black
                            // background, with white action and message text. The message view is
                            // found by the library's snackbar_text id.
                            Snackbar snackbar = Snackbar
                                    .make(recycler_view_post, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    } else {
                        loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(recycler_view_post, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                } else {
                    loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(recycler_view_post, "no found notification...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<ModelResponsePostList> call, Throwable t) {
                swipe_rvPost.setRefreshing(false);
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                loadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(recycler_view_post, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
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
        mShimmerViewContainer.startShimmerAnimation();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    /**
     * Inner, non-static adapter: row i always shows finalpost.get(i), and the like calls reuse the
     * activity's preferences. It holds one Filter instance that rewrites finalpost in place.
     */
    private class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostHolder> implements Filterable {
        String posttttid;

        public PostAdapter() {
        }

        @NonNull
        @Override
        public PostAdapter.PostHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params, while RecyclerView attaches the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_list_item, viewGroup, false);
            return new PostAdapter.PostHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull final PostHolder postHolder, final int i) {
            postHolder.tv_post_username.setText(Html.fromHtml(finalpost.get(i).getFromuser()));
            postHolder.tv_post_timestamp.setText(finalpost.get(i).getTimestamp());
            postHolder.tv_post_tile.setText(finalpost.get(i).getTitle());
            postHolder.tv_post_decription.setText(finalpost.get(i).getContent());
            postHolder.tv_post_totalikes.setText(finalpost.get(i).getTotallikes());
            postHolder.tv_post_totalviews.setText(finalpost.get(i).getTotalviews());
            // The document icon opens Document_view, passing the post's document URL under the
            // "fileurl" extra.
            postHolder.img_post_pdf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startintent(finalpost.get(i).getDocUrl());
                }

                private void startintent(String link) {
                    Intent intent = new Intent(PostActivity.this, Document_view.class);
                    intent.putExtra("fileurl", link);
                    startActivity(intent);
                }
            });
            // Records the id of the most recently bound row.
            posttttid = finalpost.get(i).getPostid();
            // The holder may have shown a post that was liked; the heart starts unliked for this one.
            postHolder.heart_button.setLiked(false);
            // thumbnail(0.1f) first shows a copy at a tenth of the full size while the full image
            // loads; centerCrop fills the circular view. Glide.with ties the load to the view's
            // context.
            Glide.with(postHolder.img_post_userimage.getContext())
                    .load(finalpost.get(i).getThumbnail())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(postHolder.img_post_userimage);

            // The post's document URL is loaded as the row's main image, and the same URL is sent
            // to both click targets.
            Glide.with(postHolder.img_post_img.getContext())
                    .load(finalpost.get(i).getDocUrl())
                    .centerCrop()
                    .thumbnail(0.1f)
                    .into(postHolder.img_post_img);

            // Tapping the image opens PostImageActivity with the document URL under "doc_url",
            // started in a new task.
            postHolder.img_post_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PostActivity.this, PostImageActivity.class);
                    intent.putExtra("doc_url", finalpost.get(i).getDocUrl());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return finalpost.size();
        }


        @Override
        public Filter getFilter() {
            return exampleFilter;
        }

        // Filters posts by sender name; an empty query restores the full list
        private Filter exampleFilter = new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread and builds a new list without touching finalpost, which
                // the UI thread may be drawing from. The matching is a case-insensitive substring
                // test. For example, the query " Ram " becomes "ram" and keeps the senders
                // "Ramesh" and "Sriram". A whitespace-only query trims to "", which every name
                // contains, so all posts are kept.
                List<ModelPostlist> filteredList = new ArrayList<>();
                if (constraint == null || constraint.length() == 0) {
                    filteredList.addAll(getpost);
                } else {
                    String filterPattern = constraint.toString().toLowerCase().trim();
                    for (ModelPostlist item : getpost) {
                        // Compares the raw sender string, not the Html.fromHtml text shown in the
                        // row.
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
                finalpost.clear();
                finalpost.addAll((List) results.values);
                notifyDataSetChanged();
            }
        };

        /**
         * Caches each row's views once per inflated view so binding does no lookups. Its like
         * listener is set once here and reused for every post this holder shows.
         */
        public class PostHolder extends RecyclerView.ViewHolder {
            public TextView tv_post_username;
            public TextView tv_post_timestamp;
            public TextView tv_post_decription;
            ImageView img_post_img;
            CircleImageView img_post_userimage;
            public TextView tv_post_tile;
            public TextView tv_post_likes;
            public TextView tv_post_totalikes;
            public TextView tv_post_totalviews;
            LikeButton heart_button;
            ImageView img_post_pdf;

            public PostHolder(View itemView) {
                super(itemView);
                tv_post_username = itemView.findViewById(R.id.tv_post_username);
                tv_post_timestamp = itemView.findViewById(R.id.tv_post_timestamp);
                tv_post_decription = itemView.findViewById(R.id.tv_post_decription);
                img_post_img = itemView.findViewById(R.id.img_post_img);
                img_post_userimage = itemView.findViewById(R.id.img_post_userimage);
                tv_post_tile = itemView.findViewById(R.id.tv_post_tile);
                tv_post_totalikes = itemView.findViewById(R.id.tv_post_totalikes);
                tv_post_totalviews = itemView.findViewById(R.id.tv_post_totalviews);
                img_post_pdf = itemView.findViewById(R.id.img_post_pdf);
                heart_button = itemView.findViewById(R.id.heart_button);
                heart_button.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        int position = getAdapterPosition();
                        // The holder is reused across rows, so the post id is looked up from the
                        // current adapter position at click time rather than fixed when the holder
                        // was created. If the position is NO_POSITION (the row is being removed or
                        // rebound), nothing is sent.
                        if (position != RecyclerView.NO_POSITION) postlike(finalpost.get(position).getPostid());
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {

                    }

                    // Sends the stored user id and the tapped post's id. A new loading dialog is
                    // shown per tap and dismissed on every outcome. A 200 reply with a message
                    // sets the heart images and shows a toast. A reply with no body, or any
                    // failure, shows a fixed snackbar anchored to this button.
                    private void postlike(String postid) {
                        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(PostActivity.this);
                        loadingDialog.show();
                        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                        Call<ModelResponceLikepost> call = service.getpostlikes(prefManager.getString("userid", ""), postid);
                        call.enqueue(new Callback<ModelResponceLikepost>() {
                            @Override
                            public void onResponse(Call<ModelResponceLikepost> call, Response<ModelResponceLikepost> response) {
                                if (response.body() != null) {
                                    if (response.body().getStatusCode().equals(200)) {
                                        if (response.body().getMessage() != null) {
                                            loadingDialog.dismiss();
                                            // Sets the off and on heart images on the same button
                                            // the user tapped, which this holder's listener still
                                            // refers to.
                                            heart_button.setUnlikeDrawableRes(R.drawable.heart_off);
                                            heart_button.setLikeDrawableRes(R.drawable.heart_on);
                                            Toast.makeText(PostActivity.this, "Liked!", Toast.LENGTH_LONG).show();
                                        } else {
                                            loadingDialog.dismiss();
                                            Snackbar snackbar = Snackbar
                                                    .make(heart_button, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                            View sbView = snackbar.getView();
                                            sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                            snackbar.show();
                                        }
                                    } else {
                                        // A non-200 status in the body shows the server's message
                                        // anchored on the heart button.
                                        loadingDialog.dismiss();
                                        Snackbar snackbar = Snackbar
                                                .make(heart_button, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                        View sbView = snackbar.getView();
                                        sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                        snackbar.show();
                                    }

                                } else {
                                    loadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(heart_button, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                    snackbar.show();

                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceLikepost> call, Throwable t) {
                                loadingDialog.dismiss();
                                Snackbar snackbar = Snackbar
                                        .make(heart_button, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(PostActivity.this, R.color.md_black_1000));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(PostActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // IME_ACTION_DONE makes the keyboard show a Done key rather than a search key.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the default submit handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (postAdapter != null) {
                    postAdapter.getFilter().filter(s);
                }
                // Filtering happens on every keystroke, so nothing waits for submit.
                return false;
            }
        });
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(PostActivity.this, MyProfileActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(PostActivity.this, MessageActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(PostActivity.this, EventActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(PostActivity.this, SettingsActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_posts) {
            // Starts another PostActivity on top of this one, which makes its own load.
            startActivity(new Intent(PostActivity.this, PostActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(PostActivity.this, AssignmentActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(PostActivity.this, MaterialActivity.class));
            return true;
        }
        if (item.getItemId() == R.id.action_logout) {
            // Logout is confirmed through a dialog rather than performed at once.
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void createAndShowDialog() {
        // Only the positive button acts: it opens logoutActivity and shows a short toast. The
        // cancel button has no listener attached.
        new DialogSheet(PostActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(PostActivity.this, logoutActivity.class));
                        Toast toast = Toast.makeText(PostActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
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
