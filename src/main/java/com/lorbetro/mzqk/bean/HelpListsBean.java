/*
 * Read-only holder of a parsed help list. There are no setters, and each getter hands back the
 * stored field itself, so every caller sees the same list instance.
 */
package com.lorbetro.mzqk.bean;

import java.util.List;

/**
 * Help items (or the user's own feedback): id, title and content of each.
 */
public class HelpListsBean {
    List<HelpListBean> helpList;

    public List<HelpListBean> getHelpList() {
        return helpList;
    }

    public static class HelpListBean {
        int i;
        String title;
        String content;

        public int getId() {
            return i;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
