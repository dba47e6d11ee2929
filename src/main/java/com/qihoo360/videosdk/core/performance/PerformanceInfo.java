/*
 * Asks the Java runtime on each call, so the value can change while the app runs.
 */
package com.qihoo360.videosdk.core.performance;

/**
 * The device's performance as the requests report it: its number of processors.
 */
public class PerformanceInfo {
    public static int getPerformance() {
        return Runtime.getRuntime().availableProcessors();
    }
}
