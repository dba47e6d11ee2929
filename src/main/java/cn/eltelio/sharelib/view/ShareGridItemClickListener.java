/*
 * Grid click handler: reads the platform id from the tapped view's Integer tag. It shares text for
 * content type 0 or starts the crop-and-share thread for type 3, then always dismisses the dialog,
 * so any other type only closes it.
 */
package cn.eltelio.sharelib.view;

import android.view.View;
import android.widget.AdapterView;

class ShareGridItemClickListener implements AdapterView.OnItemClickListener {

    final ShareDialog dialog;
    ShareGridItemClickListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                                     long id) {
        int platformId = ((Integer) view.getTag()).intValue();
        if (this.dialog.shareContent.type == 0) {
            this.dialog.shareByPlatform(platformId);
        } else if (this.dialog.shareContent.type == 3) {
            this.dialog.prepareAndShare(platformId);
        }

        this.dialog.dismiss();
    }
}
