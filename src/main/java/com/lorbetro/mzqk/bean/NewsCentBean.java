/*
 * Empty bean with no fields or methods, so its instances carry no data.
 */
package com.lorbetro.mzqk.bean;

public class NewsCentBean {
}
