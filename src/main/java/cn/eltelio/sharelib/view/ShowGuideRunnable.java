/*
 * Runnable that calls showGuide on the owner of the ListLoadCallback it was built with.
 */
package cn.eltelio.sharelib.view;

class ShowGuideRunnable implements Runnable {

    final ListLoadCallback owner;

    ShowGuideRunnable(ListLoadCallback listLoadCallback) {
        owner = listLoadCallback;
    }

    @Override
    public void run() {
        // Runs from the list view's queue after the callback that posted it returns.
        owner.owner.showGuide();

    }
}
