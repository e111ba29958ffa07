/*
 * Shows one news picture with an optional caption, taking its data from newInstance fields. A tap
 * anywhere on the view opens that item's details through NewsClickListener.
 */
package app.eventorder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.model.News;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

public class NewsFragment extends Fragment {
	private String imageUrl;
	private String text;
	private ImageView imageView;
	private AQuery aQuery;
	private Bitmap bitmap;
	Activity activity;
	List<News> newsList;
	int position;
	private TextView advView;
	
	public static NewsFragment newInstance(String imageUrl, String text,
			AQuery aQuery, Bitmap bitmap, Activity activity,List<News> newsList, int position) {
		final NewsFragment f = new NewsFragment();
		f.imageUrl = imageUrl;
		f.aQuery = aQuery;
		f.bitmap = bitmap;
		f.text = text;
		f.activity = activity;
		f.newsList = newsList;
		f.position = position;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_img_text, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		advView = (TextView) v.findViewById(R.id.tv_adv);
		// When no AQuery is supplied, one is made for the inflated view.
		if (aQuery == null) {
			aQuery = new AQuery(v);
		}
		// Unlike ImageTextFragment, this loads even when the URL is empty, falling back to
		// ic_launcher.
		aQuery.id(imageView).image(imageUrl, true, true,
				0,  R.drawable.ic_launcher, bitmap, AQuery.FADE_IN);
		// The caption shows only when text is non-empty; GONE also frees the space it would take.
		if (!TextUtils.isEmpty(text)) {
			advView.setVisibility(View.VISIBLE);
			advView.setText(text);
		
		} else {
			advView.setVisibility(View.GONE);
		}
		v.setOnClickListener(new NewsClickListener(this));
		return v;
	}

}
