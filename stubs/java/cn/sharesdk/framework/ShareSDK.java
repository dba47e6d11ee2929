package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ShareSDK sign-in and share service, which no registry serves: it hands out one
 * Platform per name, whose sign-in reports a local user of that platform.
 */
public class ShareSDK {
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
