/*
 * Builds the banner from the headline response. On a parsed 200 reply that carries a head list, it
 * refills the fragment's picture and title lists and installs a new pager adapter over them. It
 * then rebuilds the indicator dots.
 */
package app.eventorder;

import com.android.lovegolf.adtaper.BannerPagerAdapter;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.News;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class NewsListCallback extends AjaxCallback<String> {
	final NewsFragment2 fragment;

	NewsListCallback(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	public void callback(String url, String jsonString, AjaxStatus status) {
		CallResponse response = HttpResponseHelper.parseResponse(url,
				jsonString, status);

		if (response == null || response.getStatus() != 200)
			return;

		List<News> news = (List<News>) response.getResultList("head",
				News.class);

		if (news == null) {
			return;
		}
		// Clearing first makes a refresh replace the banner entries rather than append to them.
		// Both lists stay index-aligned with the news list.
		fragment.picUrls.clear();
		fragment.bannerTitles.clear();
		for (int j = 0; j < news.size(); j++) {
		
			fragment.picUrls.add(news.get(j).getPicsite());
			fragment.bannerTitles.add(news.get(j).getTitle());
		}

		fragment.bannerAdapter = new BannerPagerAdapter(fragment.getChildFragmentManager(),
				fragment.getActivity(), news, fragment.picUrls,fragment.bannerTitles,
				fragment.aQuery, fragment.placeholderBitmap.getBitmap());

		fragment.bannerPager.setAdapter(fragment.bannerAdapter);
		
		// Keeps up to 5 banner pages on each side of the current one alive.
		fragment.bannerPager.setOffscreenPageLimit(5);
		
		// Must run after the adapter is assigned, because buildDots takes the page count from the
		// fragment's bannerAdapter.
		fragment.buildDots();

	}
}
