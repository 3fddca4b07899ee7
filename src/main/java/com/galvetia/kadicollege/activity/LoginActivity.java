/*
 * Validates the two fields on a button tap, then sends the trimmed user name and the untrimmed
 * password through NetworkService.getLogin while a loading dialog covers the screen. A successful
 * reply is written to three stores in turn: the "userid" entry of the "cabme" preferences,
 * SessionManager's login flag and the SQLiteHandler user table. The role then picks the next
 * screen, and the activity finishes itself so Back from that screen does not return here.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.helper.SQLiteHandler;
import com.galvetia.kadicollege.helper.SessionManager;
import com.galvetia.kadicollege.model.ModelLogin;
import com.galvetia.kadicollege.model.ModelResponseLogin;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a student or a staff member in and keeps who it is for every other screen: "cabme"
 * "userid", the session flag and the user row.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_login_username, et_login_password;
    Button btn_login;
    SharedPreferences prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The file is opened under "cabme", the name MyLeaveListActivity,
        // StaffLeaveApproveActivity and StaffSyllabusActivity read "userid" from, so renaming it
        // here breaks their requests.
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();
    }

    private void init() {
        et_login_username = findViewById(R.id.et_login_username);
        et_login_password = findViewById(R.id.et_login_password);
        btn_login = findViewById(R.id.btn_login);

        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before the fields, so offline the GeneralCode.showDialog
                // dialog appears even when the fields are empty. The user name is checked before
                // the password, so only the first empty field gets a snackbar.
                if (GeneralCode.isConnectingToInternet(LoginActivity.this)) {
                    if (GeneralCode.isEmptyString(et_login_username.getText().toString())) {
                        GeneralCode.showSnackbar(et_login_username, "Please Enter User Name");
                    } else if (GeneralCode.isEmptyString(et_login_password.getText().toString())) {
                        GeneralCode.showSnackbar(et_login_password, "Please Enter Password");
                    } else {
                        getLogin();
                    }
                } else {
                    GeneralCode.showDialog(LoginActivity.this);
                }
            }
        });
    }

    private void getLogin() {
        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(LoginActivity.this);
        loadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // Only the user name is trimmed: " alice " is sent as "alice", while spaces in the
        // password are sent as typed.
        Call<ModelResponseLogin> call = service.getLogin(et_login_username.getText().toString().trim(),
                et_login_password.getText().toString());
        call.enqueue(new Callback<ModelResponseLogin>() {
            @Override
            public void onResponse(Call<ModelResponseLogin> call, Response<ModelResponseLogin> response) {
                // The dialog is dismissed first in each callback, so it closes whichever branch
                // runs.
                loadingDialog.dismiss();
                // Retrofit passes a null body to onResponse when the HTTP status is not a success
                // or there is no body, so a generic message is shown instead of the server's.
                if (response.body() == null) {
                    GeneralCode.showSnackbar(et_login_username, "Something went wrong...!!");
                } else if (response.body().getStatusCode().equals(200) && response.body().getData() != null) {
                    ModelLogin user = response.body().getData();
                    prefManager.edit().putString("userid", user.getUserid()).apply();
                    new SessionManager(LoginActivity.this).setLogin(true);
                    SQLiteHandler db = new SQLiteHandler(LoginActivity.this);
                    // deleteUsers runs before addUser, so whatever it removes cannot include the
                    // row just added for this user.
                    db.deleteUsers();
                    db.addUser(user.getName(), user.getEmail(), user.getUserid());
                    // Only the exact lowercase role "staff" leads to StaffActivity; a null role,
                    // "Staff" or any other value goes to HomeActivity. equals is called on the
                    // literal, so a null role cannot throw here.
                    startActivity(new Intent(LoginActivity.this, "staff".equals(user.getRole()) ? StaffActivity.class : HomeActivity.class));
                    finish();
                } else {
                    GeneralCode.showSnackbar(et_login_username, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ModelResponseLogin> call, Throwable t) {
                loadingDialog.dismiss();
                GeneralCode.showSnackbar(et_login_username, "Something went wrong...!!");
            }
        });
    }
}
