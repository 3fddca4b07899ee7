/*
 * Holds a profile reply: a status code, a message and a single nested Data object rather than a
 * list. Data keeps the user's name, roll and enrolment numbers, mobile, email, address parts,
 * subject and image, all as read-only strings. Nothing in either class assigns a field, so any
 * value not given reads as null.
 */
package com.galvetia.kadicollege.model;

/** Reply to getmyprofile; data is the user's profile. */
public class ModelResponseMyProfile {

    private Integer statusCode;
    private String message;
    /**
     * A single object, not a list; when it is unset, getData() returns null and none of the Data
     * getters can be reached.
     */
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

    /** The profile of one user. */
    public static class Data {

        private String name;
        /**
         * Kept as strings, so numbers with leading zeros, such as "007", keep those zeros.
         */
        private String rollNo;
        private String enrolmentNo;
        private String mobile;
        private String email;
        private String address1;
        private String city;
        private String taluka;
        private String dist;
        private String subject;
        /**
         * Read back exactly as given; the class neither loads nor checks it.
         */
        private String userImage;

        public String getName() {
            return name;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getEnrolmentNo() {
            return enrolmentNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress1() {
            return address1;
        }

        public String getCity() {
            return city;
        }

        public String getTaluka() {
            return taluka;
        }

        public String getDist() {
            return dist;
        }

        public String getSubject() {
            return subject;
        }

        public String getUserImage() {
            return userImage;
        }
    }
}
