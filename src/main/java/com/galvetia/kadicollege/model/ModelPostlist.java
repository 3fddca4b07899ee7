/*
 * One post with its id, author, timestamp, title, content, like and view totals, document link and
 * thumbnail, all held as strings. The totals are text, so a value such as "12" has to be parsed
 * before any counting.
 */
package com.galvetia.kadicollege.model;

/** One post in the post feed. */
public class ModelPostlist {

    private String postid;
    private String fromuser;
    private String timestamp;
    private String title;
    private String content;
    private String totallikes;
    private String totalviews;
    private String docUrl;
    private String thumbnail;

    public String getPostid() {
        return postid;
    }

    public String getFromuser() {
        return fromuser;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTotallikes() {
        return totallikes;
    }

    public String getTotalviews() {
        return totalviews;
    }

    public String getDocUrl() {
        return docUrl;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
