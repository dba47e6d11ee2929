/*
 * Read-only holder of one article. body stays as HTML text and day as a string, and both getters
 * return them unparsed.
 */
package com.lorbetro.mzqk.bean;

/**
 * An article: title, author, day and HTML body.
 */
public class NewXQBean {
    String title;
    String auth;
    String day;
    String body;

    public String getTitle() {
        return title;
    }

    public String getAuth() {
        return auth;
    }

    public String getDay() {
        return day;
    }

    public String getBody() {
        return body;
    }
}
