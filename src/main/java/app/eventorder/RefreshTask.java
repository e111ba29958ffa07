/*
 * Stops the refresh spinner, resets the article list to page 1, and reloads both the articles and
 * the banner headlines.
 */
package app.eventorder;

class RefreshTask implements Runnable {
	final NewsFragment2 fragment;

	RefreshTask(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	public void run() {

		fragment.refreshLayout.setRefreshing(false);
		fragment.page = 1;
		fragment.loadGenes();
		fragment.loadHeadlines();
	}
}
