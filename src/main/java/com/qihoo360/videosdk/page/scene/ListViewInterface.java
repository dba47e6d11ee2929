/*
 * Every method acts on one started feed view: setters for its type, theme, title position and
 * display flags; pushes of items on top, for the whole view or one channel, from JSON array text
 * or a Bundle; and a read of its data as strings.
 */
package com.qihoo360.videosdk.page.scene;

import android.os.Bundle;

import java.util.List;

/**
 * What the host can change or push on a started feed view.
 */
public interface ListViewInterface {
    void changeStype(String stype);

    void changeSceneTheme(int theme);

    void changeSceneTitlePos(int pos);

    void addOnTop(String newsDatasJsonArray);

    void addOnTop(Bundle extras);

    void addOnChannelTop(String channel, String newsDatasJsonArray);

    void addOnChannelTop(String channel, Bundle extras);

    void forceShowOnTop(boolean forceShowOnTop);

    void forceHideIgnoreButton(boolean forceHideIgnoreButton);

    void forceShowFullscreen(boolean showFullscreen);

    void forceJumpVideoDetail(boolean forceJumpVideoDetail);

    void enableNoImageMode(boolean enableNoImageMode);

    List<String> getViewDatas();
}
