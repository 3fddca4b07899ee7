/*
 * Tests the certificate hub and its request forms against the stub server. One test opens the hub
 * from home and checks that each hub button starts its form. The others sign a user in and wait
 * for the name prefill and every spinner to load (open). They then fill the form (fill), submit
 * it, and compare the stored request with the values they entered (submitAndCheck). view finds
 * views by resource name, so one set of id names plus a per-form suffix serves every form. Every
 * read or change of server.data() here is made while holding its lock.
 */
package com.galvetia.kadicollege.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.galvetia.kadicollege.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The certificate hub and its five request forms.
 */
public class CertificateTest extends ServerTest {

    /** Each spinner's id (without the form's suffix), the seed section it lists and the request field it fills. */
    private static final String[][] LISTS = {
            {"abc_spn_classsem", "certificateClasses", "className"},
            {"abc_spn_duringyear", "certificateYearRanges", "yearRange"},
            {"abc_spn_passedsem", "certificatePassedClasses", "passedClass"},
            {"abc_spn_month", "certificateMonths", "month"},
            {"abc_spn_selectyear", "certificateYears", "year"},
            {"abc_spn_totalatamp", "certificateAttempts", "attempt"},
            {"abc_spn_passedclass", "certificateGrades", "grade"}};

    /** The typed fields of the longer forms: view id (%d = row, then the suffix) and request field. */
    private static final String[][] TYPED = {
            {"year%dbonafide", "year%d"}, {"class%dbonafide", "class%d"},
            {"f_term%dbonafide", "firstTerm%d"}, {"s_term%dbonafide", "secondTerm%d"}};

