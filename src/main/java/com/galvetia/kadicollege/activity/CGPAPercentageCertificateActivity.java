package com.galvetia.kadicollege.activity;

import com.galvetia.kadicollege.model.ModelResponcebonafidecerty;
import com.galvetia.kadicollege.retrofit.NetworkService;

import retrofit2.Call;

/**
 * Form screen for requesting a CGPA / percentage certificate. It is the trial-certificate form
 * (same layout, prefill, lists and checks); only the submit call differs.
 */
public class CGPAPercentageCertificateActivity extends TrialCertificateActivity {

    /**
     * Only the endpoint differs; the inherited form passes every field unchanged and in the same
     * order.
     */
    @Override
    Call<ModelResponcebonafidecerty> submitCall(NetworkService service, String userid, String fullName, String className,
            String yearRange, String passedClass, String month, String year, String attempt, String grade, String subject) {
        return service.getcgpacerty(userid, fullName, className, yearRange, passedClass, month, year, attempt, grade, subject);
    }
}
