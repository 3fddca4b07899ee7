/*
 * Lets a staff user choose an entry from a list fetched from the server, enter a video title and a
 * YouTube link, and post all three along with the stored user id. On creation it asks for storage
 * permissions through Dexter, then loads the list into the spinner if a connection exists. The
 * fetched model objects stay in getstaffvideolacture so a spinner position can be mapped back to
 * an id, which is stored in studystaffvideolactuerid. The upload button checks both text fields
 * and sends whatever id the last spinner selection stored, or null if no selection event has
 * fired. The options menu opens other screens or a logout confirmation sheet.
 */
package com.galvetia.kadicollege.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponceUpdateProfile;
import com.galvetia.kadicollege.model.ModelResponseStaffVideolacture;
import com.galvetia.kadicollege.model.ModelStaffVideolacture;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements SearchView.OnQueryTextListener, but both callbacks return false, so the search view
 * keeps its default handling of query text.
 */
public class StaffVideoLactureActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    private static final String TAG = StaffVideoLactureActivity.class.getSimpleName();
    Spinner spn_staffvideo_department;
    EditText embedcodetitle, et_video_title;
    Button btn_video_uploadButton;
    /**
     * Spinner labels, filled by appending names in response order. Index i here matches index i in
     * getstaffvideolacture, and onItemSelected relies on that match to turn a position into an id.
     */
    List<String> studystaffvideolacturelist = new ArrayList<>();
    /**
     * Model objects behind the spinner. The list is created empty in init and then replaced
     * wholesale by the response data when the list loads.
     */
    List<ModelStaffVideolacture>getstaffvideolacture ;
    /**
     * Id of the spinner entry selected last. It is null until the first onItemSelected call, and
     * it is passed as the last argument of the upload request.
     */
    String studystaffvideolactuerid;
    SharedPreferences prefManager;

    /**
     * On API 23 and above, switches the status bar to white with dark icons. Below that level it
     * does nothing, because the light-status-bar flag does not exist there.
     */
    private void whiteNotificationBar(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            // OR-ing into the view's current flags keeps any visibility flags already set and adds
            // only the light-status-bar bit.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            view.setSystemUiVisibility(flags);
            getWindow().setStatusBarColor(Color.WHITE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_video_lacture);
        // The "cabme" preferences in private mode hold the "userid" value that both network
        // calls read.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        // The permission request is only started here. init runs straight after it, and nothing in
        // init depends on whether the user grants the permissions.
        requestMultiplePermissions();
        init();
    }
    private void init() {
        // The Up arrow shown here is handled in onOptionsItemSelected through android.R.id.home,
        // which finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        embedcodetitle = findViewById(R.id.embedcodetitle);
        btn_video_uploadButton = findViewById(R.id.btn_video_uploadButton);
        et_video_title = findViewById(R.id.et_video_title);
        spn_staffvideo_department = findViewById(R.id.spn_staffvideo_department);
        // Created empty before the fetch so the success callback always has a list to clear.
        getstaffvideolacture = new ArrayList<>();
        // When offline, the list is never requested and the spinner stays empty. The upload button
        // still works, but it would send a null id.
        if (GeneralCode.isConnectingToInternet(this)) {
            getstaffvideolacturee();
        } else {
            GeneralCode.showDialog(this);
        }
        // The anonymous listener carries two private helpers, validation and getvideosend, which
        // are reachable only from onClick.
        btn_video_uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              validation();

            }
            // Checks run in a fixed order: connectivity, then title, then link. The first check
            // that fails shows a black snackbar with white text, anchored to the field at fault,
            // and stops there. Only when both fields are non-empty does the upload start.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(StaffVideoLactureActivity.this)) {
                    if (GeneralCode.isEmptyString(et_video_title.getText().toString())) {
                        Snackbar snackbar = Snackbar.make(et_video_title, "Please Enter Video Title", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }  else if (GeneralCode.isEmptyString((embedcodetitle.getText().toString()))) {
                        Snackbar snackbar = Snackbar.make(embedcodetitle, "Please Enter Youtube Video Link...", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                    else {
                        // Passes the field's current value. The helper's parameter has the same
                        // name and shadows the field inside getvideosend.
                        getvideosend(studystaffvideolactuerid);
                    }
                }else {
                    GeneralCode.showDialog(StaffVideoLactureActivity.this);
                }
            }
            // Shows a loading dialog and enqueues the upload on Retrofit's background thread, with
            // callbacks on the main thread. Every branch of onResponse and onFailure dismisses the
            // dialog before it shows a toast or snackbar, so the dialog never stays up after a
            // reply or failure.
            private void getvideosend(String studystaffvideolactuerid) {
                final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(StaffVideoLactureActivity.this);
                customLoadingDialog.show();
                NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
                // Arguments in order: the user id from preferences, or an empty string if it was
                // never saved; the title text; the link text; and the selected list id.
                Call<ModelResponceUpdateProfile> call = networkService.getUploadVideolacture(prefManager.getString("userid",""), et_video_title.getText().toString(),embedcodetitle.getText().toString(),studystaffvideolactuerid);
                call.enqueue(new Callback<ModelResponceUpdateProfile>() {
                    @Override
                    public void onResponse(Call<ModelResponceUpdateProfile> call, Response<ModelResponceUpdateProfile> response) {
                        if (response.body() != null) {
                            // Compares the status code inside the body with 200, not the HTTP
                            // status. An HTTP success whose body reports a different code goes to
                            // the outer else branch.
                            if (response.body().getStatusCode().equals(200)) {
                                // On success with a message, the message is shown as a toast and
                                // HomeActivity is started on top. This activity is not finished,
                                // so it stays in the back stack.
                                if(response.body().getMessage() != null) {
                                    customLoadingDialog.dismiss();
                                    Toast.makeText(StaffVideoLactureActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                    Intent stsvideo = new Intent(StaffVideoLactureActivity.this, HomeActivity.class);
                                    startActivity(stsvideo);
                                }
                                else {
                                    // Reached when the body code is 200 but the message is null.
                                    // That null message is what gets passed to the snackbar.
                                    customLoadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar.make(embedcodetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                    snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                    View snackbarView = snackbar.getView();
                                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                    snackbar.show();
                                }
                            }else{
                                // The body reported a code other than 200, so the server's own
                                // message is shown.
                                customLoadingDialog.dismiss();
                                Snackbar snackbar = Snackbar.make(embedcodetitle, response.body().getMessage(), Snackbar.LENGTH_LONG);
                                snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                View snackbarView = snackbar.getView();
                                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                                snackbar.show();
                            }
                        }else{
                            // Retrofit gives a null body for non-2xx HTTP replies and for empty
                            // bodies, so a generic message is shown instead.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(embedcodetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }
                    @Override
                    public void onFailure(Call<ModelResponceUpdateProfile> call, Throwable t) {
                        // Called for I/O errors or when the response cannot be converted into the
                        // model.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(embedcodetitle, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                });
            }
        });
    }
    /**
     * Requests both external storage permissions in one Dexter check. A toast appears only when
     * every permission is granted. The permanent-denial branch is empty, so a denial leaves the
     * screen usable without any notice. onSameThread delivers the listener callbacks on the
     * calling main thread.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            Toast.makeText(getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Skips any explanation to the user and lets Dexter go straight on to the
                        // system permission prompt.
                        token.continuePermissionRequest();
                    }
                }).

                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter reports request errors here, for example when a check is started
                        // while another is still running.
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }
    /**
     * Fetches the list for the stored user id, shows a loading dialog until a reply arrives, and
     * on success fills the spinner and wires up selection. As in the upload, every branch
     * dismisses the dialog.
     */
    private void getstaffvideolacturee() {
        final CustomLoadingDialog customLoadingDialog=new CustomLoadingDialog(StaffVideoLactureActivity.this);
        customLoadingDialog.show();
        NetworkService networkService = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStaffVideolacture> call = networkService.getStaffvideoLacture(prefManager.getString("userid",""));
        call.enqueue(new Callback<ModelResponseStaffVideolacture>() {
            @Override
            public void onResponse(Call<ModelResponseStaffVideolacture> call, Response<ModelResponseStaffVideolacture> response) {
                if (response.body() != null) {
                    // Body status code, not HTTP status. Any value other than 200 shows the server
                    // message and leaves the spinner empty.
                    if (response.body().getStatusCode().equals(200)) {
                        if (response.body().getData()!=null) {
                            getstaffvideolacture.clear();
                            // clear() empties the old list object, and then the field is pointed
                            // at the response's own list.
                            getstaffvideolacture=response.body().getData();
                            // Copies each name in order. Example: data [A with id "7", B with id
                            // "9"] gives labels ["A", "B"], so choosing position 1 stores "9".
                            for (int i=0;i<getstaffvideolacture.size();i++) {
                                studystaffvideolacturelist.add(getstaffvideolacture.get(i).getName());
                            }
                            customLoadingDialog.dismiss();
                            Toast.makeText(StaffVideoLactureActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            // The adapter wraps the name list itself, with the standard platform
                            // layouts for the closed spinner and its dropdown rows.
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(StaffVideoLactureActivity.this, android.R.layout.simple_spinner_item, studystaffvideolacturelist);
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_staffvideo_department.setAdapter(dataAdapter);
                            // The listener is attached after the adapter. A Spinner reports its
                            // initial selection after layout as well as later user changes, so
                            // with a non-empty list the first entry's id is normally stored
                            // without a tap.
                            spn_staffvideo_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                                    String item = (String) parent.getItemAtPosition(pos);
                                    // The position indexes the model list directly. This works
                                    // because labels were appended in the same order as
                                    // getstaffvideolacture.
                                    studystaffvideolactuerid=getstaffvideolacture.get(pos).getId();
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {
                                }
                            });
                        }
                        else{
                            // Status 200 but no data: the server message is shown and the spinner
                            // gets no adapter, so no id can be selected.
                            customLoadingDialog.dismiss();
                            Snackbar snackbar = Snackbar.make(spn_staffvideo_department, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            View snackbarView = snackbar.getView();
                            snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                            snackbar.show();
                        }
                    }else{
                        // A non-200 body code: the server's message is shown anchored to the
                        // spinner.
                        customLoadingDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(spn_staffvideo_department, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                        snackbar.show();
                    }
                }else{
                    // There is no body, for example an HTTP error status, so a generic message is
                    // shown.
                    customLoadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(spn_staffvideo_department, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                    snackbar.show();
                }
            }
            @Override
            public void onFailure(Call<ModelResponseStaffVideolacture> call, Throwable t) {
                // Network or conversion failure. The spinner stays empty and the selected id stays
                // null.
                customLoadingDialog.dismiss();
                Snackbar snackbar = Snackbar.make(spn_staffvideo_department, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_black_1000));
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffVideoLactureActivity.this, R.color.md_white_1000));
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
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search item lookup result is unused.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchManager systemService = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        menu.findItem(R.id.action_search);
        // Returning true makes the inflated menu visible.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // There is no return here, so control passes the remaining id checks, none of which match
        // home, and ends at the super call.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // Each matching item starts its screen on top of this one and returns true to mark the
        // click as handled.
        if (menuItem.getItemId()==R.id.action_profile){
            Intent profile=new Intent(this,MyProfileActivity.class);
            startActivity(profile);
            return true;
        }else if (menuItem.getItemId()==R.id.action_message){
            Intent message=new Intent(this,MessageActivity.class);
            startActivity(message);
            return true;
        }else if (menuItem.getItemId()==R.id.action_event){
            Intent event=new Intent(this,EventActivity.class);
            startActivity(event);
            return true;
        } else if (menuItem.getItemId()==R.id.action_settings){
            Intent settings=new Intent(this,SettingsActivity.class);
            startActivity(settings);
            return true;
        }
        else if (menuItem.getItemId()==R.id.action_posts){
            Intent post=new Intent(this,PostActivity.class);
            startActivity(post);
            return true;
        }
        else if (menuItem.getItemId()==R.id.action_assignment){
            Intent post=new Intent(this,AssignmentActivity.class);
            startActivity(post);
            return true;
        }
        else if (menuItem.getItemId()==R.id.action_material){
            Intent material=new Intent(this,MaterialActivity.class);
            startActivity(material);
            return true;
        }
        else if (menuItem.getItemId()==R.id.action_logout){
            // Logout always goes through a confirmation sheet rather than acting at once.
            createAndShowDialog();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
    /**
     * Builds the confirmation sheet by chaining setters, then shows it. OK starts the logout
     * screen and shows a toast. Cancel is given no listener, so it adds no action of its own.
     */
    private void createAndShowDialog() {
        DialogSheet dialogSheet = new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The logout screen is started on top, and this activity is not finished
                        // here.
                        Intent logout = new Intent(StaffVideoLactureActivity.this, logoutActivity.class);
                        startActivity(logout);
                        Toast.makeText(StaffVideoLactureActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null);
        dialogSheet.show();
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false means text changes trigger no filtering in this activity.
        return false;
    }
}