    /**
     * Home's certificates button must start the hub, and the hub is then built from that intent.
     */
    @Test
    public void homeOpensTheHubAndTheHubOpensEachForm() {
        signIn("S1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.btn_certificates).performClick();
        CertificateActivity hub = Robolectric.buildActivity(CertificateActivity.class, nextStarted(home)).setup().get();

        // buttons and forms are parallel arrays: button i must start form i.
        int[] buttons = {R.id.btn_Bonafide, R.id.btn_Character, R.id.btn_No_Object, R.id.btn_Trial, R.id.btn_CGPA_Percentage};
        Class<?>[] forms = {BonafideCertificateActivity.class, CharacterCertificateActivity.class,
                NoObjectCertificateActivity.class, TrialCertificateActivity.class, CGPAPercentageCertificateActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            assertEquals(forms[i].getName(), nextStarted(hub).getComponent().getClassName());
        }
    }

    @Test
    public void bonafideRequestIsStored() {
        // The bonafide form's ids carry no suffix.
        submitAndCheck(BonafideCertificateActivity.class, "", "S1001", "bonafide", "Bonafide certificate request sent");
    }

    @Test
    public void characterRequestIsStored() {
        submitAndCheck(CharacterCertificateActivity.class, "_character", "S1002", "character", "Character certificate request sent");
    }

    @Test
    public void noObjectionRequestIsStored() {
        submitAndCheck(NoObjectCertificateActivity.class, "_noobject", "S1003", "noobject", "No objection certificate request sent");
    }

    @Test
    public void trialRequestIsStored() {
        submitAndCheck(TrialCertificateActivity.class, "_trial", "S1001", "trial", "Trial certificate request sent");
    }

    @Test
    public void cgpaPercentageRequestIsStored() {
        // The CGPA form is looked up with the same "_trial" suffix as the trial form, so fill
        // treats it like that form: no typed rows and no date of birth.
        submitAndCheck(CGPAPercentageCertificateActivity.class, "_trial", "S1003", "cgpa", "CGPA / percentage certificate request sent");
    }

    @Test
    public void emptyFieldShowsTheFormsMessageAndSendsNothing() {
        BonafideCertificateActivity form = open(BonafideCertificateActivity.class, "", "S1001");
        // With withDate false the date of birth stays empty, which is the field this test leaves
        // blank.
        fill(form, "", false);
        form.findViewById(R.id.btn_Bonafide_submit).performClick();
        assertEquals("Please Enter His / Her date of birth as entered in the college register is", snackbarText(form));
        // A rejected form starts no activity and adds nothing to certificateRequests.
        assertNull(shadowOf(form).getNextStartedActivity());
        synchronized (server.data()) {
            assertEquals(0, server.data().getAsJsonArray("certificateRequests").size());
        }
    }

    @Test
    public void aListThatCameBackEmptyIsAskedForAndNothingIsSent() {
        synchronized (server.data()) {
            // The class list is emptied before any form opens, so every form's class spinner comes
            // back with no entries.
            server.data().add("certificateClasses", new JsonArray());
        }
        List<Class<? extends Activity>> forms = Arrays.asList(BonafideCertificateActivity.class, CharacterCertificateActivity.class,
                NoObjectCertificateActivity.class, TrialCertificateActivity.class);
        String[] suffixes = {"", "_character", "_noobject", "_trial"};
        for (int i = 0; i < forms.size(); i++) {
            signIn("S1001");
            Activity form = Robolectric.buildActivity(forms.get(i)).setup().get();
            String suffix = suffixes[i];
            // Only the name prefill is awaited here, unlike open, which also waits for every
            // spinner's adapter and checks each against a non-empty seed.
            waitUntil(() -> ((EditText) view(form, "et_bona_fullname" + suffix)).length() > 0);
            settle();
            view(form, "btn_Bonafide_submit" + suffix).performClick();
            // All four forms show the same message when the class is missing.
            assertEquals("Please Select is / was bonafied student of this college in", snackbarText(form));
        }
        synchronized (server.data()) {
            assertEquals(0, server.data().getAsJsonArray("certificateRequests").size());
        }
    }

    /** Opens the form as the user, fills it, submits it; checks the stored request, the toast and the way home. */
    private void submitAndCheck(Class<? extends Activity> formClass, String suffix, String userid, String kind, String message) {
        Activity form = open(formClass, suffix, userid);
        // withDate is true for every suffix but "_trial", so only the trial-suffixed forms are
        // submitted without a date of birth.
        JsonObject expected = fill(form, suffix, !suffix.equals("_trial"));
        // The stored request must match field for field, including "CR1" as the id of the first
        // request, the kind, and the submitting user.
        expected.addProperty("id", "CR1");
        expected.addProperty("kind", kind);
        expected.addProperty("userid", userid);

        view(form, "btn_Bonafide_submit" + suffix).performClick();
        // A successful submit goes back to HomeActivity, shows the form's toast, and finishes the
        // form.
        assertEquals(HomeActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        synchronized (server.data()) {
            JsonArray stored = server.data().getAsJsonArray("certificateRequests");
            assertEquals(1, stored.size());
            assertEquals(expected, stored.get(0));
        }
    }

    /** Opens the form as the user and waits for the prefill and the lists; checks both against the server's data. */
    private <T extends Activity> T open(Class<T> formClass, String suffix, String userid) {
        // The user must be signed in before the form is built, because the form prefills from that
        // user.
        signIn(userid);
        T form = Robolectric.buildActivity(formClass).setup().get();
        EditText name = view(form, "et_bona_fullname" + suffix);
        // Waits until every listed spinner for this suffix has an adapter and the name field is
        // non-empty.
        waitUntil(() -> {
            for (String[] list : LISTS) {
                if (((Spinner) view(form, list[0] + suffix)).getAdapter() == null) return false;
            }
            return name.length() > 0;
        });
        synchronized (server.data()) {
            // The prefilled name must equal the user's name in the server's data.
            assertEquals(server.userById(userid).get("name").getAsString(), name.getText().toString());
            for (String[] list : LISTS) {
                Spinner spinner = view(form, list[0] + suffix);
                JsonArray seed = server.data().getAsJsonArray(list[1]);
                // Each spinner must hold its seed section's entries, in the same count and order.
                assertEquals(seed.size(), spinner.getCount());
                for (int i = 0; i < seed.size(); i++) assertEquals(seed.get(i).getAsString(), spinner.getItemAtPosition(i));
            }
        }
        // S1003 expects a two-subject string; every other user here (S1001, S1002) expects the
        // three-subject string.
        String subject = userid.equals("S1003") ? "Computer Networks, Object Oriented Programming with Java"
                : "Programming in C, Mathematics, Communication Skills";
        assertEquals(subject, ((EditText) view(form, "et_bona_subjects" + suffix)).getText().toString());
        return form;
    }

    /** Picks the last entry of every list and types the other fields; with withDate the date of birth too. Returns the values as the request should carry them. */
    private JsonObject fill(Activity form, String suffix, boolean withDate) {
        JsonObject values = new JsonObject();
        for (String[] list : LISTS) {
            Spinner spinner = view(form, list[0] + suffix);
            // Picks the last entry; its text is recorded under the request field the list fills.
            spinner.setSelection(spinner.getCount() - 1);
            values.addProperty(list[2], (String) spinner.getSelectedItem());
        }
        // Advances the main looper 100 ms so that work posted by the selections runs before the
        // text fields are set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((EditText) view(form, "et_bona_fullname" + suffix)).setText("Aarav R. Patel");
        values.addProperty("fullName", "Aarav R. Patel");
        // The subject is sent as prefilled, so it is read back from the field rather than typed.
        values.addProperty("subject", ((EditText) view(form, "et_bona_subjects" + suffix)).getText().toString());
        // Trial-suffixed forms have only the lists, name and subject, so they return here.
        if (suffix.equals("_trial")) return values;

        for (int row = 1; row <= 3; row++) {
            for (String[] typed : TYPED) {
                // Drops the trailing "%d" from the request field and appends the row, e.g.
                // "firstTerm%d" with row 2 gives "firstTerm 2", stored under "firstTerm2".
                String text = typed[1].substring(0, typed[1].length() - 2) + " " + row;
                // Only the first year field's id has an underscore: row 1 gives "year1bonafide",
                // which becomes "year1_bonafide", while "year2bonafide" and the other prefixes
                // stay as formatted.
                String id = String.format(typed[0], row).replace("year1", "year1_");
                ((EditText) view(form, id + suffix)).setText(text);
                values.addProperty(String.format(typed[1], row), text);
            }
        }
        // Each entry is the view id, the request field and the text typed.
        String[][] more = {{"participatedbonafide", "participatedIn", "Inter-college cricket"},
                {"universitybonafide", "memberOf", "University"}, {"teambonafide", "teamIn", "Cricket"}};
        for (String[] field : more) {
            ((EditText) view(form, field[0] + suffix)).setText(field[2]);
            values.addProperty(field[1], field[2]);
        }
        if (withDate) {
            view(form, "et_abc_datepicker" + suffix).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // DatePicker months are zero-based, so 2 is March; the request carries the date
            // unpadded as "2005-3-5".
            picker.updateDate(2005, 2, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs the work posted by the positive button so the chosen date reaches the form
            // before the values are returned.
            shadowOf(Looper.getMainLooper()).idle();
            values.addProperty("dateOfBirth", "2005-3-5");
        }
        return values;
    }

    /**
     * Turns an id name into the app's resource id and casts the view to whatever type the caller
     * assigns it to.
     */
    @SuppressWarnings("unchecked")
    private static <V extends View> V view(Activity activity, String idName) {
        return (V) activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }
}
