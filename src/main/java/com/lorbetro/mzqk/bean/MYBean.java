package com.lorbetro.mzqk.bean;

/**
 * The empty answer of a request that only succeeds or fails.
 */
public class MYBean {
}
