/*
 * Lets a staff user add a to-do entry made of a date and some text, then sends it to the server.
 * Tapping the submit image checks connectivity, then the date, then the content. Only when all
 * three pass does it send the stored user id and both field values through a Retrofit call. A
 * reply with status 200 and a message shows that message as a toast, opens StaffToDoListActivity
 * and closes this screen. Any other outcome shows a snackbar in the primary colour. The options
 * menu opens other screens or asks before logging out.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponceStaffCreatePost;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateToDoListActivity extends AppCompatActivity {
    private static final String TAG = CreateToDoListActivity.class.getSimpleName();
    EditText et_staff_todo_date, et_staff_todo_content;
    ImageView img_staff_todo_submit;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_to_do_list);
        // The private "cabme" preferences are read again at submit time for the "userid" key. A
        // missing key gives an empty string, and that value is sent as it is.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // Must follow setContentView: init looks up its views in the inflated layout, and before
        // inflation findViewById would return null.
        init();
    }


    private void init() {
        // Shows the up arrow in the action bar. Its taps reach onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_staff_todo_date = findViewById(R.id.et_staff_todo_date);
        et_staff_todo_content = findViewById(R.id.et_staff_todo_content);
        img_staff_todo_submit = findViewById(R.id.img_staff_todo_submit);

        // validation and getCreateToDoList are private members of this anonymous listener, so the
        // request can only start from a tap on the submit image.
        img_staff_todo_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validation();

            }

            // The checks run in a fixed order and stop at the first failure. With no connection,
            // the dialog from GeneralCode.showDialog appears and no field is checked. With an
            // empty date and empty content, only "Please Enter Date" is shown.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(CreateToDoListActivity.this)) {
                    if (GeneralCode.isEmptyString(et_staff_todo_date.getText().toString())) {
                        // Each snackbar in this screen is styled the same way: white action text,
                        // a colorPrimary background, and white message text set on the view found
                        // by the snackbar_text id.
                        Snackbar snackbar = Snackbar.make(et_staff_todo_date, "Please Enter Date", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else if (GeneralCode.isEmptyString(et_staff_todo_content.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_staff_todo_content, "Please Enter Post Content", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    } else {
                        // The request is sent only when a connection exists and both fields are
                        // non-empty as judged by GeneralCode.isEmptyString.
                        getCreateToDoList();
                    }
                } else {
                    GeneralCode.showDialog(CreateToDoListActivity.this);
                }
            }

            private void getCreateToDoList() {
                // A new loading dialog is created for each request and shown until a reply or
                // failure arrives. Every branch of onResponse and onFailure dismisses it.
                CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(CreateToDoListActivity.this);
                customLoadingDialog.show();
                NetworkService service = NetworkClient.getClient().create(NetworkService.class);
                // The field text is read again here rather than passed in from validation, so the
                // request carries whatever the fields hold at this moment.
                Call<ModelResponceStaffCreatePost> call = service.getAddToDo(prefManager.getString("userid", ""), et_staff_todo_date.getText().toString(),
                        et_staff_todo_content.getText().toString());
                // enqueue runs the call in the background and returns at once. On Android,
                // Retrofit delivers the callbacks on the main thread, which is why they can touch
                // dialogs and views.
                call.enqueue(new Callback<ModelResponceStaffCreatePost>() {
                    @Override
                    public void onResponse(Call<ModelResponceStaffCreatePost> call, Response<ModelResponceStaffCreatePost> response) {

                        // Retrofit gives a null body for non-2xx HTTP replies, where the payload
                        // goes to errorBody instead. Such replies fall through to the generic
                        // "Something went wrong" snackbar.
                        if (response.body() != null) {
                            // This is the status code inside the JSON body, not the HTTP code. An
                            // HTTP 200 reply whose body carries statusCode 400 takes the else
                            // branch and shows the server's message.
                            if (response.body().getStatusCode().equals(200)) {
                                if (response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(CreateToDoListActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    // finish after startActivity takes the form off the back
                                    // stack, so Back from the list does not return to a form that
                                    // was already submitted.
                                    startActivity(new Intent(CreateToDoListActivity.this, StaffToDoListActivity.class));
                                    finish();

                                }
                                else {
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(et_staff_todo_date, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                    View sbView = snackbar.getView();
                                    sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }
                            else {
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(et_staff_todo_date, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                View sbView = snackbar.getView();
                                sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        } else {
                            // A reply with no parsed body gives no server message to show, so a
                            // fixed text is used.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(et_staff_todo_date, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ModelResponceStaffCreatePost> call, Throwable t) {
                        // Reached on network errors or when the reply cannot be converted into the
                        // model. The dialog is dismissed first so the screen does not stay
                        // blocked.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(et_staff_todo_date, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(CreateToDoListActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, which closes this activity.
        super.onBackPressed();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main holds the action ids checked in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no return or break. After finish() the code continues into the if
        // chain below, matches none of the menu ids, and returns the result of
        // super.onOptionsItemSelected.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        //noinspection SimplifiableIfStatement
        if (item.getItemId() == R.id.action_profile) {
            final Intent intent = new Intent(this, MyProfileActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            final Intent intent = new Intent(this, MessageActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            final Intent intent = new Intent(this, EventActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            final Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            final Intent intent = new Intent(this, PostActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_assignment) {
            final Intent intent = new Intent(this, AssignmentActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            final Intent intent = new Intent(this, MaterialActivity.class);
            startActivity(intent);
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            // Logout does not happen at once. It first shows a confirmation dialog, and only its
            // positive button continues.
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds and shows a DialogSheet with the app name as its title. The positive button starts
     * logoutActivity and shows a short toast, but does not finish this activity. The negative
     * button is given no listener.
     */
    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {

                        startActivity(new Intent(CreateToDoListActivity.this, logoutActivity.class));
                        Toast.makeText(CreateToDoListActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

}
