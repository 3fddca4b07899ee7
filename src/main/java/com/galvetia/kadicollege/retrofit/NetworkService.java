/*
 * Declares each server call as a Retrofit method; a Retrofit instance such as
 * NetworkClient.getClient() builds the implementation. Each call posts to the base URL plus the
 * @POST path, and Gson turns the JSON body into the Call's reply type. Form-encoded methods send
 * each @Field argument as a name=value pair, and the single multipart method sends its @Part
 * arguments as body parts. Most calls carry the user id as userid. Several reply types are shared
 * across endpoints, so changing one model class changes how every endpoint that uses it is read.
 * The caller runs or enqueues each returned Call.
 */
package com.galvetia.kadicollege.retrofit;

import com.galvetia.kadicollege.model.ModelResponceAddAttendance;
import com.galvetia.kadicollege.model.ModelResponceCollegeFeedback;
import com.galvetia.kadicollege.model.ModelResponceLeaveapprove;
import com.galvetia.kadicollege.model.ModelResponceLikepost;
import com.galvetia.kadicollege.model.ModelResponceNotificationlist;
import com.galvetia.kadicollege.model.ModelResponceSaveAssignment;
import com.galvetia.kadicollege.model.ModelResponceSaveCollegeFeedback;
import com.galvetia.kadicollege.model.ModelResponceStaffCreatePost;
import com.galvetia.kadicollege.model.ModelResponceUpdateProfile;
import com.galvetia.kadicollege.model.ModelResponcebonafidecerty;
import com.galvetia.kadicollege.model.ModelResponcegetProfile;
import com.galvetia.kadicollege.model.ModelResponseAssignmentList;
import com.galvetia.kadicollege.model.ModelResponseAttendanceView;
import com.galvetia.kadicollege.model.ModelResponseAvailableLeaveBalance;
import com.galvetia.kadicollege.model.ModelResponseCheckLogin;
import com.galvetia.kadicollege.model.ModelResponseDuringLeaveList;
import com.galvetia.kadicollege.model.ModelResponseEventList;
import com.galvetia.kadicollege.model.ModelResponseLeaveDays;
import com.galvetia.kadicollege.model.ModelResponseLeaveList;
import com.galvetia.kadicollege.model.ModelResponseLeaveRequestTo;
import com.galvetia.kadicollege.model.ModelResponseLeaveType;
import com.galvetia.kadicollege.model.ModelResponseLogin;
import com.galvetia.kadicollege.model.ModelResponseMessageList;
import com.galvetia.kadicollege.model.ModelResponseMyProfile;
import com.galvetia.kadicollege.model.ModelResponseNotificationList;
import com.galvetia.kadicollege.model.ModelResponsePostList;
import com.galvetia.kadicollege.model.ModelResponseQuizQuestions;
import com.galvetia.kadicollege.model.ModelResponseQuizSubjectList;
import com.galvetia.kadicollege.model.ModelResponseStaffDailyDiaryList;
import com.galvetia.kadicollege.model.ModelResponseStaffPersonalMessageList;
import com.galvetia.kadicollege.model.ModelResponseStaffSyllabus;
import com.galvetia.kadicollege.model.ModelResponseStaffTimeTable;
import com.galvetia.kadicollege.model.ModelResponseStaffToDoList;
import com.galvetia.kadicollege.model.ModelResponseStaffVideolacture;
import com.galvetia.kadicollege.model.ModelResponseStudentMessageList;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialClass;
import com.galvetia.kadicollege.model.ModelResponseStudyMaterialSubject;
import com.galvetia.kadicollege.model.ModelResponsebonafidecertificate;
import com.galvetia.kadicollege.model.ModelResponsecollegefeedback;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** The app's HTTP API: every call is a POST to the base URL + path, answered with JSON. */
public interface NetworkService {

    // Login

    @FormUrlEncoded
    @POST("getLogin")
    Call<ModelResponseLogin> getLogin(@Field("username") String username, @Field("password") String password);

    // Student: messages, notifications, posts, profile

    @FormUrlEncoded
    @POST("getMessageList")
    Call<ModelResponseMessageList> getMessageList(@Field("userid") String userid);

