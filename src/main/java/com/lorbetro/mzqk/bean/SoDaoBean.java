/*
 * Read-only holder of one search answer; only getters exist, so the nested results never change
 * after parsing.
 */
package com.lorbetro.mzqk.bean;

import java.util.List;

/**
 * Search results: p the image, n the title, u the page of each.
 */
public class SoDaoBean {
    List<SearchListBean> list;

    public List<SearchListBean> getList() {
        return list;
    }

    /**
     * Static nested, so a result can be built without an enclosing SoDaoBean.
     */
    public static class SearchListBean {
        String p;
        String n;
        String u;

        public String getImageUrl() {
            return p;
        }

        public String getTitle() {
            return n;
        }

        public String getPageUrl() {
            return u;
        }
    }
}
