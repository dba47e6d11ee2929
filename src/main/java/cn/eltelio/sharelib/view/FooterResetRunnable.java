package cn.eltelio.sharelib.view;

class FooterResetRunnable implements Runnable {

    final ListLoadCallback owner;

    FooterResetRunnable(ListLoadCallback listLoadCallback) {
        owner = listLoadCallback;
    }

    @Override
    public void run() {
        // Runs from the list view's queue after the callback that posted it returns.
        owner.owner.showGuide();

    }
}
