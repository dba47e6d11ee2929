/*
 * Read-only holder of a sign-in answer. Getters return their fields unchanged, and the nested
 * UserBean exposes only u, through getUid.
 */
package com.lorbetro.mzqk.bean;

/**
 * A sign-in: the user, the sso token, newbie 1 for a new account, and wMd5, the token of an
 * earning task.
 */
public class LoginBean {
    UserBean user;
    String sso;
    /**
     * Kept as an int, not a boolean; 1 is the value that marks a new account.
     */
    int newbie;
    String wMd5;

    public UserBean getUser() {
        return user;
    }

    public String getSso() {
        return sso;
    }

    public int getNewbie() {
        return newbie;
    }

    public String getwMd5() {
        return wMd5;
    }

    public static class UserBean {
        String u;

        public String getUid() {
            return u;
        }
    }
}
