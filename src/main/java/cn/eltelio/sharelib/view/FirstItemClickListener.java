/*
 * Hides the owner's guide, then dispatches the adapter's first item, so the list must be non-empty
 * when clicked.
 */
package cn.eltelio.sharelib.view;

import android.view.View;

class FirstItemClickListener implements View.OnClickListener {

    final ShareListLayout owner;

    FirstItemClickListener(ShareListLayout owner) {
        this.owner= owner;
    }

    @Override
    public void onClick(View v) {
        owner.hideGuide();
        owner.dispatchItem(owner.adapter.getItemAt(0));
    }
}
