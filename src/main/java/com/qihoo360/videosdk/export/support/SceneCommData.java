/*
 * Plain public fields the caller fills; DataLoader stamps items and Reporter builds report URLs
 * from scene and subscene.
 */
package com.qihoo360.videosdk.export.support;

/**
 * Where a feed is shown (scene, subscene and the scene it was opened from) and the scene's options.
 */
public class SceneCommData {
    public int scene;
    public int subscene;
    public int referScene;
    public int referSubscene;
    public boolean enablePullToRefresh;
    public boolean enableInviewSearchbar;
    public boolean forceIgnorePadding;
    public int customViewWidth;
    public String stype;
}
