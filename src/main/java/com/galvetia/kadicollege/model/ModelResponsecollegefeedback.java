/*
 * Wraps a professor or syllabus feedback reply as statusCode, message and one nested Data object.
 * Unlike the quiz Data, this one has a fifth option, answerE, so a question can offer five
 * choices.
 */
package com.galvetia.kadicollege.model;

/** Reply to the professor and syllabus feedback gate, question and next calls. */
public class ModelResponsecollegefeedback {

    private Integer statusCode;
    private String message;
    private Data data;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** Gate result (status, id) or the current feedback question; status 1 = go on, 0 = finished. */
    public static class Data {

        /**
         * A primitive int, so a reply without a status key parses as 0 and reads as finished.
         */
        private int status;
        private String id;
        /**
         * answerA through answerE hold the option texts; any option absent from the reply stays
         * null.
         */
        private String question;
        private String answerA;
        private String answerB;
        private String answerC;
        private String answerD;
        private String answerE;
        /**
         * The underscored names are the JSON keys Gson expects. Renaming q_n or feedback_ques_id
         * to camel case would stop them being filled.
         */
        private String q_n;
        private String feedback_ques_id;

        public int getStatus() {
            return status;
        }

        public String getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public String getAnswerA() {
            return answerA;
        }

        public String getAnswerB() {
            return answerB;
        }

        public String getAnswerC() {
            return answerC;
        }

        public String getAnswerD() {
            return answerD;
        }

        public String getAnswerE() {
            return answerE;
        }

        public String getQ_n() {
            return q_n;
        }

        public String getFeedback_ques_id() {
            return feedback_ques_id;
        }
    }
}
