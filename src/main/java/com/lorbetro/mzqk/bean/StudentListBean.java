/*
 * One holder serves both a full profile and a list row, so a reader uses only the fields its own
 * answer fills.
 */
package com.lorbetro.mzqk.bean;

/**
 * A user as others see it: the profile (birthday, phone, head, wechatId, sex 0 unset / 1 male /
 * 2 female), and in lists the name (follower), masked phone (userPhone) and money in fen (the
 * balance in one's own profile, the earnings of an apprentice or friend).
 */
public class StudentListBean {
    String birthday;
    String phone;
    String head;
    String wechatId;
    /**
     * Read as an int code with the three meanings listed above.
     */
    int sex;
    String follower;
    String userPhone;
    /**
     * In fen: MyFragmentBalanceObserver divides by 100d, so 250 is shown as 2.5 yuan.
     */
    int money;

    public String getBirthday() {
        return birthday;
    }

    public String getPhone() {
        return phone;
    }

    public String getHead() {
        return head;
    }

    public String getWechatId() {
        return wechatId;
    }

    public int getSex() {
        return sex;
    }

    public String getFollower() {
        return follower;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getMoney() {
        return money;
    }
}
