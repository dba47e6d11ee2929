/*
 * Click handler bound to one ShareListLayout; every click on the view it is set on calls that
 * layout's hideGuide.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class HideGuideClickListener implements View.OnClickListener {

    final ShareListLayout owner;

    HideGuideClickListener(ShareListLayout owner) {
        this.owner= owner;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the guide; it starts no request.
        owner.hideGuide();
    }

}
