/*
 * Gives the share library's list screen an activity of its own. The layout is built in code with
 * the activity as its context, and it is the whole content view.
 */
package cn.eltelio.sharelib.example;

import android.app.Activity;
import android.os.Bundle;

import cn.eltelio.sharelib.view.ShareListLayout;

/**
 * The share library's list screen on its own: it loads the share list (pull down refreshes, pull
 * up or scrolling to the end loads more), and a row's share button opens the share sheet.
 */
public class ShareListExampleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ShareListLayout(this));
    }
}
