/*
 * Holds a question's text, its id, an answer-type string and five option texts, A to E, all as
 * strings with getters only. The class never reads ansType and never assigns a field, so any
 * option it was not given stays null.
 */
package com.galvetia.kadicollege.model;

/** One college-feedback question with its five options. */
public class ModelCollegeFeedback {

    private String feedbackQues;
    private String feedbackQuesId;
    private String ansType;
    private String ansA;
    private String ansB;
    private String ansC;
    private String ansD;
    private String ansE;

    public String getFeedbackQues() {
        return feedbackQues;
    }

    public String getFeedbackQuesId() {
        return feedbackQuesId;
    }

    public String getAnsType() {
        return ansType;
    }

    public String getAnsA() {
        return ansA;
    }

    public String getAnsB() {
        return ansB;
    }

    public String getAnsC() {
        return ansC;
    }

    public String getAnsD() {
        return ansD;
    }

    public String getAnsE() {
        return ansE;
    }
}
