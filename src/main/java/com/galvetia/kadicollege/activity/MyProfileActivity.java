/*
 * Shows the profile of the user whose id is saved in the app's private preferences, and offers the
 * same navigation menu as the app's other screens. onCreate opens the preferences, binds the views
 * in init, and calls getMYYProfile only when a connection is present. When offline, it shows a
 * dialog and sends no request. The request's callback fills the text fields and loads the photo.
 * If there is no profile to show, it shows a styled snackbar with either the server's message or a
 * fixed one. The logout item opens a confirmation sheet before moving to the logout screen.
 */
package com.galvetia.kadicollege.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponseMyProfile;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyProfileActivity extends AppCompatActivity
{
    /**
     * These views are bound once in init and written by the request callback, so init has to run
     * before getMYYProfile is called.
     */
    CircleImageView prof_userimage;
    TextView tv_prof_name,tv_prof_name11,tv_prof_rollno,tv_prof_enrollno,tv_prof_mobile,
            tv_prof_email,tv_prof_address,tv_prof_city,tv_prof_taluko,tv_prof_dist,
            tv_prof_subject;
    /**
     * This is opened in onCreate before the request, because getMYYProfile reads the stored
     * "userid" from it. NotificationActivity opens the same file by the same name.
     */
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        // This must come before getMYYProfile, which reads the user id from this file.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
        // The request runs once each time this screen is created. When offline, only the dialog
        // appears, nothing here retries later, and the fields keep whatever the layout gives them.
        if(GeneralCode.isConnectingToInternet(MyProfileActivity.this))
        {
            getMYYProfile();
        }
        else
        {
            GeneralCode.showDialog(MyProfileActivity.this);
        }


    }

    /**
     * getSupportActionBar returns null when the theme provides no action bar, so this screen
     * depends on the theme supplying one.
     */
    private void init() {

        // Show the back arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prof_userimage = findViewById(R.id.prof_userimage);
        tv_prof_name = findViewById(R.id.tv_prof_name);
        tv_prof_name11 = findViewById(R.id.tv_prof_name11);
        tv_prof_rollno = findViewById(R.id.tv_prof_rollno);
        tv_prof_enrollno = findViewById(R.id.tv_prof_enrollno);
        tv_prof_mobile = findViewById(R.id.tv_prof_mobile);
        tv_prof_email = findViewById(R.id.tv_prof_email);
        tv_prof_address = findViewById(R.id.tv_prof_address);
        tv_prof_city = findViewById(R.id.tv_prof_city);
        tv_prof_taluko = findViewById(R.id.tv_prof_taluko);
        tv_prof_dist = findViewById(R.id.tv_prof_dist);
        tv_prof_subject = findViewById(R.id.tv_prof_subject);
    }

    /**
     * Sends one asynchronous profile request and reports the result in the UI. The loading dialog
     * is shown first, and each branch of the callback dismisses it before anything else appears.
     * enqueue returns at once. Retrofit later delivers onResponse or onFailure on Android's main
     * thread, which is why the callback can write to views directly.
     */
    private void getMYYProfile() {


        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(MyProfileActivity.this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        final Call<ModelResponseMyProfile> responseCall = service.getmyprofile(prefManager.getString("userid",""));

        responseCall.enqueue(new Callback<ModelResponseMyProfile>() {
            @Override
            public void onResponse(Call<ModelResponseMyProfile> call, Response<ModelResponseMyProfile> response)
            {
                // The callback handles four outcomes: no body at all, a body whose own status code
                // is not 200, a 200 body without data, and a 200 body with data. Retrofit gives a
                // null body for replies whose HTTP code is not 2xx.
                if (response.body() != null)
                {


                    // This status code comes from the parsed body and is separate from the HTTP
                    // code. A reply can be HTTP 200 and still land in the else branch below.
                    if (response.body().getStatusCode().equals(200))
                    {

                        // A 200 body can still carry no data. In that case the server's message is
                        // shown and the fields are left untouched.
                        if(response.body().getData()!= null)
                        {
                            customLoadingDialog.dismiss();
                            tv_prof_name.setText(response.body().getData().getName());
                            // The same name is written into two separate views of the layout.
                            tv_prof_name11.setText(response.body().getData().getName());
                            tv_prof_rollno.setText(response.body().getData().getRollNo());
                            tv_prof_enrollno.setText(response.body().getData().getEnrolmentNo());
                            // String.valueOf turns whatever getMobile returns into text. A bare
                            // int passed to setText would be treated as a string resource id.
                            tv_prof_mobile.setText(String.valueOf(response.body().getData().getMobile()));
                            tv_prof_email.setText(response.body().getData().getEmail());
                            tv_prof_address.setText(response.body().getData().getAddress1());
                            tv_prof_city.setText(response.body().getData().getCity());
                            tv_prof_taluko.setText(response.body().getData().getTaluka());
                            tv_prof_dist.setText(response.body().getData().getDist());
                            tv_prof_subject.setText(response.body().getData().getSubject());
                            // Glide is started from the image view's own context. It center-crops
                            // to fill the circle and first shows a preview at one tenth of the
                            // target size (0.1f) while the full image loads.
                            Glide.with(prof_userimage.getContext())
                                    .load(response.body().getData().getUserImage())
                                    .centerCrop()
                                    .thumbnail(0.1f)
                                    .into(prof_userimage);
                        }
                        else
                        {
                            customLoadingDialog.dismiss();
                            // The snackbar is anchored to the image view, and Snackbar searches
                            // upward from that view for a parent to attach to. Each branch styles
                            // it the same way: black background with white text and white action
                            // colour.
                            Snackbar snackbar = Snackbar
                                    .make(prof_userimage, response.body().getMessage(), Snackbar.LENGTH_LONG);

                            snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));

                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    else
                        {
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(prof_userimage, response.body().getMessage(), Snackbar.LENGTH_LONG);

                        snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));

                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else
                {
                    // With no body there is no server message, so fixed text is shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar
                            .make(prof_userimage, "Something went wrong...!!", Snackbar.LENGTH_LONG);

                    snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));

                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Call<ModelResponseMyProfile> call, Throwable t)
            {
                // Reached when the request could not complete or its reply could not be read.
                // There is no body, so the same fixed text is shown as for a missing body.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar
                        .make(prof_userimage, "Something went wrong...!!", Snackbar.LENGTH_LONG);

                snackbar.setActionTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));

                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(MyProfileActivity.this, R.color.md_white_1000));
                snackbar.show();

            }
        });
    }


    /**
     * Uses the default back behaviour, which finishes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * Returning true lets the options menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(R.id.action_search);

        return true;
    }


    /**
     * The home arrow calls finish but does not return, so it falls through the remaining checks to
     * the super call. Every other matched item returns true after it acts. action_profile starts
     * another instance of this same screen on top, and that instance sends its own profile
     * request.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        if (item.getItemId() == R.id.action_profile) {
            Intent intent = new Intent(MyProfileActivity.this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_message) {
            Intent intent = new Intent(MyProfileActivity.this, MessageActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_event) {
            Intent intent = new Intent(MyProfileActivity.this, EventActivity.class);
            startActivity(intent);
            return true;
        }


        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent(MyProfileActivity.this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_posts) {
            Intent intent = new Intent(MyProfileActivity.this, PostActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_assignment) {
            Intent intent = new Intent(MyProfileActivity.this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        }
        if (item.getItemId() == R.id.action_material) {
            Intent intent = new Intent(MyProfileActivity.this, MaterialActivity.class);
            startActivity(intent);
            return true;
        }

        if (item.getItemId() == R.id.action_logout) {

            createAndShowDialog();
            return true;
        }



        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation before logging out. OK starts logoutActivity and shows a toast. This
     * screen is not finished here.
     */
    private void createAndShowDialog()
    {

        new DialogSheet(MyProfileActivity.this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent otpintent = new Intent(MyProfileActivity.this, logoutActivity.class);
                        startActivity(otpintent);
                        Toast.makeText(MyProfileActivity.this,"You Session are logged out ..!!", Toast.LENGTH_SHORT ).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
