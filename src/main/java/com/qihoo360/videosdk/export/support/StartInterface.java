/*
 * args uses NewsExportArgsUtil's public keys; each fetch method supplies a default for missing
 * ones.
 */
package com.qihoo360.videosdk.export.support;

import android.os.Bundle;

/**
 * Starts a feed view that the layout did not configure, from the arguments NewsExportArgsUtil reads.
 */
public interface StartInterface {
    void manualStart(Bundle args);
}
