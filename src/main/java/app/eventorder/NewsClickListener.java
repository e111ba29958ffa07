/*
 * Opens NewsDetailsActivity for the news item at the fragment's position, passing its title and
 * content. It does so only when that content is non-empty.
 */
package app.eventorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.lovegolf.model.News;
import com.android.lovegolf.ui.NewsDetailsActivity;

class NewsClickListener implements View.OnClickListener {
	final NewsFragment fragment;

	NewsClickListener(NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A fragment built without a list ignores taps.
		if (fragment.newsList == null) {
			return;
		}
		News news = fragment.newsList.get(fragment.position);
		if (!TextUtils.isEmpty(news.getContent())) {
			Intent intent = new Intent(fragment.activity,
					NewsDetailsActivity.class);
			intent.putExtra("title", news.getTitle());
			intent.putExtra("content", news.getContent());
			fragment.startActivity(intent);
		}
	}
}
