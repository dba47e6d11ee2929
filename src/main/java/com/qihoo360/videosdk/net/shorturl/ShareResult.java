/*
 * One public field holding the short link as text.
 */
package com.qihoo360.videosdk.net.shorturl;

/**
 * The short link the short URL service made for a long one.
 */
public class ShareResult {
    public String url;
}
