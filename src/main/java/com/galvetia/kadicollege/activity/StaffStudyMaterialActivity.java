/*
 * Lets a staff user upload a PDF as study material for a chosen class and subject, with a typed
 * title. On startup it requests storage permissions, reads the user id from shared preferences,
 * and fetches the class list. Picking a class fetches its subjects, and each spinner selection is
 * stored in a field that the upload reads later. The chosen document is copied from its content
 * URI into a folder on external storage, and that copy is sent in a multipart request. After a
 * successful save the screen opens the staff home and finishes; the options menu leads to other
 * screens and to a logout confirmation.
 */
package com.galvetia.kadicollege.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.galvetia.kadicollege.model.ModelResponceSaveAssignment;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialSubject;
import com.galvetia.kadicollege.model.ModelStudyMaterialGetClass;
import com.galvetia.kadicollege.model.ModelStudyMaterialGetSubject;
import com.galvetia.kadicollege.retrofit.NetworkClient;
import com.galvetia.kadicollege.retrofit.NetworkService;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffStudyMaterialActivity extends AppCompatActivity {

    EditText et_studymat_title;
    Spinner spn_studymat_class,spn_studymat_subject;
    /**
     * Class models from the last class response. Position i here matches label i in
     * studymaterialclasslist, so a spinner position selects the matching model.
     */
    List<ModelStudyMaterialGetClass> getstudymaterialclass;
    List<ModelStudyMaterialGetSubject> getstudymaterialsubject;
    /**
     * Labels for the class spinner adapter, appended in the same order as getstudymaterialclass.
     */
    List<String> studymaterialclasslist = new ArrayList<String>();
    List<String> studymaterialsubjectlist = new ArrayList<String>();
    SharedPreferences prefManager;
    SharedPreferences.Editor editor;
    ImageView img_studymat_uploadimg;
    Button btn_studymat_submit,btn_sa_studymaterialo;
    /**
     * Written by the spinner listeners and read when the upload request is built. Both are null
     * until the first selection callback runs.
     */
    String studymaterialclassid,studymaterialsubjectid;
    Uri imageUri;
    private static final String TAG = StaffStudyMaterialActivity.class.getSimpleName();

    /**
     * Used as the read chunk size in copystream and as the buffer size of both buffered wrappers.
     */
    private static final int BUFFER_SIZE = 2048;
    /**
     * Subfolder of the external storage root that receives a copy of each picked PDF before it is
     * uploaded.
     */
    private static final String IMAGE_DIRECTORY = "/studymaterial_pdf";

    private ArrayList<String> mResults = new ArrayList<>();
    /**
     * Overwritten with the pathToFile value parsed from a successful save response.
     */
    private String url="https://www.google.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_study_material);
        // The permission request is started before the views are bound. Its callbacks arrive later
        // and only show toasts, so init() does not wait for them.
        requestMultiplePermissions();
        // Must be assigned before init(), because the class fetch it starts reads the stored
        // "userid" from these preferences.
        prefManager = getSharedPreferences("cabme", Context.MODE_PRIVATE);
        init();
    }

    /**
     * Asks for both storage permissions in one Dexter request. onSameThread delivers the listener
     * callbacks on the thread that called check(), here the main thread, so the toasts can be
     * shown directly.
     */
    private void requestMultiplePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        WRITE_EXTERNAL_STORAGE,
                        READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // Only the all-granted case produces feedback. A partial or full
                            // denial goes on silently, and the later copy into external storage
                            // can then fail.
                            Toast.makeText(getApplicationContext(), "All permissions are granted by user!", Toast.LENGTH_SHORT).show();
                        }

                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the token lets the system permission dialog appear again
                        // without any custom rationale UI first.
                        token.continuePermissionRequest();
                    }
                }).
                withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // Dexter request errors only produce a toast; the request is not retried.
                        Toast.makeText(getApplicationContext(), "Some Error! ", Toast.LENGTH_SHORT).show();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Shows a loading dialog, asks the server for the classes of the stored user, and on a usable
     * response fills the class spinner and attaches its listener. Every branch, including
     * onFailure, dismisses the dialog. The spinner is left unchanged unless the body exists, its
     * status code is 200 and its data is non-null.
     */
    private void getStudyMaterialClass() {

        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        // If no user id is stored, the request carries an empty string.
        Call<ModelResponseStudyMaterialClass> call = service.getStudyMaterialClass(prefManager.getString("userid",""));

        call.enqueue(new Callback<ModelResponseStudyMaterialClass>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialClass> call, Response<ModelResponseStudyMaterialClass> response) {

                if (response.body()!=null) {
                    // This checks the status code inside the response body, not the HTTP status.
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData()!=null) {

                            getstudymaterialclass.clear();
                            // From here the field refers to the response's own list, which the
                            // selection listener below indexes by spinner position.
                            getstudymaterialclass = response.body().getData();
                            // Builds labels in data order. Example: data [X with id "5", Y with id
                            // "7"] gives labels [X, Y], so choosing position 1 stores "7" as the
                            // class id.
                            for (int i = 0; i < getstudymaterialclass.size(); i++) {
                                studymaterialclasslist.add(getstudymaterialclass.get(i).getClassname());
                            }

                            loadingDialog.dismiss();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                    StaffStudyMaterialActivity.this, android.R.layout.simple_spinner_item,
                                    studymaterialclasslist);

                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spn_studymat_class.setAdapter(dataAdapter);
                            // Attaching a new adapter leads the Spinner to report its initial
                            // selection, so the subjects of the first class are requested without
                            // any user action.
                            spn_studymat_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    String item = (String) parent.getItemAtPosition(position);
                                    // The id is taken from the model at the same position as the
                                    // chosen label.
                                    studymaterialclassid = getstudymaterialclass.get(position).getClassid();

                                    // Connectivity is checked again on each selection. Offline,
                                    // the GeneralCode dialog is shown and the subject spinner
                                    // keeps its previous contents.
                                    if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
                                        getStudyMaterialSubject(studymaterialclassid);
                                    } else {

                                        GeneralCode.showDialog(StaffStudyMaterialActivity.this);
                                    }
                                }
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });

                        }else {
                            loadingDialog.dismiss();
                        }

                    }else {
                        loadingDialog.dismiss();
                    }
                }else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialClass> call, Throwable t) {
                // On a transport failure only the dialog is dismissed. The class spinner stays
                // empty and no message is shown.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Binds the views, creates the model lists, starts the class and subject requests, and wires
     * the two buttons. It runs once from onCreate, after the preferences are set.
     */
    private void init() {

        // Shows the up arrow; its android.R.id.home click is handled in onOptionsItemSelected by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_studymat_title = findViewById(R.id.et_studymat_title);
        spn_studymat_class =  findViewById(R.id.spn_studymat_class);
        spn_studymat_subject = findViewById(R.id.spn_studymat_subject);
        img_studymat_uploadimg = findViewById(R.id.img_studymat_uploadimg);
        btn_studymat_submit = findViewById(R.id.btn_studymat_submit);
        btn_sa_studymaterialo = findViewById(R.id.btn_sa_studymaterialo);

        // Both lists must be non-null before any response arrives, because the callbacks call
        // clear() on them.
        getstudymaterialclass = new ArrayList<>();
        getstudymaterialsubject = new ArrayList<>();

        if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
            getStudyMaterialClass();
        } else {
            GeneralCode.showDialog(StaffStudyMaterialActivity.this);
        }

        if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
            // This request is queued straight after the class request, before that callback can
            // store an id. On first creation it therefore carries a null class id. The subject
            // list is requested again when the class spinner reports its selection.
            getStudyMaterialSubject(studymaterialclassid);
        } else {
            GeneralCode.showDialog(StaffStudyMaterialActivity.this);
        }

        btn_sa_studymaterialo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens MaterialActivity on top of this screen. This activity is not finished, so
                // Back returns here.
                Intent intent = new Intent(StaffStudyMaterialActivity.this,MaterialActivity.class);
                startActivity(intent);

            }
        });

        btn_studymat_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validation();
            }

            // Requires connectivity and a title that GeneralCode.isEmptyString accepts before the
            // file picker opens. The class and subject selections are not checked here.
            private void validation() {
                if (GeneralCode.isConnectingToInternet(StaffStudyMaterialActivity.this)) {
                    if (GeneralCode.isEmptyString(et_studymat_title.getText().toString())) {
                        //Snackbar Start
                        Snackbar snackbar = Snackbar
                                .make(et_studymat_title, "Please Enter Study Material Title", Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.colorPrimary));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                        snackbar.show();

                        //Snackbar End
                    } else {

                        // The upload starts as soon as a file is picked, so the title has to be
                        // entered before this point.
                        StudyMaterialPdfUpload();
                    }
                } else {
                    GeneralCode.showDialog(StaffStudyMaterialActivity.this);
                }
            }

        });

    }

    /**
     * Follows the same request and response pattern as the class fetch, for the given class id.
     * Each successful response replaces the subject spinner's adapter and listener.
     */
    private void getStudyMaterialSubject(String studymaterialclassid) {

        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        loadingDialog.show();

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        Call<ModelResponseStudyMaterialSubject> call = service.getStudyMaterialSubject(studymaterialclassid);

        call.enqueue(new Callback<ModelResponseStudyMaterialSubject>() {
            @Override
            public void onResponse(Call<ModelResponseStudyMaterialSubject> call, Response<ModelResponseStudyMaterialSubject> response) {

                if (response.body()!=null) {
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getData()!=null) {

                            getstudymaterialsubject.clear();
                            // Clearing the labels keeps subjects of a previously chosen class from
                            // adding up across class changes.
                            studymaterialsubjectlist.clear();
                            getstudymaterialsubject = response.body().getData();
                            for (int i = 0; i < getstudymaterialsubject.size(); i++) {
                                studymaterialsubjectlist.add(getstudymaterialsubject.get(i).getSubject());
                            }

                            loadingDialog.dismiss();

                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                    StaffStudyMaterialActivity.this, android.R.layout.simple_spinner_item,
                                    studymaterialsubjectlist);

                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // The new adapter resets the selection to the first subject, and that
                            // selection is reported to the listener set just below.
                            spn_studymat_subject.setAdapter(dataAdapter);

                            spn_studymat_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    String item = (String) parent.getItemAtPosition(position);
                                    // As with classes, the position indexes
                                    // getstudymaterialsubject, the list from the latest response.
                                    studymaterialsubjectid = getstudymaterialsubject.get(position).getSubject();

                                }
                                public void onNothingSelected(AdapterView<?> arg0) {

                                }
                            });

                        }else {
                            loadingDialog.dismiss();
                        }

                    }else {
                        loadingDialog.dismiss();
                    }
                }else {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ModelResponseStudyMaterialSubject> call, Throwable t) {
                // On failure the subject spinner keeps whatever adapter it had from an earlier
                // response.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Opens the system content picker limited to the PDF MIME type. The pick comes back in
     * onActivityResult under request code 1.
     */
    private void StudyMaterialPdfUpload() {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        startActivityForResult(intent,1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK goes on. A cancelled picker does nothing, and the request code is not
        // checked.
        if (resultCode == RESULT_OK) {
            Uri uri = intent.getData();
            String sourcePath = uri.toString();
            File myFile = new File(sourcePath);
            // Copies the picked content into the study material folder and returns the copy's
            // absolute path. It returns null when no file name can be taken from the URI.
            String path = getFilePathFromURI(StaffStudyMaterialActivity.this, uri);
            Log.d("ioooo",path);


            // The upload runs on the local copy, not on the content URI.
            getstudymaterial(path);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Builds a multipart request with user id, title, class id, subject, the file, and a timestamp
     * sent as fileName, and posts it. The response then either navigates away or shows a snackbar.
     */
    private void getstudymaterial(String filePath) {

        final CustomLoadingDialog loadingDialog = new CustomLoadingDialog(StaffStudyMaterialActivity.this);
        loadingDialog.show();

        // Current time in milliseconds since the epoch, as a decimal string. It is sent as the
        // fileName part, apart from the file's own name.
        String timeStamp = String.valueOf(Calendar.getInstance().getTimeInMillis());

        File file = new File(filePath);
        // The file body is sent with a wildcard media type rather than application/pdf.
        RequestBody requestFile = RequestBody.create(MediaType.parse("*/*"), file);
        RequestBody userid = RequestBody.create(okhttp3.MediaType.parse("text/plain"), prefManager.getString("userid",""));
         // The form field is named "file", and its filename is the local copy's name, which is the
         // last segment of the picked URI.
         MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        RequestBody fileName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), timeStamp);
        RequestBody materialTitle = RequestBody.create(okhttp3.MediaType.parse("text/plain"), et_studymat_title.getText().toString());
        // The classId part carries the class id that the class spinner listener stored from
        // getstudymaterialclass.
        RequestBody classId = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Objects.toString(studymaterialclassid, ""));
        // studymaterialsubjectid holds the subject text set by the subject spinner listener. It
        // stays null until a subject has been selected, and is then sent empty.
        RequestBody subjectName = RequestBody.create(okhttp3.MediaType.parse("text/plain"), Objects.toString(studymaterialsubjectid, ""));

        NetworkService service = NetworkClient.getClient().create(NetworkService.class);

        // The arguments go to getSaveStudyMaterial by position, so their order must match that
        // method's parameters.
        Call<ModelResponceSaveAssignment> call = service.getSaveStudyMaterial(userid,materialTitle,classId,subjectName,body,fileName);

        call.enqueue(new Callback<ModelResponceSaveAssignment>() {
            @Override
            public void onResponse(Call<ModelResponceSaveAssignment> call, Response<ModelResponceSaveAssignment> response) {

                if (response.body() != null) {
                    // Success needs a body status code of 200 and a non-null message. A 200 with
                    // no message goes to the snackbar branch.
                    if (response.body().getStatusCode().equals(200)) {

                        if (response.body().getMessage()!=null) {

                            loadingDialog.dismiss();

                            try {
                                // Parses the body's toString() as JSON. If that is not valid JSON,
                                // the exception is printed and the flow still reaches the toast
                                // and the navigation.
                                JSONObject jsonObject = new JSONObject(response.body().toString());
                                jsonObject.toString().replace("\\\\","");

                                if (jsonObject.getString("status").equals("true")){
                                    JSONArray ja_data = jsonObject.getJSONArray("data");
                                    for (int i=0;i<ja_data.length();i++)
                                    {
                                        JSONObject jsonObject1 = ja_data.getJSONObject(i);
                                        // When the data array has several entries, the loop leaves
                                        // url holding the last entry's pathToFile.
                                        url = jsonObject1.optString("pathToFile");
                                    }
                                }
                            }catch (JSONException e) {
                                e.printStackTrace();
                            }


                            Toast.makeText(StaffStudyMaterialActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();

                            // Finishing after starting StaffActivity removes this screen, so Back
                            // from the staff home does not come back here.
                            startActivity(new Intent(StaffStudyMaterialActivity.this, StaffActivity.class));
                            finish();

                        }else {
                            loadingDialog.dismiss();

                            //Snackbar Start
                            Snackbar snackbar = Snackbar
                                    .make(et_studymat_title, response.body().getMessage(), Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                            View sbView = snackbar.getView();
                            sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_black_1000));
                            TextView textView = sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));

                            snackbar.show();
                            //Snackbar End
                        }

                    }else {
                        // A non-200 status shows the server's message on a black snackbar and
                        // keeps the form open for another try.
                        loadingDialog.dismiss();

                        //Snackbar Start
                        Snackbar snackbar = Snackbar
                                .make(et_studymat_title, response.body().getMessage(), Snackbar.LENGTH_LONG);
                        snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_black_1000));
                        TextView textView = sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));

                        snackbar.show();
                        //Snackbar End
                    }
                }else {
                    // Retrofit leaves body() null for non-2xx HTTP responses, so those responses
                    // reach this generic message.
                    loadingDialog.dismiss();

                    //Snackbar Start
                    Snackbar snackbar = Snackbar
                            .make(et_studymat_title, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                    snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_black_1000));
                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));

                    snackbar.show();
                    //Snackbar End
                }
            }

            @Override
            public void onFailure(Call<ModelResponceSaveAssignment> call, Throwable t) {
                // Network or conversion failures get the same generic snackbar. The form stays as
                // it was.
                loadingDialog.dismiss();
                //Snackbar Start
                Snackbar snackbar = Snackbar
                        .make(et_studymat_title, "Something went wrong...!!", Snackbar.LENGTH_LONG);
                snackbar.setActionTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));
                View sbView = snackbar.getView();
                sbView.setBackgroundColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_black_1000));
                TextView textView = sbView.findViewById(R.id.snackbar_text);
                textView.setTextColor(ContextCompat.getColor(StaffStudyMaterialActivity.this, R.color.md_white_1000));

                snackbar.show();
                //Snackbar End
            }
        });

    }

    /**
     * Takes the file name from the URI, makes sure the target folder exists, and copies the
     * content there. Example: a URI path "/document/notes.pdf" gives "notes.pdf", copied to the
     * external storage root plus "/studymaterial_pdf/notes.pdf".
     */
    public static String getFilePathFromURI(Context context, Uri contentUri) {
        String fileName = getFileName(contentUri);
        File wallpaperDirectory = new File(
                Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY);
        if (!wallpaperDirectory.exists()) {
            // mkdirs also creates any missing parent directories.
            wallpaperDirectory.mkdirs();
        }

        File copyFile = null;

        // An empty or null name (for example, a path ending in '/') returns null without copying.
        if (!TextUtils.isEmpty(fileName)) {

            // A later pick with the same name truncates and overwrites the earlier copy, because
            // FileOutputStream opens the file without append.
            copyFile = new File(wallpaperDirectory +  File.separator + fileName);
            copy(context, contentUri, copyFile);
        } else
            return null;

        return copyFile.getAbsolutePath();
    }

    /**
     * Returns the text after the last '/' of the URI's decoded path. It returns null for a null
     * URI or a path with no '/'.
     */
    public static String getFileName(Uri uri) {
        String result = null;
        if (uri == null) {
            return null;
        } else {

            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                result = path.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Copy failures are logged and the partial copy is deleted. The caller still receives the
     * destination path, so the upload of the missing file then fails.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(srcUri);
            // When the resolver returns no stream, nothing is written and the destination file is
            // not created.
            if (inputStream == null)
                return;
            // Creates the destination file, or truncates it if it already exists.
            OutputStream outputStream = new FileOutputStream(dstFile);
            copystream(inputStream, outputStream);
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            dstFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
            dstFile.delete();
        }
    }

    /**
     * Copies in chunks of up to BUFFER_SIZE bytes until end of stream and returns the byte total.
     * Example: a 5000-byte source gives reads of 2048, 2048 and 904, so the method returns 5000.
     * The total is held in an int.
     */
    public static int copystream(InputStream inputStream, OutputStream outputStream) throws Exception,
            IOException {

        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(inputStream, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(outputStream, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            // Flushing writes the last partial buffer before the wrappers are closed.
            out.flush();
        } finally {
            // Close errors are logged and not rethrown. The finally block closes both wrappers,
            // and with them the underlying streams, even when a read or write throws.
            try {
                out.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
            try {
                in.close();
            } catch (IOException e) {
                Log.e(e.getMessage(), String.valueOf(e));
            }
        }
        return count;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // After finish(), execution still goes through the checks below. The home id matches none
        // of them, so it reaches super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home)
            finish();

        if (item.getItemId() == R.id.action_profile) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, MyProfileActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_message) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, MessageActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_event) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, EventActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, SettingsActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_posts) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, PostActivity.class));
            return true;
        }  else if (item.getItemId() == R.id.action_assignment) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, AssignmentActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_material) {
            startActivity(new Intent(StaffStudyMaterialActivity.this, MaterialActivity.class));
            return true;
        } else if (item.getItemId() == R.id.action_logout) {
            createAndShowDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for confirmation in a DialogSheet. OK opens logoutActivity and shows a toast, and
     * cancel closes the sheet. This activity is not finished on either path.
     */
    private void createAndShowDialog() {
        new DialogSheet(this)
                .setTitle(R.string.app_name)
                .setMessage("Are You Sure You want to log out from the application...!!!")
                .setPositiveButton(android.R.string.ok, new DialogSheet.OnPositiveClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(StaffStudyMaterialActivity.this, logoutActivity.class));
                        Toast.makeText(StaffStudyMaterialActivity.this, "You Session are logged out ..!!", Toast.LENGTH_SHORT).show();

                    }

                }).setNegativeButton(android.R.string.cancel, null)
                .show();

    }
}
