/*
 * Throttles clicks for ShareListLayout: message 0 sets clickDisabled and schedules message 1 a
 * second later, and any other message clears the flag.
 */
package cn.eltelio.sharelib.view;

import android.os.Handler;
import android.os.Message;

class ToggleHandler extends Handler {

    final ShareListLayout owner;

    ToggleHandler(ShareListLayout shareListLayout) {
        owner = shareListLayout;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(msg.what==0) {
            owner.clickDisabled= true;
            sendEmptyMessageDelayed(1, 1000);	//一秒间隔可点击
        }else{
            owner.clickDisabled = false;
        }
    }
}
