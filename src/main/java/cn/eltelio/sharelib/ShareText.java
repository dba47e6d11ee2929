/*
 * Returns the share description from the share config that AppConfig keeps.
 */
package cn.eltelio.sharelib;

/** The app's share description, from the share config (may be empty). */
public class ShareText {

    public static String get() {
        return AppConfig.getShareConfig().shareText;
    }
}
