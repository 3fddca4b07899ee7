/*
 * Checks the staff study material form end to end. openForm signs in as T2002, grants the storage
 * permissions and waits for the two classes. A test then picks a class and a subject, and
 * submitWithPdf answers the picker the form starts with a content Uri whose bytes are registered
 * on the shadow content resolver. The test checks the material the server stored and the bytes
 * served at its fileUrl, then that MaterialActivity lists it both for the uploader and for a
 * student. The other tests check what is refused before an upload and the button that opens
 * MaterialActivity.
 */
package com.galvetia.kadicollege.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Study material: a PDF picked with the system picker is uploaded and stored for the chosen class and subject,
 * and MaterialActivity lists it for the uploader and for the students of that class.
 */
public class StaffStudyMaterialTest extends ScreenTest {

    private StaffStudyMaterialActivity openForm() {
        signIn("T2002");
        // The permissions are granted on the application before the form is built, so the form
        // finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        StaffStudyMaterialActivity form = Robolectric.buildActivity(StaffStudyMaterialActivity.class).setup().get();
        // The form also asks for the subjects of no class, and that empty reply may come last: tests
        // that need the subjects pick a class after this.
        waitUntil(() -> spinner(form, R.id.spn_studymat_class).getCount() == 2);
        settle();
        return form;
    }

    private static Spinner spinner(Activity activity, int id) {
        return (Spinner) activity.findViewById(id);
    }

    @Test
    public void pickedPdfIsUploadedAndStoredForTheClassAndSubject() throws Exception {
        StaffStudyMaterialActivity form = openForm();
        settle();
        // Picking class position 1 makes the form ask for that class's subjects, and settle lets
        // that reply land before the subject spinner is read.
        spinner(form, R.id.spn_studymat_class).setSelection(1);
        settle();
        assertEquals("Computer Networks", spinner(form, R.id.spn_studymat_subject).getItemAtPosition(0));
        spinner(form, R.id.spn_studymat_subject).setSelection(1);
        settle();
        // Subject position 1 puts the subject's name, not an id, into studymaterialsubjectid, and
        // that name is what gets stored as subject.
        assertEquals("Object Oriented Programming with Java", form.studymaterialsubjectid);
        // A class the server adds meanwhile at the top of its list; the upload keeps the picked one.
        synchronized (server.data()) {
            // Putting C9 in front shifts every class down by one, so position 1 now names a
            // different class. The stored classId must still be C3, which shows the upload uses
            // the class picked earlier and does not look it up again by position.
            JsonArray classes = new JsonArray();
            JsonObject added = new JsonObject();
            added.addProperty("id", "C9");
            classes.add(added);
            classes.addAll(server.data().getAsJsonArray("classes"));
            server.data().add("classes", classes);
        }
        byte[] pdf = "%PDF-1.4 Java notes".getBytes(StandardCharsets.UTF_8);
        submitWithPdf(form, "Java notes", pdf);

        // A finished upload starts StaffActivity.
        assertEquals(StaffActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        String fileUrl;
        synchronized (server.data()) {
            JsonArray materials = server.data().getAsJsonArray("materials");
            JsonObject material = materials.get(materials.size() - 1).getAsJsonObject();
            assertEquals("T2002", material.get("userid").getAsString());
            assertEquals("Java notes", material.get("title").getAsString());
            assertEquals("C3", material.get("classId").getAsString());
            assertEquals("Object Oriented Programming with Java", material.get("subject").getAsString());
            // The stored file name is the last path segment of the picked Uri.
            assertEquals("oop-notes.pdf", material.get("fileName").getAsString());
            fileUrl = material.get("fileUrl").getAsString();
        }
        // The file is fetched back from fileUrl and must match the picked bytes exactly.
        try (InputStream in = new URL(fileUrl).openStream()) {
            assertArrayEquals(pdf, in.readAllBytes());
        }

        // The list is checked both for the uploader and for S1003, a student of the class.
        for (String userid : new String[]{"T2002", "S1003"}) {
            signIn(userid);
            RecyclerView list = Robolectric.buildActivity(MaterialActivity.class).setup().get().findViewById(R.id.rvAssignment);
            rowCount(list);
            // The new material is the last row of each list.
            assertEquals("Java notes", text(row(list, list.getAdapter().getItemCount() - 1), R.id.tv_assignment_title));
        }
    }

    /** Types the title, submits and picks a PDF with the given bytes in the picker the form opens. */
    private void submitWithPdf(StaffStudyMaterialActivity form, String title, byte[] pdf) {
        ((EditText) form.findViewById(R.id.et_studymat_title)).setText(title);
        // A submit with a title opens the picker first, and the upload happens only once the
        // picker's result comes back.
        form.findViewById(R.id.btn_studymat_submit).performClick();
        Intent picker = nextStarted(form);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("application/pdf", picker.getType());
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/oop-notes.pdf");
        // The Uri's bytes must be registered before the result is delivered, because the form
        // reads them through its content resolver when it handles the result.
        shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pdf));
        // receiveResult delivers the result to the form as if the picker had returned this Uri.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aSubjectListThatCameBackEmptyGetsTheServersAnswer() {
        // The subjects section is emptied before the form opens, so the subject spinner stays
        // empty and the submit is refused with the text shown.
        emptySection("subjects");
        StaffStudyMaterialActivity form = openForm();
        submitWithPdf(form, "Java notes", "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        assertEquals("Please select a subject", snackbarText(form));
    }

    @Test
    public void myMaterialButtonOpensMaterialActivity() {
        StaffStudyMaterialActivity form = openForm();
        form.findViewById(R.id.btn_sa_studymaterialo).performClick();
        assertEquals(MaterialActivity.class.getName(), nextStarted(form).getComponent().getClassName());
    }

    @Test
    public void emptyTitleIsRefusedBeforeThePicker() {
        StaffStudyMaterialActivity form = openForm();
        form.findViewById(R.id.btn_studymat_submit).performClick();
        assertEquals("Please Enter Study Material Title", snackbarText(form));
        // An empty title is refused with a snackbar, and no activity is started, so the picker
        // never opens.
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
