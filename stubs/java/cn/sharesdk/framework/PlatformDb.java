package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's record of the signed-in user of one platform (see ShareSDK).
 */
public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon = "";

    PlatformDb(String platformName) {
        userId = platformName + "-local-user";
        userName = platformName + " user";
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void putUserId(String userId) {
        this.userId = userId;
    }
}
