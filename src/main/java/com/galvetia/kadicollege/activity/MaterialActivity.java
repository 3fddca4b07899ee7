package com.galvetia.kadicollege.activity;

import com.galvetia.kadicollege.model.ModelResponseAssignmentList;
import com.galvetia.kadicollege.retrofit.NetworkService;

import retrofit2.Call;

/**
 * The user's study material (title, subject, date): a student's class's, or what a staff member
 * uploaded. It is the assignment list (same layout and rows, each file link opening the file in
 * Document_view); only the call differs.
 */
public class MaterialActivity extends AssignmentActivity {

    /**
     * Only the request differs; the response must have the assignment list's shape.
     */
    @Override
    Call<ModelResponseAssignmentList> listCall(NetworkService service, String userid) {
        return service.getMaterialList(userid);
    }
}
