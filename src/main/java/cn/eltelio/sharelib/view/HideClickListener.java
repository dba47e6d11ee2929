package cn.eltelio.sharelib.view;

import android.view.View;

class HideClickListener implements View.OnClickListener {

    final ShareListLayout owner;

    HideClickListener(ShareListLayout owner) {
        this.owner= owner;
    }

    @Override
    public void onClick(View v) {
        // Assumes refreshButton is non-null, and hides it before calling setRefreshing().
        owner.refreshButton.setVisibility(View.INVISIBLE);
        owner.listView.setRefreshing();
    }
}
