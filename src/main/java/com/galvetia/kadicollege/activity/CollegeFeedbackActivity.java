/*
 * Loads a list of college feedback questions from the server and lets the user answer each one
 * with a radio choice, saving each choice as soon as it is made. onCreate opens the "cabme"
 * preferences and looks up views; when a connection is available, it also enqueues the list
 * request. The reply either fills the RecyclerView through the inner adapter or shows a styled
 * Snackbar. The adapter and its holder are inner classes, so they share the activity's preferences
 * and context and the adapter's list: the save request takes the user id from the preferences and
 * the question id from the list. A loading dialog brackets each request, and the shimmer
 * placeholder runs from onResume until the list request ends.
 */
package com.galvetia.kadicollege.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelCollegeFeedback;
import com.galvetia.kadicollege.model.ModelResponceCollegeFeedback;
import com.galvetia.kadicollege.model.ModelResponceSaveCollegeFeedback;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollegeFeedbackActivity extends AppCompatActivity {
    /**
     * Set up by init; it is also the anchor view for the list request's Snackbars.
     */
    RecyclerView rv_collgfeedback;
    /**
     * Placeholder animation that is started in onResume, stopped in onPause, and stopped and
     * hidden once the list request ends either way.
     */
    private ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Holds the last non-empty list from the server; the adapter is handed this same list object,
     * so both refer to one list.
     */
    private List<ModelCollegeFeedback> getcollgefeedback;
    private static final String TAG = CollegeFeedbackActivity.class.getSimpleName();
    /**
     * Private preferences opened in onCreate; the save request reads the user id stored under
     * "userid" from them.
     */
    SharedPreferences prefManager;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_feedback);

        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // init runs before the network call, so the shimmer view and RecyclerView are already
        // found when the callbacks touch them.
        init();
        // Offline, no request is made and GeneralCode.showDialog runs instead, so the shimmer
        // keeps running until onPause.
        if (GeneralCode.isConnectingToInternet(CollegeFeedbackActivity.this)) {

            getCollgeFeedback();

        } else {
            GeneralCode.showDialog(CollegeFeedbackActivity.this);
        }
    }

    private void init() {

        mShimmerViewContainer = findViewById(R.id.shimmer_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_collgfeedback=findViewById(R.id.rv_collgfeedback);
    }
    private void getCollgeFeedback(){
        // Created per call and kept final so that both callbacks can reach it; every branch below
        // dismisses it exactly once.
        final CustomLoadingDialog dialog = new CustomLoadingDialog(CollegeFeedbackActivity.this);
        dialog.show();

        // Enqueued asynchronously; Retrofit on Android delivers the callbacks on the main thread,
        // which lets them update views directly.
        final Call<ModelResponceCollegeFeedback> call_getcollegefeedback = NetworkClient.getClient().create(NetworkService.class).getCollegeFeedbackList("0");
        call_getcollegefeedback.enqueue(new Callback<ModelResponceCollegeFeedback>() {
            @Override
            public void onResponse(Call<ModelResponceCollegeFeedback> call, Response<ModelResponceCollegeFeedback> response) {
                // Every reply and failure ends the shimmer placeholder.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                // body() is null for unsuccessful HTTP responses, for example; such replies fall
                // through to the generic message below.
                if(response.body()!=null){
                    // The body's own status field, separate from the HTTP code, decides between
                    // showing the list and showing the server's message.
                    if (response.body().getStatusCode().equals(200)) {
                        // Only a non-empty list fills the RecyclerView; an empty list shows the
                        // server message instead.
                        if (response.body().getData().size() != 0) {
                            dialog.dismiss();
                            getcollgefeedback = response.body().getData();
                            // The layout manager and adapter are set only here, so after any other
                            // outcome the RecyclerView stays empty.
                            rv_collgfeedback.setLayoutManager(new LinearLayoutManager(CollegeFeedbackActivity.this, LinearLayoutManager.VERTICAL, false));
                            rv_collgfeedback.setAdapter(new CollegeFeedbackAdapter(CollegeFeedbackActivity.this, getcollgefeedback));
                        }
                        else {
                            dialog.dismiss();
                            // Snackbar.make searches up from rv_collgfeedback for a suitable
                            // parent; the styling that follows (black background, white text and
                            // action colour) is repeated identically in every branch.
                            Snackbar snackBar = Snackbar.make(rv_collgfeedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                            View snackBarView = snackBar.getView();
                            snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                            snackBar.show();
                        }
                    }else {
                        // A status other than 200 still comes with a body, so the server's own
                        // message is shown.
                        dialog.dismiss();
                        Snackbar snackBar = Snackbar.make(rv_collgfeedback, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                        View snackBarView = snackBar.getView();
                        snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                        snackBar.show();
                    }
                }else{
                    dialog.dismiss();
                    // Fixed text for the case where there is no body to read a message from.
                    Snackbar snackBar = Snackbar.make(rv_collgfeedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                    View snackBarView = snackBar.getView();
                    snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                    snackBar.show();

                }
            }

            @Override
            public void onFailure(Call<ModelResponceCollegeFeedback> call, Throwable t) {
                // onFailure covers network and conversion errors, and it ends the same way as the
                // null-body case.
                mShimmerViewContainer.stopShimmerAnimation();
                mShimmerViewContainer.setVisibility(View.GONE);
                dialog.dismiss();
                Snackbar snackBar = Snackbar.make(rv_collgfeedback, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                View snackBarView = snackBar.getView();
                snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                snackBar.show();

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Restarted on every resume, including after the list has loaded; by then the container is
        // GONE, so nothing is visible.
        mShimmerViewContainer.startShimmerAnimation();
   }

    @Override
    public void onPause() {
        // Paired with the start in onResume, so the animation runs only while the screen is in
        // front.
        mShimmerViewContainer.stopShimmerAnimation();
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // As in the other screens, home finishes the activity without returning, then falls past
        // the four menu ids to the superclass call.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }else if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;

        } else if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        }  else if (item.getItemId() == R.id.action_logout) {
            Intent intent = new Intent(this, logoutActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a confirmation sheet whose OK button opens the logout screen and shows a short toast;
     * Cancel gets no listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(CollegeFeedbackActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure ...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CollegeFeedbackActivity.this, logoutActivity.class));
                        Toast.makeText(CollegeFeedbackActivity.this, "You are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).show();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items to the menu.
        return true;
    }

    /**
     * As an inner (non-static) class it can reach prefManager and CollegeFeedbackActivity.this; it
     * keeps the caller's list reference as given, and getItemCount follows that list's size.
     */
    public class CollegeFeedbackAdapter extends RecyclerView.Adapter<CollegeFeedbackAdapter.CollegeFeedbackHolder> {

        Context context;
        List<ModelCollegeFeedback> data;

        public CollegeFeedbackAdapter(Context context, List<ModelCollegeFeedback> data) {
            this.context=context;
            this.data=data;
        }
        @Override
        public CollegeFeedbackHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The parent is passed so the row gets its layout params, with attachToRoot false
            // because RecyclerView attaches rows itself.
            View listItem = layoutInflater.inflate(R.layout.collegefeedback_list_item, parent, false);
            CollegeFeedbackHolder viewHolder = new CollegeFeedbackHolder(listItem);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CollegeFeedbackHolder holder, int position) {

            // The question text is set as parsed HTML here, then overwritten as plain text by
            // setQuestion below. The id is set after setAnswer, so tv_collgfeed_no shows the
            // question id, not the answer type.
            holder.tv_collgfeedque.setText(Html.fromHtml(data.get(position).getFeedbackQues()));

            // Fetched again after the lookup above; both refer to the same position.
            ModelCollegeFeedback model = data.get(position);

            holder.setQuestion(model.getFeedbackQues());
            holder.setAnswer(model.getAnsType());
            // The id string goes through Html.fromHtml like the question text, so any markup in it
            // is rendered rather than shown.
            holder.tv_collgfeed_no.setText(Html.fromHtml(data.get(position).getFeedbackQuesId()));
            // Runs last in the bind, so the radio group is reset and re-wired after both text
            // views are filled.
            holder.setOptions(model, position);

        }

        @Override
        public int getItemCount() {
            // The activity creates the adapter only with a list of at least one item, so this
            // count is never zero here.
            return data.size();
        }

        /**
         * Holds the two text views and five option buttons of one row; the views are looked up
         * once here and reused each time the row is rebound.
         */
        public class CollegeFeedbackHolder extends RecyclerView.ViewHolder {
            TextView tv_collgfeedque,tv_collgfeed_no;
            RadioButton RadiobuttonA, RadiobuttonB, RadiobuttonC, RadiobuttonD, RadiobuttonE;
            /**
             * The group's tag carries the bound position, and its listener sends the save request.
             */
            RadioGroup collgfeedradio;

            public CollegeFeedbackHolder(View itemView) {
                super(itemView);
                tv_collgfeedque=itemView.findViewById(R.id.tv_collgfeedque);
                tv_collgfeed_no=itemView.findViewById(R.id.tv_collgfeed_no);

                RadiobuttonA = itemView.findViewById(R.id.RadiobuttonA);
                RadiobuttonB = itemView.findViewById(R.id.RadiobuttonB);
                RadiobuttonC = itemView.findViewById(R.id.RadiobuttonC);
                RadiobuttonD = itemView.findViewById(R.id.RadiobuttonD);
                RadiobuttonE = itemView.findViewById(R.id.RadiobuttonE);

                collgfeedradio = itemView.findViewById(R.id.collgfeedradio);
            }

            public void setQuestion(String question) {
                tv_collgfeedque.setText(question);
            }

            public void setAnswer(String answer) {
                tv_collgfeed_no.setText(answer);
            }

            /**
             * The five option labels are filled from the model and a fresh listener is installed.
             * Checks are cleared on every bind and the choice is not stored in the model, so a row
             * scrolled away and back shows no choice even if one was saved.
             */
            public void setOptions(ModelCollegeFeedback model, final int position) {
                // The position is stored on the group as a tag; the save request below reads it to
                // find the row's question id.
                collgfeedradio.setTag(position);
                // The holder may have shown another question's choice: it is cleared before the
                // new listener is set, so clearing sends nothing.
                collgfeedradio.setOnCheckedChangeListener(null);
                collgfeedradio.clearCheck();

                RadiobuttonA.setText(model.getAnsA());
                RadiobuttonB.setText(model.getAnsB());
                RadiobuttonC.setText(model.getAnsC());
                RadiobuttonD.setText(model.getAnsD());
                RadiobuttonE.setText(model.getAnsE());

                // Every later change of choice in this group triggers its own save request, so
                // picking A and then B sends one request for each.
                collgfeedradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        getSaveCollegeFeedback(group, checkedId);

                    }
                    // Declared inside the anonymous listener, it reads the row's data through the
                    // enclosing adapter and the user id through the activity's preferences.
                    private void getSaveCollegeFeedback(RadioGroup group, int checkedId) {
                        // A new loading dialog is shown for each choice; every callback path below
                        // dismisses it.
                        final CustomLoadingDialog dialog = new CustomLoadingDialog(CollegeFeedbackActivity.this);
                        dialog.show();
                        // Sends the question id of the row whose position is the group's tag, and the
                        // checked option's letter (A to E, the RadioButton's tag).
                        final Call<ModelResponceSaveCollegeFeedback> call_saveCollegeFeedback = NetworkClient.getClient().create(NetworkService.class).getSaveCollegeFeedback(prefManager.getString("userid", ""),data.get((Integer) group.getTag()).getFeedbackQuesId(),(String) group.findViewById(checkedId).getTag());
                        call_saveCollegeFeedback.enqueue(new Callback<ModelResponceSaveCollegeFeedback>() {
                            @Override
                            public void onResponse(Call<ModelResponceSaveCollegeFeedback> call, Response<ModelResponceSaveCollegeFeedback> response) {
                                // A null body, as with an unsuccessful HTTP response, leads to the
                                // generic message.
                                if(response.body()!=null){
                                    if (response.body().getStatusCode().equals(200)) {
                                        // With status 200 and a message present, the dialog just
                                        // closes and nothing else is shown.
                                        if (response.body().getMessage()!=null) {
                                            dialog.dismiss();

                                        }
                                        else {
                                            dialog.dismiss();
                                            // Save-request Snackbars are anchored on this row's
                                            // first option button, from which Snackbar finds a
                                            // parent.
                                            Snackbar snackBar = Snackbar.make(RadiobuttonA, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                            snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                            View snackBarView = snackBar.getView();
                                            snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                                            TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                            textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                            snackBar.show();
                                        }
                                    }else {
                                        dialog.dismiss();
                                        Snackbar snackBar = Snackbar.make(RadiobuttonA, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                        snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                        View snackBarView = snackBar.getView();
                                        snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                                        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                        textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                        snackBar.show();
                                    }
                                }else{
                                    dialog.dismiss();
                                    Snackbar snackBar = Snackbar.make(RadiobuttonA, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                    snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                    View snackBarView = snackBar.getView();
                                    snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                                    TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                    snackBar.show();

                                }
                            }

                            @Override
                            public void onFailure(Call<ModelResponceSaveCollegeFeedback> call, Throwable t) {
                                // Network or conversion failure: the dialog is closed before the
                                // generic message appears.
                                dialog.dismiss();
                                Snackbar snackBar = Snackbar.make(RadiobuttonA, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                                snackBar.setActionTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                View snackBarView = snackBar.getView();
                                snackBarView.setBackgroundColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_black_1000));
                                TextView textView = snackBarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CollegeFeedbackActivity.this, R.color.md_white_1000));
                                snackBar.show();

                            }
                        });

                    }
                });
            }
        }
    }
}
