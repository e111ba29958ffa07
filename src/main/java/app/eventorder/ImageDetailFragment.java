package app.eventorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import uk.co.senab.photoview.PhotoViewAttacher;
import com.android.lovegolf.ui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Shows a single image; tapping the photo closes the activity.
 */
public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    PhotoViewAttacher photoViewAttacher;
    ProgressBar progressBar;

    /**
     * Factory method to generate a new instance of the fragment given an image url.
     *
     * @param imageUrl The image url to load
     * @return A new instance of ImageDetailFragment with the url in its arguments
     */
    public static ImageDetailFragment newInstance(String imageUrl) {
        // The URL goes into the arguments Bundle, so it is restored when the system recreates the
        // fragment.
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    /**
     * 得到传来的参数值赋值给当前的全局变量
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when no arguments were set; displayImage then receives a null URL.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        // The attacher adds zoom and pan to imageView. A tap on the photo finishes the host
        // activity.
        photoViewAttacher = new PhotoViewAttacher(imageView);
        photoViewAttacher.setOnPhotoTapListener(new ImageTapListener(this));
        progressBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so imageView exists. ImageLoader must already be initialised
        // with a configuration before displayImage is called.
        final ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.displayImage(imageUrl, imageView, new ImageLoadingCallback(this));
    }

}
