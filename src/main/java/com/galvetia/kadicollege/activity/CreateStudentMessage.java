/*
 * A form for staff to send a message to one of their classes. onCreate wires the submit button,
 * then loads the staff member's classes for "userid" from the "cabme" preferences into a spinner.
 * Picking an entry sets messageclassid, the one piece of state shared between the spinner and the
 * submit path. Submit checks, in order, the connection, that a class was picked and that the text
 * is not empty, then posts. A successful post shows the server's message, opens the message list
 * and closes this form.
 */
package com.galvetia.kadicollege.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.kadicollege.R;
import com.galvetia.kadicollege.custem.CustomLoadingDialog;
import com.galvetia.kadicollege.custem.GeneralCode;
import com.galvetia.kadicollege.model.ModelResponceStaffCreatePost;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.kadicollege.model.ModelStudyMaterialGetClass;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes a message to the students of one class: the staff member picks one of their classes and
 * types the text. Opened by the add button of StaffStudentMessageActivity.
 */
public class CreateStudentMessage extends AppCompatActivity {
    Spinner spn_student_message_class;
    EditText et_student_message_text;
    Button btn_student_message_submit;
    SharedPreferences prefManager;
    /**
     * Starts as an empty list and is replaced by the server's list; spinner positions index into
     * it.
     */
    List<ModelStudyMaterialGetClass> getmessageclass = new ArrayList<>();
    /**
     * Null until the spinner reports a selection, e.g. when the class list failed to load;
     * submit's first check catches that.
     */
    String messageclassid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_student_message);
        prefManager = getSharedPreferences("cabme", MODE_PRIVATE);
        init();

        if (GeneralCode.isConnectingToInternet(this)) {
            getMessageClass();
        } else {
            // With no connection the class list is never requested, so submit can only report that
            // no class is selected.
            GeneralCode.showDialog(this);
        }
    }

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        spn_student_message_class = findViewById(R.id.spn_student_message_class);
        et_student_message_text = findViewById(R.id.et_student_message_text);
        btn_student_message_submit = findViewById(R.id.btn_student_message_submit);

        btn_student_message_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GeneralCode.isConnectingToInternet(CreateStudentMessage.this)) {
                    // The class is checked before the text, so only the first missing field is
                    // reported.
                    if (GeneralCode.isEmptyString(messageclassid)) {
                        showSnackbar("Please Select Class");
                    } else if (GeneralCode.isEmptyString(et_student_message_text.getText().toString())) {
                        showSnackbar("Please Enter Message");
                    } else {
                        getAddStudentMessage();
                    }
                } else {
                    GeneralCode.showDialog(CreateStudentMessage.this);
                }
            }
        });
    }

    private void getMessageClass() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        Call<ModelResponseStudyMaterialClass> call = service.getStudentMessageClass(prefManager.getString("userid", ""));
        call.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    // Unlike the list screens this also checks for a null data list before reading
                    // its size.
                    if (response.body().getStatusCode().equals(200) && response.body().getData() != null
                            && response.body().getData().size() != 0) {
                        // The field is replaced, not filled; the selection listener reads the
                        // field, so it sees this new list.
                        getmessageclass = response.body().getData();
                        List<String> messageclasslist = new ArrayList<>();
                        for (int i = 0; i < getmessageclass.size(); i++) {
                            // Names are added in the same order as getmessageclass, so a spinner
                            // position is also the index of that class's id.
                            messageclasslist.add(getmessageclass.get(i).getClassname());
                        }
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                (CreateStudentMessage.this, android.R.layout.simple_spinner_item, messageclasslist);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spn_student_message_class.setAdapter(adapter);
                        // The listener is attached only after a successful load, so messageclassid
                        // can only come from this list.
                        spn_student_message_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                messageclassid = getmessageclass.get(position).getClassid();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {
                            }
                        });
                    } else {
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void getAddStudentMessage() {
        final CustomLoadingDialog customLoadingDialog = new CustomLoadingDialog(this);
        customLoadingDialog.show();
        NetworkService service = NetworkClient.getClient().create(NetworkService.class);
        // The class id and text are read at send time, so edits made after validation are what
        // gets posted.
        Call<ModelResponceStaffCreatePost> call = service.getAddStudentMessage(prefManager.getString("userid", ""),
                messageclassid, et_student_message_text.getText().toString());
        call.enqueue(new Callback<ModelResponceStaffCreatePost>() {
            @Override
            public void onResponse(Call<ModelResponceStaffCreatePost> call, Response<ModelResponceStaffCreatePost> response) {
                customLoadingDialog.dismiss();
                if (response.body() != null) {
                    // Success also needs a non-null message, since that message is shown in the
                    // toast.
                    if (response.body().getStatusCode().equals(200) && response.body().getMessage() != null) {
                        Toast.makeText(CreateStudentMessage.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                        // Starts the list screen with no intent flags, so a fresh instance loads
                        // the messages again, then closes this form.
                        startActivity(new Intent(CreateStudentMessage.this, StaffStudentMessageActivity.class));
                        finish();
                    } else {
                        // Also reached for a 200 reply with a null message, which then shows a
                        // null text.
                        showSnackbar(response.body().getMessage());
                    }
                } else {
                    showSnackbar("Something went wrong...!!");
                }
            }

            @Override
            public void onFailure(Call<ModelResponceStaffCreatePost> call, Throwable t) {
                customLoadingDialog.dismiss();
                showSnackbar("Something went wrong...!!");
            }
        });
    }

    private void showSnackbar(String text) {
        // The snackbar is anchored on the text field.
        GeneralCode.showSnackbar(et_student_message_text, text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
