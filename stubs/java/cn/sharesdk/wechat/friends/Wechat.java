package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's WeChat platform name (see cn.sharesdk.framework.ShareSDK). */
public class Wechat {
    public static final String NAME = "Wechat";
}
