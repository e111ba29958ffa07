/*
 * Fragment page that shows one coach image, loaded from a URL through AQuery. newInstance sets the
 * fields directly and also copies the URL and index into the arguments bundle. After the framework
 * recreates the fragment, those fields are empty, so onCreateView reads both values back from the
 * arguments. It also falls back to the host activity and a new AQuery when they were not supplied.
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

import com.android.lovegolf.model.Coach;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.List;

public class CoachImageFragment extends Fragment {

	private String imageUrl;
	private ImageView imageView;
	private List<Coach.image> images;
	private Activity activity;
	private AQuery aQuery;
	private Bitmap bitmap;
	private int index;

	public static CoachImageFragment newInstance(String imageUrl, AQuery aQuery, Bitmap bitmap, Activity activity,
			List<Coach.image> images, int index) {
		final CoachImageFragment f = new CoachImageFragment();
		f.imageUrl = imageUrl;
		f.aQuery = aQuery;
		f.bitmap = bitmap;
		f.activity = activity;
		f.images = images;
		f.index = index;
		final Bundle args = new Bundle();
		args.putString("imageUrl", imageUrl);
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_img_text_coach, container, false);
		imageView = (ImageView) rootView.findViewById(R.id.image);
		// Only the URL and index are restored this way; the preset bitmap is not in the bundle and
		// stays null after recreation.
		if (imageUrl == null && getArguments() != null) {
			imageUrl = getArguments().getString("imageUrl");
			index = getArguments().getInt("index");
		}
		if (activity == null) {
			activity = getActivity();
		}
		if (aQuery == null) {
			aQuery = new AQuery(getActivity());
		}

		// Memory and file caching are on, target width is 0, the drawable is the fallback, the
		// bitmap is the preview, and -2 is passed as AQuery's animation id.
		aQuery.id(imageView).image(imageUrl, true, true, 0, R.drawable.nsdk_drawable_rg_ic_turn_ring_out_s, bitmap, -2);

		TextUtils.isEmpty(imageUrl);

		rootView.setOnClickListener(new EmptyClickListener(this));

		return rootView;
	}

}
