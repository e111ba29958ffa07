/*
 * Shows one picture, loaded through an AQuery instance that the caller supplies. The image data is
 * set in newInstance and stored as fields, not as arguments. onCreateView loads the image only
 * when a URL is present.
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

import com.android.lovegolf.model.StadiumDetails;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

public class ImageTextFragment extends Fragment {
	
	private String imageUrl;
	private ImageView imageView;
	private AQuery aQuery;
	private Bitmap bitmap;
	private Activity activity;
	private List<StadiumDetails.picaddr> picList;
	private int position;

	/**
	 * Every value is placed straight into a field, so it exists only on the instance this method
	 * returns.
	 */
	public static ImageTextFragment newInstance(String imageUrl,
			AQuery aQuery, Bitmap bitmap, Activity activity, List<StadiumDetails.picaddr> picList, int position) {
		final ImageTextFragment f = new ImageTextFragment();
		f.imageUrl = imageUrl;
		f.aQuery = aQuery;
		f.bitmap = bitmap;
		f.activity = activity;
		f.picList = picList;
		f.position = position;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_img_text, container, false);
		imageView = (ImageView) v.findViewById(R.id.image);
		// A null or empty URL skips loading, and the ImageView keeps whatever the layout gives it.
		if (!TextUtils.isEmpty(imageUrl)) {
			
			// Target width 0 loads the image without downsampling. The given bitmap shows while
			// loading, and the drawable resource is used if loading fails.
			aQuery.id(imageView).image(imageUrl, true, true, 0, R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s, bitmap,
					AQuery.FADE_IN);
		}
		v.setOnClickListener(new ImageTextClickListener(this));
		return v;
	}
	
}
