/*
 * Holds one downloadable app and is serialized as a whole, so it can travel in an Intent or
 * Bundle. All fields are read through getters only.
 */
package com.lorbetro.mzqk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An app of the download lists (also the channel popup's and the update check's download): its
 * name, icon, description, task, introduction, screenshots, reward in fen and download URL.
 */
public class YYListBean implements Serializable {
    int i;
    String name;
    String icon;
    String desc;
    String task;
    String intro;
    /**
     * Screenshot URLs; for the object to serialize, this list instance must itself be
     * serializable.
     */
    List<String> pics;
    /**
     * Reward in fen, so 100 is one yuan.
     */
    int money;
    String url;

    public int getId() {
        return i;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getTask() {
        return task;
    }

    public String getIntro() {
        return intro;
    }

    public List<String> getPics() {
        return pics;
    }

    public int getMoney() {
        return money;
    }

    public String getUrl() {
        return url;
    }
}
