/*
 * Gives all tests shared access to one stub server. start launches it once per JVM and tees
 * System.out into a buffer, so that later checks can see the line the server prints for each
 * request. It also points the app at the server through the "mzqk.server" property. await polls a
 * condition while pumping the main looper, served searches the buffered lines, and smsCode briefly
 * swaps System.out to capture the code the server prints for a phone. start must run before the
 * others, because they rely on what it sets up.
 */
package com.lorbetro.mzqk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.ByteArrayOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * The stub server that tests talk to: started once, with the app's server setting pointed at it.
 */
public final class TestServer {
    /**
     * Started once and kept for the whole JVM, so every test shares one server. Tests therefore
     * use random phones and ids to keep their accounts apart.
     */
    private static StubServer server;
    /** What the server printed: a line for each request it served. */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    private TestServer() {
    }

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            server = StubServer.start();
            // Wraps the current System.out so every byte goes both to printed and to the console.
            // printed is never cleared and grows for the life of the JVM.
            System.setOut(new PrintStream(new FilterOutputStream(System.out) {
                @Override
                public void write(int b) throws IOException {
                    printed.write(b);
                    super.write(b);
                }
            }, true));
        }
        // Set on every call, not only the first, so the app points at the server even if a test
        // changed the property.
        System.setProperty("mzqk.server", server.url());
        // An answer that an earlier test's request gets after that test ended reaches a screen that
        // is gone; its error is printed here rather than thrown into the next test.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads), or fails. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // The ten-second deadline is measured on the wall clock, not on the looper's clock.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            // Sleeps 20 ms to give answers on other threads time to arrive. idle then runs
            // whatever they posted to the main looper before the condition is checked again.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the server has printed a line holding each of parts, as it does once it has served a request. */
    public static boolean served(String... parts) {
        // All parts must appear on the same line, so parts spread over different requests do not
        // count. With no parts, allMatch holds for the first line, so the method returns true.
        for (String line : printed.toString().split("\n")) {
            if (Arrays.stream(parts).allMatch(line::contains)) {
                return true;
            }
        }
        return false;
    }

    /** The code that the server's SMS stand-in printed for the phone while send ran. */
    public static String smsCode(String phone, Callable<?> send) throws Exception {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Replaces System.out only for the duration of send. The finally block restores the old
        // stream even if send throws.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            send.call();
        } finally {
            System.setOut(old);
        }
        // The phone is placed into the pattern as it is, followed by six captured digits. find
        // stops at the first match, so if two messages went to this phone, the earlier code is
        // returned.
        Matcher m = Pattern.compile("SMS to " + phone + ": 验证码 (\\d{6})").matcher(out.toString("UTF-8"));
        assertTrue(m.find());
        return m.group(1);
    }
}
