/*
 * Handles the paged article-list response. It ignores unparsed or non-200 replies, empties the
 * list on page 1 and appends on later pages, and stores the paging info for the load-more check.
 * It then refreshes the adapter and the list height.
 */
package app.eventorder;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.Gene;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.android.lovegolf.untils.ListViewUtils;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class GeneListCallback extends AjaxCallback<String> {
	final NewsFragment2 fragment;

	GeneListCallback(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	public void callback(String url, String jsonString, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url,
				jsonString, status);

		if (response == null || response.getStatus() != 200)
			return;
		// The list is cleared only on page 1, so later pages append. Paging info is stored before
		// the null check, so it updates even when the result list is missing.
		if (fragment.page == 1) {
			fragment.genes.clear();
		}
		fragment.pageInfo = response.getPagingInfo();
		List<Gene> genes = (List<Gene>) response.getResultList("gene",
				Gene.class);

		if (genes == null) {
			return;
		}
		fragment.genes.addAll(genes);
		fragment.genesAdapter.notifyDataSetChanged();
		// The offset is the number of items from earlier pages; for example, page 3 with a page
		// size of 15 gives 30.
		ListViewUtils.setListViewHeightWithOffset(fragment.listView,
				(fragment.page - 1) * fragment.pageSize);
	}
}
