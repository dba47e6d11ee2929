/*
 * Holds a single int flag, needBindPhone, exposed through a plain getter and setter pair.
 */
package com.lorbetro.mzqk.bean;

public class TiXianBean {

    int needBindPhone;

    public int getNeedBindPhone() {
        return needBindPhone;
    }

    public void setNeedBindPhone(int needBindPhone) {
        this.needBindPhone = needBindPhone;
    }
}
