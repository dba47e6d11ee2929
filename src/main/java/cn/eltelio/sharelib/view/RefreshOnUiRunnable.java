/*
 * Runs on the UI thread after a successful load: refreshes the top icon, then requests page 0
 * passing true.
 */
package cn.eltelio.sharelib.view;

class RefreshOnUiRunnable implements Runnable {

    final LoadListener owner;

    RefreshOnUiRunnable(LoadListener loadListener) {
        owner = loadListener;
    }

    @Override
    public void run() {
        owner.owner.refreshTopIcon();
        owner.owner.requestPage(0, true);
    }
}
