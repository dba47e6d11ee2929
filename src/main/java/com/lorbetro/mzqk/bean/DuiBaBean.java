/*
 * Plain data holder for a count, a url and a wMd5 string. Each value is read and written only
 * through its own getter and setter pair.
 */
package com.lorbetro.mzqk.bean;

public class DuiBaBean {
    private int count;
    String url;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private String wMd5;

    public String getwMd5() {
        return wMd5;
    }

    public void setwMd5(String wMd5) {
        this.wMd5 = wMd5;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
