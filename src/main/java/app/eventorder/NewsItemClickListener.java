/*
 * Opens the detail screen for a tapped article, passing its title and content as extras.
 */
package app.eventorder;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.lovegolf.model.Gene;
import com.android.lovegolf.ui.NewsDetailsActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
	final NewsFragment2 fragment;

	NewsItemClickListener(NewsFragment2 fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			// Position 0 is the list header, so taps on it do nothing and article positions map to
			// list index position - 1.
			if (position>0) {
				Gene gene = fragment.genes.get(position-1);
				Intent intent = new Intent(fragment.getActivity(),
						NewsDetailsActivity.class);
				intent.putExtra("title", gene.getTitle());
				intent.putExtra("content", gene.getContent());
				fragment.startActivity(intent);
			}
	}
}
