/*
 * Handles a tap on a row's share button. It hides the guide, takes the ShareContent that
 * ContentAdapter.getView set as the button's tag, and shows it in the adapter's shared
 * ShareDialog.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

import cn.eltelio.sharelib.AppConfig;
import cn.eltelio.sharelib.ShareContent;

class ShareClickListener implements View.OnClickListener {

    final ContentAdapter owner;

    ShareClickListener(ContentAdapter contentAdapter) {
        owner= contentAdapter;
    }

    @Override
    public void onClick(View v) {
        owner.owner.hideGuide();
        ShareContent item = (ShareContent) v.getTag();

            // One dialog per adapter, built on the first click with AppConfig.getShareConfig().alertData and reused
            // afterwards.
            if (owner.host == null) {
                owner.host = new ShareDialog(owner.owner.activity, AppConfig.getShareConfig().alertData);
            }
            owner.host.showShareContent(item);

    }
}
