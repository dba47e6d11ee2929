/*
 * Holds one page answer of the news feed: the news items and the ads served alongside them. Each
 * is a nested read-only holder, except that a news item's award can be changed.
 */
package com.lorbetro.mzqk.bean;

import java.util.List;

/**
 * A page of news (list) and the ads that go with it (ads).
 */
public class NewsListBean {
    List<NewsBean> list;
    List<AdsBean> ads;

    public List<NewsBean> getList() {
        return list;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    /**
     * One ad: its text, description and images, the URLs to report when it is shown (expose_url)
     * and tapped (click_url), and the page it opens (link).
     */
    public static class AdsBean {
        String text;
        String desc;
        List<String> image_src;
        /**
         * These are lists rather than single strings, so one show or tap can have several report
         * URLs.
         */
        List<String> expose_url;
        List<String> click_url;
        String link;

        public String getText() {
            return text;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getImage_src() {
            return image_src;
        }

        public List<String> getExpose_url() {
            return expose_url;
        }

        public List<String> getClick_url() {
            return click_url;
        }

        public String getLink() {
            return link;
        }
    }

    /**
     * One news item: id, title, thumbnails (comma-separated URLs), HTML body, author, day, and
     * the reading award in fen (0 once taken).
     */
    public static class NewsBean {
        int i;
        String title;
        /**
         * One string holding several URLs. Splitting on commas gives one URL per thumbnail, so
         * "a.jpg,b.jpg" yields two.
         */
        String thumb;
        String body;
        String auth;
        String day;
        /**
         * Money in fen, like the other amounts in these beans; 50 here is 0.5 yuan.
         */
        int award;

        public int getId() {
            return i;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getBody() {
            return body;
        }

        public String getAuth() {
            return auth;
        }

        public String getDay() {
            return day;
        }

        public int getAward() {
            return award;
        }

        /**
         * The only setter in these beans. It lets a reader store 0 locally once the award is
         * taken, without reloading the page.
         */
        public void setAward(int award) {
            this.award = award;
        }
    }
}
