/*
 * Runs on the delay posted by the goods callback and ends the fragment's refreshing state through
 * the callback's fragment reference.
 */
package app.eventorder;

class RefreshRunnable2 implements Runnable {
    final GoodsResponseCallback callback;

    RefreshRunnable2(GoodsResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.stopRefreshing();
    }
}
