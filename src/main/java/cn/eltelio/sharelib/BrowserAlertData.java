/*
 * Plain data for the app-download dialog. Being Serializable, it can travel as an intent or bundle
 * extra.
 */
package cn.eltelio.sharelib;

import java.io.Serializable;

/** An app offered for download: what the download dialog shows and fetches. */
public class BrowserAlertData implements Serializable {
    public String appName;
    public long apkSize;
    public String downloadUrl;
    /** HTML. */
    public String content;
    public String iconUrl;
    public String packageName;
}
