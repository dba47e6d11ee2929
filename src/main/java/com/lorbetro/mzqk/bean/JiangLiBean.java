/*
 * Read-only holder; getAmount returns m as stored, with no conversion.
 */
package com.lorbetro.mzqk.bean;

/**
 * An award: m is the amount in fen.
 */
public class JiangLiBean {
    int m;

    public int getAmount() {
        return m;
    }
}
