/*
 * toChannelId passes the name through unchanged, and hash digests the text's UTF-8 bytes with MD5.
 */
package com.qihoo360.videosdk.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Channel ids for the page registries, and the MD5 digest the requests send.
 */
public class ChannelIdUtils {
    /** A channel is registered under its own name. */
    public static String toChannelId(String channel) {
        return channel;
    }

    /** The MD5 of the text as 32 lowercase hex digits. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            // Signum 1 reads the digest as a positive number, and %032x pads the leading zeros
            // back, so a digest starting with a zero byte still gives 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this only turns a checked exception into an
            // unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
