/*
 * One holder serves two different answers: own ads fill list, invited friends fill array, and a
 * caller reads whichever one its request returns.
 */
package com.lorbetro.mzqk.bean;

import java.util.List;

/**
 * The app's own ads (list), or the user's invited friends (array).
 */
public class MyGGbean {
    List<ListBean> list;
    /**
     * Friends reuse StudentListBean, so each entry carries the name, masked phone and money fields
     * described there.
     */
    List<StudentListBean> array;

    public List<ListBean> getList() {
        return list;
    }

    public List<StudentListBean> getArray() {
        return array;
    }

    /**
     * One own ad: u the web page (empty for a download), w the APK, a the title, n the description.
     */
    public static class ListBean {
        String u;
        String w;
        String a;
        String n;

        public String getPageUrl() {
            return u;
        }

        public String getApkUrl() {
            return w;
        }

        public String getTitle() {
            return a;
        }

        public String getDescription() {
            return n;
        }
    }
}