    /**
     * Student notifications parse into ModelResponceNotificationlist. That is a different class
     * from the ModelResponseNotificationList used by getStaffNotificationlist, and the two
     * spellings are not interchangeable.
     */
    @FormUrlEncoded
    @POST("getNotificationlist")
    Call<ModelResponceNotificationlist> getNotificationlist(@Field("userid") String userid);

    /**
     * Reply data is a List<ModelPostlist>. Callers should allow for null data, since Gson leaves
     * it null when the key is missing.
     */
    @FormUrlEncoded
    @POST("getpostList")
    Call<ModelResponsePostList> getpostList(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("getpostlikes")
    Call<ModelResponceLikepost> getpostlikes(@Field("userid") String userid, @Field("postid") String postid);

    /**
     * Profile for the given user, parsed into ModelResponseMyProfile, which is distinct from the
     * ModelResponcegetProfile used by the answer-saving calls.
     */
    @FormUrlEncoded
    @POST("getmyprofile")
    Call<ModelResponseMyProfile> getmyprofile(@Field("userid") String userid);

    // Events, assignments and study material (the options menu's screens)

    @FormUrlEncoded
    @POST("getEventList")
    Call<ModelResponseEventList> getEventList(@Field("userid") String userid);

    /**
     * Shares ModelResponseAssignmentList with getMaterialList, so a field change in that class
     * affects both calls.
     */
    @FormUrlEncoded
    @POST("getAssignmentList")
    Call<ModelResponseAssignmentList> getAssignmentList(@Field("userid") String userid);

    /**
     * Material list read through the assignment-list reply type; only the path differs from
     * getAssignmentList.
     */
    @FormUrlEncoded
    @POST("getMaterialList")
    Call<ModelResponseAssignmentList> getMaterialList(@Field("userid") String userid);

    // Certificates

    @FormUrlEncoded
    @POST("getbonafideadddata")
    Call<ModelResponsebonafidecertificate> getbonafideadddata(@Field("userid") String userid);

    /**
     * Overloaded with the 26-argument getbonafidecerty below. Java picks this one-argument form by
     * argument count, and it posts to getbonafidecerty, not savebonafidecerty.
     */
    @FormUrlEncoded
    @POST("getbonafidecerty")
    Call<ModelResponsebonafidecertificate> getbonafidecerty(@Field("userid") String userid);

    /**
     * Posts only userid, like the other certificate lookups. All eight lookups share
     * ModelResponsebonafidecertificate, so that one class sets the reply's shape.
     */
    @FormUrlEncoded
    @POST("getbonafideyearrange")
    Call<ModelResponsebonafidecertificate> getbonafideyearrange(@Field("userid") String userid);

    /**
     * Only the path string decides the URL; renaming this Java method changes nothing on the wire.
     */
    @FormUrlEncoded
    @POST("getbonafideyear")
    Call<ModelResponsebonafidecertificate> getbonafideyear(@Field("userid") String userid);

    /**
     * A reply with no data key leaves getData() null, so check it before reading any list.
     */
    @FormUrlEncoded
    @POST("getbonafidecertypassed")
    Call<ModelResponsebonafidecertificate> getbonafidecertypassed(@Field("userid") String userid);

    /**
     * Same request and reply shape as the other one-field certificate calls; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("getbonafidemonthcerty")
    Call<ModelResponsebonafidecertificate> getbonafidemonthcerty(@Field("userid") String userid);

    /**
     * Retrofit sends the path exactly as written, so getbonafideattempcerty must match the server
     * route character for character.
     */
    @FormUrlEncoded
    @POST("getbonafideattempcerty")
    Call<ModelResponsebonafidecertificate> getbonafideattempcerty(@Field("userid") String userid);

    @FormUrlEncoded
    @POST("getbonafpassedgradeeeecerty")
    Call<ModelResponsebonafidecertificate> getbonafpassedgradeeeecerty(@Field("userid") String userid);

    /**
     * Posts to savebonafidecerty even though the Java name is getbonafidecerty. Retrofit sends all
     * 26 arguments as form fields in parameter order and skips any that are null. So callers can
     * pass null for unused sections such as year3 through secondTerm3.
     */
    @FormUrlEncoded
    @POST("savebonafidecerty")
    Call<ModelResponcebonafidecerty> getbonafidecerty(@Field("userid") String userid,
            @Field("fullName") String fullName,
            @Field("className") String className,
            @Field("yearRange") String yearRange,
            @Field("passedClass") String passedClass,
            @Field("month") String month,
            @Field("year") String year,
            @Field("attempt") String attempt,
            @Field("grade") String grade,
            @Field("subject") String subject,
            @Field("year1") String year1,
            @Field("class1") String class1,
            @Field("firstTerm1") String firstTerm1,
            @Field("secondTerm1") String secondTerm1,
            @Field("year2") String year2,
            @Field("class2") String class2,
            @Field("firstTerm2") String firstTerm2,
            @Field("secondTerm2") String secondTerm2,
            @Field("year3") String year3,
            @Field("class3") String class3,
            @Field("firstTerm3") String firstTerm3,
            @Field("secondTerm3") String secondTerm3,
            @Field("dateOfBirth") String dateOfBirth,
            @Field("participatedIn") String participatedIn,
            @Field("memberOf") String memberOf,
            @Field("teamIn") String teamIn);

    /**
     * Takes the same 26 fields, in the same order, as the savebonafidecerty call; only the path
     * differs. The three signatures are declared separately, so a change to one does not carry
     * over to the others.
     */
    @FormUrlEncoded
    @POST("getCharactercerty")
    Call<ModelResponcebonafidecerty> getCharactercerty(@Field("userid") String userid,
            @Field("fullName") String fullName,
            @Field("className") String className,
            @Field("yearRange") String yearRange,
            @Field("passedClass") String passedClass,
            @Field("month") String month,
            @Field("year") String year,
            @Field("attempt") String attempt,
            @Field("grade") String grade,
            @Field("subject") String subject,
            @Field("year1") String year1,
            @Field("class1") String class1,
            @Field("firstTerm1") String firstTerm1,
            @Field("secondTerm1") String secondTerm1,
            @Field("year2") String year2,
            @Field("class2") String class2,
            @Field("firstTerm2") String firstTerm2,
            @Field("secondTerm2") String secondTerm2,
            @Field("year3") String year3,
            @Field("class3") String class3,
            @Field("firstTerm3") String firstTerm3,
            @Field("secondTerm3") String secondTerm3,
            @Field("dateOfBirth") String dateOfBirth,
            @Field("participatedIn") String participatedIn,
            @Field("memberOf") String memberOf,
            @Field("teamIn") String teamIn);

    /**
     * Third copy of the 26-field form, posted to getnoobjectcerty. Argument order matters: every
     * parameter is a String, so swapping two still compiles without warning.
     */
    @FormUrlEncoded
    @POST("getnoobjectcerty")
    Call<ModelResponcebonafidecerty> getnoobjectcerty(@Field("userid") String userid,
            @Field("fullName") String fullName,
            @Field("className") String className,
            @Field("yearRange") String yearRange,
            @Field("passedClass") String passedClass,
            @Field("month") String month,
            @Field("year") String year,
            @Field("attempt") String attempt,
            @Field("grade") String grade,
            @Field("subject") String subject,
            @Field("year1") String year1,
            @Field("class1") String class1,
            @Field("firstTerm1") String firstTerm1,
            @Field("secondTerm1") String secondTerm1,
            @Field("year2") String year2,
            @Field("class2") String class2,
            @Field("firstTerm2") String firstTerm2,
            @Field("secondTerm2") String secondTerm2,
            @Field("year3") String year3,
            @Field("class3") String class3,
            @Field("firstTerm3") String firstTerm3,
            @Field("secondTerm3") String secondTerm3,
            @Field("dateOfBirth") String dateOfBirth,
            @Field("participatedIn") String participatedIn,
            @Field("memberOf") String memberOf,
            @Field("teamIn") String teamIn);

    /**
     * Sends only the first ten fields of the longer forms, userid through subject, with no year,
     * class, term or activity fields.
     */
    @FormUrlEncoded
    @POST("gettrailcerty")
    Call<ModelResponcebonafidecerty> gettrailcerty(@Field("userid") String userid,
            @Field("fullName") String fullName,
            @Field("className") String className,
            @Field("yearRange") String yearRange,
            @Field("passedClass") String passedClass,
            @Field("month") String month,
            @Field("year") String year,
            @Field("attempt") String attempt,
            @Field("grade") String grade,
            @Field("subject") String subject);

    /**
     * Same ten-field request as gettrailcerty, posted to getcgpacerty. Both answer with
     * ModelResponcebonafidecerty, like the longer forms.
     */
    @FormUrlEncoded
    @POST("getcgpacerty")
    Call<ModelResponcebonafidecerty> getcgpacerty(@Field("userid") String userid,
            @Field("fullName") String fullName,
            @Field("className") String className,
            @Field("yearRange") String yearRange,
            @Field("passedClass") String passedClass,
            @Field("month") String month,
            @Field("year") String year,
            @Field("attempt") String attempt,
            @Field("grade") String grade,
            @Field("subject") String subject);

    // Feedback

    @FormUrlEncoded
    @POST("getCollegeFeedbackList")
    Call<ModelResponceCollegeFeedback> getCollegeFeedbackList(@Field("type") String type);

    /**
     * Saves one answer per call, keyed by userid and questionId, so a full questionnaire takes one
     * call per question.
     */
    @FormUrlEncoded
    @POST("getSaveCollegeFeedback")
    Call<ModelResponceSaveCollegeFeedback> getSaveCollegeFeedback(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("answer") String answer);

    /**
     * The professor list is parsed with ModelResponseDuringLeaveList, the same type as
     * getduringleave and getprofessor, so all three share that class's fields.
     */
    @FormUrlEncoded
    @POST("getprofessorfeedback")
    Call<ModelResponseDuringLeaveList> getprofessorfeedback(@Field("userid") String userid);

    /**
     * Keyed by userid and professorId. The reply's Data has status, id and question fields, read
     * through ModelResponsecollegefeedback.
     */
    @FormUrlEncoded
    @POST("getcollgproffeedback")
    Call<ModelResponsecollegefeedback> getcollgproffeedback(@Field("userid") String userid,
            @Field("professorId") String professorId);

    /**
     * Same two fields and reply type as getcollgproffeedback, under another path. Its Data can
     * hold a question with up to five option texts.
     */
    @FormUrlEncoded
    @POST("getcollgfeedbackquestionprof")
    Call<ModelResponsecollegefeedback> getcollgfeedbackquestionprof(@Field("userid") String userid,
            @Field("professorId") String professorId);

    /**
     * Five endpoints, A to E, share these four fields and differ only in the path string. Each
     * reply is parsed as ModelResponcegetProfile.
     */
    @FormUrlEncoded
    @POST("getprofessorsaveansA")
    Call<ModelResponcegetProfile> getprofessorsaveansA(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("professorId") String professorId,
            @Field("answer") String answer);

    /**
     * B variant; the request is identical to getprofessorsaveansA apart from the path.
     */
    @FormUrlEncoded
    @POST("getprofessorsaveansB")
    Call<ModelResponcegetProfile> getprofessorsaveansB(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("professorId") String professorId,
            @Field("answer") String answer);

    /**
     * Same request as the A and B variants, sent to the C path.
     */
    @FormUrlEncoded
    @POST("getprofessorsaveansC")
    Call<ModelResponcegetProfile> getprofessorsaveansC(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("professorId") String professorId,
            @Field("answer") String answer);

    /**
     * D path; the fields and reply type are the same as for the other professor answer saves.
     */
    @FormUrlEncoded
    @POST("getprofessorsaveansD")
    Call<ModelResponcegetProfile> getprofessorsaveansD(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("professorId") String professorId,
            @Field("answer") String answer);

    /**
     * E path. The quiz and exam answer saves have no E variant, but this feedback set has one.
     */
    @FormUrlEncoded
    @POST("getprofessorsaveansE")
    Call<ModelResponcegetProfile> getprofessorsaveansE(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("professorId") String professorId,
            @Field("answer") String answer);

    /**
     * Same reply type as the quiz getsubject call, ModelResponseQuizSubjectList, so both read a
     * list of ModelQuizSubjectList.
     */
    @FormUrlEncoded
    @POST("getsubjectsyll")
    Call<ModelResponseQuizSubjectList> getsubjectsyll(@Field("userid") String userid);

    /**
     * Syllabus counterpart of getcollgproffeedback: subjectId replaces professorId, and the reply
     * type is shared.
     */
    @FormUrlEncoded
    @POST("getcollgsyllafeedback")
    Call<ModelResponsecollegefeedback> getcollgsyllafeedback(@Field("userid") String userid,
            @Field("subjectId") String subjectId);

    /**
     * Syllabus counterpart of getcollgfeedbackquestionprof, keyed by userid and subjectId.
     */
    @FormUrlEncoded
    @POST("getcollgfeedbackquestionsylla")
    Call<ModelResponsecollegefeedback> getcollgfeedbackquestionsylla(@Field("userid") String userid,
            @Field("subjectId") String subjectId);

    /**
     * Five syllabus answer saves, A to E, mirror the professor ones with subjectId in place of
     * professorId.
     */
    @FormUrlEncoded
    @POST("getcollgesaveanssyllabusA")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusA(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("subjectId") String subjectId,
            @Field("answer") String answer);

    /**
     * B path; same four fields as getcollgesaveanssyllabusA.
     */
    @FormUrlEncoded
    @POST("getcollgesaveanssyllabusB")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusB(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("subjectId") String subjectId,
            @Field("answer") String answer);

    /**
     * C path; same four fields and ModelResponcegetProfile reply.
     */
    @FormUrlEncoded
    @POST("getcollgesaveanssyllabusC")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusC(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("subjectId") String subjectId,
            @Field("answer") String answer);

    /**
     * D path; the request is identical to the other syllabus answer saves.
     */
    @FormUrlEncoded
    @POST("getcollgesaveanssyllabusD")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusD(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("subjectId") String subjectId,
            @Field("answer") String answer);

    /**
     * E path; the last of the five syllabus answer endpoints.
     */
    @FormUrlEncoded
    @POST("getcollgesaveanssyllabusE")
    Call<ModelResponcegetProfile> getcollgesaveanssyllabusE(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("subjectId") String subjectId,
            @Field("answer") String answer);

    /**
     * Returns ModelResponsecollegefeedback, the same type as the gate and question calls, so one
     * parsing path serves all three.
     */
    @FormUrlEncoded
    @POST("getcollgfeedbacknextsyllab")
    Call<ModelResponsecollegefeedback> getcollgfeedbacknextsyllab(@Field("userid") String userid,
            @Field("subjectId") String subjectId);

    /**
     * Another professor list parsed as ModelResponseDuringLeaveList. Request and reply type match
     * getprofessorfeedback; only the path differs.
     */
    @FormUrlEncoded
    @POST("getprofessor")
    Call<ModelResponseDuringLeaveList> getprofessor(@Field("userid") String userid);

    /**
     * Same fields and reply type as getcollgproffeedback, sent to getcollgfeedback.
     */
    @FormUrlEncoded
    @POST("getcollgfeedback")
    Call<ModelResponsecollegefeedback> getcollgfeedback(@Field("userid") String userid,
            @Field("professorId") String professorId);

    // Quiz and exam

    @FormUrlEncoded
    @POST("getsubject")
    Call<ModelResponseQuizSubjectList> getsubject(@Field("userid") String userid);

    /**
     * Starts a quiz for subjectId. The later quiz calls in this interface take quizId instead of
     * subjectId.
     */
    @FormUrlEncoded
    @POST("getstartquiz")
    Call<ModelResponseQuizQuestions> getstartquiz(@Field("userid") String userid,
            @Field("subjectId") String subjectId);

    /**
     * Keyed by quizId. The reply's Data holds fields for the question text, four options, qN and
     * quesId.
     */
    @FormUrlEncoded
    @POST("getaddquesquestion")
    Call<ModelResponseQuizQuestions> getaddquesquestion(@Field("userid") String userid,
            @Field("quizId") String quizId);

    /**
     * Four answer saves, A to D, one for each option field in ModelResponseQuizQuestions.Data. All
     * take userid, questionId, quizId and answer.
     */
    @FormUrlEncoded
    @POST("getquizsaveansA")
    Call<ModelResponcegetProfile> getquizsaveansA(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("quizId") String quizId,
            @Field("answer") String answer);

    /**
     * B path; same fields as getquizsaveansA.
     */
    @FormUrlEncoded
    @POST("getquizsaveansB")
    Call<ModelResponcegetProfile> getquizsaveansB(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("quizId") String quizId,
            @Field("answer") String answer);

    /**
     * C path; same fields and ModelResponcegetProfile reply.
     */
    @FormUrlEncoded
    @POST("getquizsaveansC")
    Call<ModelResponcegetProfile> getquizsaveansC(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("quizId") String quizId,
            @Field("answer") String answer);

    /**
     * D path; the quiz set stops at D, with no E endpoint.
     */
    @FormUrlEncoded
    @POST("getquizsaveansD")
    Call<ModelResponcegetProfile> getquizsaveansD(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("quizId") String quizId,
            @Field("answer") String answer);

    @FormUrlEncoded
    @POST("getquiizfeedbacknext")
    Call<ModelResponseQuizQuestions> getquiizfeedbacknext(@Field("userid") String userid,
            @Field("quizId") String quizId);

    /**
     * Exam counterpart of getaddquesquestion: examId replaces quizId, and the reply type is the
     * same.
     */
    @FormUrlEncoded
    @POST("getaddquesquestionexam")
    Call<ModelResponseQuizQuestions> getaddquesquestionexam(@Field("userid") String userid,
            @Field("examId") String examId);

    /**
     * Four exam answer saves, A to D, mirror the quiz ones with examId in place of quizId.
     */
    @FormUrlEncoded
    @POST("getexamsaveansA")
    Call<ModelResponcegetProfile> getexamsaveansA(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("examId") String examId,
            @Field("answer") String answer);

    /**
     * B path; same fields as getexamsaveansA.
     */
    @FormUrlEncoded
    @POST("getexamsaveansB")
    Call<ModelResponcegetProfile> getexamsaveansB(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("examId") String examId,
            @Field("answer") String answer);

    /**
     * C path; same four fields.
     */
    @FormUrlEncoded
    @POST("getexamsaveansC")
    Call<ModelResponcegetProfile> getexamsaveansC(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("examId") String examId,
            @Field("answer") String answer);

    /**
     * D path; the last exam answer endpoint.
     */
    @FormUrlEncoded
    @POST("getexamsaveansD")
    Call<ModelResponcegetProfile> getexamsaveansD(@Field("userid") String userid,
            @Field("questionId") String questionId,
            @Field("examId") String examId,
            @Field("answer") String answer);

    /**
     * Exam next call; it shares ModelResponseQuizQuestions with the quiz start, question and next
     * calls.
     */
    @FormUrlEncoded
    @POST("getexamfeedbacknext")
    Call<ModelResponseQuizQuestions> getexamfeedbacknext(@Field("userid") String userid,
            @Field("examId") String examId);

    // Staff

    @FormUrlEncoded
    @POST("getStatusCheckprincipal")
    Call<ModelResponseCheckLogin> getStatusCheckprincipal(@Field("userid") String userid);

    /**
     * Class list parsed as ModelResponseStudyMaterialClass, which is shared with
     * getStudentMessageClass and getStudyMaterialClass. Its items give classname and classid.
     */
    @FormUrlEncoded
    @POST("getattendanceClass")
    Call<ModelResponseStudyMaterialClass> getattendanceClass(@Field("userid") String userid);

    /**
     * totalPresent is sent as a String, so the caller must convert any count to text, and a null
     * drops the field.
     */
    @FormUrlEncoded
    @POST("getAddattendance")
    Call<ModelResponceAddAttendance> getAddattendance(@Field("userid") String userid,
            @Field("subject") String subject,
            @Field("classId") String classId,
            @Field("totalPresent") String totalPresent);

    /**
     * Attendance records for the user, parsed into ModelResponseAttendanceView.
     */
    @FormUrlEncoded
    @POST("getattendanceview")
    Call<ModelResponseAttendanceView> getattendanceview(@Field("userid") String userid);

    /**
     * Updates presentStudents for one attendanceId. It answers with ModelResponceLeaveapprove, the
     * reply type also used by the attendance delete, diary delete and leave approval calls.
     */
    @FormUrlEncoded
    @POST("getattenapprove")
    Call<ModelResponceLeaveapprove> getattenapprove(@Field("userid") String userid,
            @Field("presentStudents") String presentStudents,
            @Field("attendanceId") String attendanceId);

    /**
     * Deletes by attendanceId; same reply type as getattenapprove.
     */
    @FormUrlEncoded
    @POST("getattenadelete")
    Call<ModelResponceLeaveapprove> getattenadelete(@Field("userid") String userid,
            @Field("attendanceId") String attendanceId);

    /**
     * Diary entries come back as ModelStaffDailyDiaryList items, with the date and times as raw
     * strings.
     */
    @FormUrlEncoded
    @POST("getStaffDailyDiaryList")
    Call<ModelResponseStaffDailyDiaryList> getStaffDailyDiaryList(@Field("userid") String userid);

    /**
     * Deletes a diary entry by timesheetId; the reply is parsed as ModelResponceLeaveapprove.
     */
    @FormUrlEncoded
    @POST("getdeletemydairy")
    Call<ModelResponceLeaveapprove> getdeletemydairy(@Field("userid") String userid,
            @Field("timesheetId") String timesheetId);

    /**
     * The next two calls and getsaveLeave each take a leaveTypeId field alongside userid.
     */
    @FormUrlEncoded
    @POST("getLeaveType")
    Call<ModelResponseLeaveType> getLeaveType(@Field("userid") String userid);

    /**
     * Balance for one leaveTypeId, parsed into ModelResponseAvailableLeaveBalance.
     */
    @FormUrlEncoded
    @POST("getAvailableleavebalance")
    Call<ModelResponseAvailableLeaveBalance> getAvailableleavebalance(@Field("userid") String userid,
            @Field("leaveTypeId") String leaveTypeId);

    /**
     * Same two fields as getAvailableleavebalance, with a ModelResponseLeaveDays reply.
     */
    @FormUrlEncoded
    @POST("getLeavedays")
    Call<ModelResponseLeaveDays> getLeavedays(@Field("userid") String userid,
            @Field("leaveTypeId") String leaveTypeId);

    /**
     * The reply type, ModelResponseDuringLeaveList, is shared with getprofessor and
     * getprofessorfeedback.
     */
    @FormUrlEncoded
    @POST("getduringleave")
    Call<ModelResponseDuringLeaveList> getduringleave(@Field("userid") String userid);

    /**
     * The path is getleaveReuestTo exactly as written, and it must match the server route.
     */
    @FormUrlEncoded
    @POST("getleaveReuestTo")
    Call<ModelResponseLeaveRequestTo> getleaveReuestTo(@Field("userid") String userid);

    /**
     * Eleven form fields, all Strings, so dates, counts and the halfDay flag go as whatever text
     * the caller passes. A swapped argument still compiles. The reply type,
     * ModelResponceUpdateProfile, is shared with getUploadVideolacture.
     */
    @FormUrlEncoded
    @POST("getsaveLeave")
    Call<ModelResponceUpdateProfile> getsaveLeave(@Field("userid") String userid,
            @Field("leaveTypeId") String leaveTypeId,
            @Field("leaveBalance") String leaveBalance,
            @Field("leaveDays") String leaveDays,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("reason") String reason,
            @Field("contactNo") String contactNo,
            @Field("duringLeave") String duringLeave,
            @Field("requestTo") String requestTo,
            @Field("halfDay") String halfDay);

    /**
     * Staff notifications parse into ModelResponseNotificationList, unlike the student
     * getNotificationlist call.
     */
    @FormUrlEncoded
    @POST("getStaffNotificationlist")
    Call<ModelResponseNotificationList> getStaffNotificationlist(@Field("userid") String userid);

    /**
     * Each item is a ModelStaffPersonalMessageList with title, timestamp, fromuser and thumbnail.
     */
    @FormUrlEncoded
    @POST("getStaffPersonalMessageList")
    Call<ModelResponseStaffPersonalMessageList> getStaffPersonalMessageList(@Field("userid") String userid);

    /**
     * Items are ModelStudentMessageList, whose fields match the personal message item one for one.
     */
    @FormUrlEncoded
    @POST("getStudentMessageList")
    Call<ModelResponseStudentMessageList> getStudentMessageList(@Field("userid") String userid);

    /**
     * Class list in the shared ModelResponseStudyMaterialClass shape.
     */
    @FormUrlEncoded
    @POST("getStudentMessageClass")
    Call<ModelResponseStudyMaterialClass> getStudentMessageClass(@Field("userid") String userid);

    /**
     * Posts text to one classId. The reply is parsed as ModelResponceStaffCreatePost, which
     * getAddToDo also uses.
     */
    @FormUrlEncoded
    @POST("getAddStudentMessage")
    Call<ModelResponceStaffCreatePost> getAddStudentMessage(@Field("userid") String userid,
            @Field("classId") String classId,
            @Field("text") String text);

    /**
     * Class list with the same reply type as getattendanceClass.
     */
    @FormUrlEncoded
    @POST("getStudyMaterialClass")
    Call<ModelResponseStudyMaterialClass> getStudyMaterialClass(@Field("userid") String userid);

    /**
     * The only call keyed by classId alone, with no userid field; its items hold just subject.
     */
    @FormUrlEncoded
    @POST("getStudyMaterialSubject")
    Call<ModelResponseStudyMaterialSubject> getStudyMaterialSubject(@Field("classId") String classId);

    @Multipart
    @POST("getSaveStudyMaterial")
    Call<ModelResponceSaveAssignment> getSaveStudyMaterial(@Part("userid") RequestBody userid,
            @Part("title") RequestBody title,
            @Part("classId") RequestBody classId,
            @Part("subject") RequestBody subject,
            @Part MultipartBody.Part file,
            @Part("fileName") RequestBody fileName);

    /**
     * To-dos come back as ModelStaffTodoListList items with content and createdDate.
     */
    @FormUrlEncoded
    @POST("getToDoList")
    Call<ModelResponseStaffToDoList> getToDoList(@Field("userid") String userid);

    /**
     * Sends date and content as strings; the reply type is shared with getAddStudentMessage.
     */
    @FormUrlEncoded
    @POST("getAddToDo")
    Call<ModelResponceStaffCreatePost> getAddToDo(@Field("userid") String userid,
            @Field("date") String date,
            @Field("content") String content);

    /**
     * Items hold only name and id; no video fields come back in this reply.
     */
    @FormUrlEncoded
    @POST("getStaffvideoLacture")
    Call<ModelResponseStaffVideolacture> getStaffvideoLacture(@Field("userid") String userid);

    /**
     * Sends the video link as a plain form field, not a file, together with departmentId. The
     * reply is parsed as ModelResponceUpdateProfile.
     */
    @FormUrlEncoded
    @POST("getUploadVideolacture")
    Call<ModelResponceUpdateProfile> getUploadVideolacture(@Field("userid") String userid,
            @Field("title") String title,
            @Field("videoLink") String videoLink,
            @Field("departmentId") String departmentId);

    // Staff: leave lists and approval, syllabus, timetable

    @FormUrlEncoded
    @POST("getMyLeaveList")
    Call<ModelResponseLeaveList> getMyLeaveList(@Field("userid") String userid);

    /**
     * Same ModelResponseLeaveList reply as getMyLeaveList, under another path.
     */
    @FormUrlEncoded
    @POST("getLeaveApproveList")
    Call<ModelResponseLeaveList> getLeaveApproveList(@Field("userid") String userid);

    /**
     * Approves by leaveId with userid; the reply type is shared with the attendance and diary
     * delete calls.
     */
    @FormUrlEncoded
    @POST("getLeaveApprove")
    Call<ModelResponceLeaveapprove> getLeaveApprove(@Field("userid") String userid,
            @Field("leaveId") String leaveId);

    /**
     * Syllabus rows arrive as ModelStaffSyllabus items of subject, className, unit and topics.
     */
    @FormUrlEncoded
    @POST("getStaffSyllabus")
    Call<ModelResponseStaffSyllabus> getStaffSyllabus(@Field("userid") String userid);

    /**
     * Timetable rows arrive as ModelStaffTimeTable items, with the day and times as raw strings.
     */
    @FormUrlEncoded
    @POST("getStaffTimeTable")
    Call<ModelResponseStaffTimeTable> getStaffTimeTable(@Field("userid") String userid);
}
