/*
 * Adapts the fragment's article list to list rows. It reads items straight from the fragment's
 * list, inflates a news row and caches the row's picture and two text views in a holder. It then
 * binds the title, intro and a network image for each article.
 */
package app.eventorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.eventorder.NewsFragment2.NewsViewHolder;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Gene;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

class NewsAdapter extends BaseListAdapter<Gene> {
	final NewsFragment2 fragment;

	NewsAdapter(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	protected List<Gene> getItems() {
		return fragment.genes;
	}

	@Override
	protected View createItemView(int index, ViewGroup parent) {
		// Returns null while the fragment's inflater is unset, which is the case before createView
		// or bindViews assigns it.
		return fragment.inflater == null ? null : fragment.inflater.inflate(
				R.layout.item_news, null);
	}

	@Override
	protected ViewHolder createViewHolder(View itemView) {
		// The holder type is an inner class of the fragment, so it has to be created through the
		// fragment instance.
		ViewHolder viewHolder = fragment.new NewsViewHolder();
		((NewsViewHolder) viewHolder).picture = (ImageView) itemView
				.findViewById(R.id.iv_photos);
		((NewsViewHolder) viewHolder).title = (TextView) itemView
				.findViewById(R.id.tv_titles);
		((NewsViewHolder) viewHolder).intro = (TextView) itemView
				.findViewById(R.id.tv_contents);
		return viewHolder;
	}

	@Override
	protected void bindView(View itemView, ViewHolder holder,
			Gene model) {
		// Points the shared AQuery at this row before the image call below, because rows are
		// reused for other articles.
		fragment.aQuery.recycle(itemView);
		((NewsViewHolder) holder).intro.setText(model.getIntro());
		((NewsViewHolder) holder).title.setText(model.getTitle());
		// Loads the article picture with memory and file caching at a target width of avatarSize.
		// It uses the resource as the fallback and the default bitmap as the preset, fades in only
		// for network loads, and applies an aspect ratio of 1.0.
		fragment.aQuery.id(((NewsViewHolder) holder).picture).image(
				model.getPicsite(), true, true, fragment.avatarSize,
				com.huewu.pla.lib.R.drawable.ic_launcher,
				fragment.defaultImage.getBitmap(), AQuery.FADE_IN_NETWORK, 1.0F);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
}
