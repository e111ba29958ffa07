/*
 * Delayed task that stops the goods list's refresh and load-more indicators.
 */
package app.eventorder;

class RefreshRunnable implements Runnable {

	final GoodsListCallback owner;

	RefreshRunnable(GoodsListCallback goodsListCallback) {
		this.owner = goodsListCallback;
	}

	@Override
	public void run() {
		owner.owner.stopLoading();
	}
}
