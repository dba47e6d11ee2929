/*
 * ShareCallback implementation that keeps a reference to its ShareDialog and adds no behaviour of
 * its own.
 */
package cn.eltelio.sharelib.view;

class ShareDialogItemCallback implements ShareCallback {

    final ShareDialog dialog;

    ShareDialogItemCallback(ShareDialog dialog) {
        this.dialog = dialog;
    }

}
