/*
 * Shows a ranked list that pages in ten rows at a time, refreshes by pulling down, and lets the
 * user upload a photo. initData posts the member id, page, page size, the rank and lastbasts
 * values, the phone number and the token, with the progress bar shown. Scroll events gate the
 * pull-to-refresh and trigger the next page. The photo button opens a camera-or-album dialog.
 * takePhoto or pickPhoto starts the matching activity, and onActivityResult decodes the returned
 * image, shrinks it when it is too wide, and posts it as Base64 JPEG text.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.AlmostList;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlmostListActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {
	// Member variables.
	private LoadingDialog loadingDialog; // Dialog shown while uploading
	private String[] options;
	private Uri photoUri; // The URI of photo
	/**
	 * Request codes passed to startActivityForResult and checked in handleActivityResult to tell
	 * the camera path from the album path.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_GALLERY = 2;
	private static final int TYPE_NORMAL = 0;
	private static final int TYPE_SPECIAL = 1;
	AQuery query;
	/**
	 * Stays null until something assigns it; while it is null, no further page is requested.
	 */
	PageInfo pageInfo;
	int page = 1;
	/**
	 * Sent unchanged as rank and lastbasts in every list request; nothing in this class changes
	 * either value.
	 */
	String rankValue = "1";
	String lastBastsValue = "0";
	List<AlmostList> almostLists = new ArrayList<AlmostList>();
	BaseListAdapter<AlmostList> adapter = new AlmostListAdapter(this);
	protected LayoutInflater inflater;
	private TextView titleView;
	private ImageView backButton;
	/**
	 * Enabled only while the first row is at the top (see updateRefreshState).
	 */
	SwipeRefreshLayout refreshLayout;
	private ListView listView;
	private View progressBar;
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	BitmapDrawable placeholderDrawable;
	int avatarSize;
	private Button photoButton;
	TextView rankView;
	String photoPath;

	class AlmostListViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView titleView;
		TextView timeView;
		ImageView photoView;
		Button actionButton;
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_almost_list);

	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);

		placeholderDrawable = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_cdpm);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_cdpm);

		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		photoButton = (Button) findViewById(R.id.btn_pz);
		photoButton.setOnClickListener(this);
		rankView = (TextView) findViewById(R.id.tv_pm);

		listView.setOnItemClickListener(new AlmostListItemClickListener2(this));
		refreshLayout = (SwipeRefreshLayout) this
				.findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		// The refresh spinner cycles through these four colours.
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
				android.R.color.holo_green_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_red_light);
	}

	@Override
	public void onRefresh() {
		// The Handler is created on the main thread, so RefreshListTask runs there 2000 ms after
		// the pull gesture.
		new Handler().postDelayed(new RefreshListTask(this), 2000);
	}

	@Override
	protected void initData() {
		super.initData();

		String url = ApiEndpoints.ALMOST_ORDER;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getId());
		// pages is the current page number as an int; pagesize is the string "10".
		params.put("pages", page);
		params.put("pagesize", "10");
		params.put("rank", rankValue);
		params.put("lastbasts", lastBastsValue);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		AjaxCallback<String> cb = new AlmostListCallback3(this);
		query.progress(progressBar).ajax(url, params, String.class, cb);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_pz:
			showPhotoPicker();
			break;

		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		// Both the refresh gate and the load-more check run only on scroll state changes, using
		// the positions cached by onScroll.
		updateRefreshState();
	}

	private void updateRefreshState() {
		// Pull-to-refresh stays enabled only when row 0 is the first visible row, so a downward
		// drag in mid-list scrolls the list instead of starting a refresh.
		if (firstVisibleItem == 0) {
			refreshLayout.setEnabled(true);
		} else {
			refreshLayout.setEnabled(false);
		}
		// For example, with 12 rows above, 8 visible and 20 in total, 12 + 8 >= 20 holds and the
		// list counts as scrolled to the end.
		boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;
		// visibleItemCount > 0 excludes an empty list, where 0 + 0 >= 0 would pass, and
		// SCROLL_STATE_IDLE limits requests to moments when scrolling has stopped.
		if (loadMore && visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE) {
			if (pageInfo != null && !pageInfo.isLast()) {
				page++;
				initData();
			}
		}
	}

	// Show photo UI
	private void showPhotoPicker() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.pic_source));
		builder.setNegativeButton(android.R.string.cancel, null);
		// Item order matters: the dialog listener receives index 0 for the camera entry and 1 for
		// the album entry.
		builder.setItems(new String[] {
				getResources().getString(R.string.take_photo),
				getResources().getString(R.string.photo_album) },
				new AlmostListDialogClickListener(this));
		AlertDialog dlg = builder.create();
		dlg.show();
	}

	// Take photo by camera.
	final void takePhoto() {
		String state = Environment.getExternalStorageState();
		// The camera writes into external media storage, so without mounted storage only a toast
		// is shown.
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting empty ContentValues creates a media row and returns its URI; the camera
			// writes the full-size picture there, and photoUri keeps it for handleActivityResult.
			photoUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, REQUEST_CAMERA);
		} else {
			String strMsg = getBaseContext().getResources().getString(
					R.string.take_sdk);
			Toast.makeText(getApplicationContext(), strMsg, Toast.LENGTH_SHORT)
					.show();
		}
	}

	// Pick a photo from gallery.
	final void pickPhoto() {
		// The chosen image's URI comes back through data.getData in the REQUEST_GALLERY result.
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	// Will be called when a picture is taken or a photo is picked.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, but the superclass still receives every result.
		if (resultCode == Activity.RESULT_OK) {
			handleActivityResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// Upload the picture.
	private void handleActivityResult(int requestCode, Intent data) {
		// Only the album result carries its URI in data, so a missing intent or URI ends here with
		// a toast and nothing is uploaded.
		if (requestCode == REQUEST_GALLERY) {
			if (data == null) {
				String strMsg = getBaseContext().getResources().getString(
						R.string.take_picter);
				Toast.makeText(getApplicationContext(), strMsg,
						Toast.LENGTH_SHORT).show();
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				String strMsg = getBaseContext().getResources().getString(
						R.string.take_picter);
				Toast.makeText(getApplicationContext(), strMsg,
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// On the camera path data is never read; the image is the one written to the photoUri that
		// takePhoto stored.
		Bitmap bitmap = decodeUri(photoUri);
		// Compress the picture when its width is larger than 1600.
		if (bitmap != null && bitmap.getWidth() > 1600) {
			bitmap = BitmapUtils.compressBitmap(bitmap);
		}
		if (bitmap != null) {
			// Quality 100 asks for the highest JPEG quality; nothing is sent if decoding returned
			// null.
			uploadPhoto(bitmap, 100);
		}
	}

	// Decode a bitmap from photo URI.
	private Bitmap decodeUri(Uri uri) {
		Bitmap bitmap = null;
		// try-with-resources closes the stream; any failure to open or decode leaves bitmap null.
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// Upload photo to server.
	@SuppressLint("NewApi")
	public void uploadPhoto(Bitmap bitmap, int quality) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// The bitmap is encoded as JPEG at the given quality (0 to 100) into memory.
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			final byte[] bytes = baos.toByteArray();
			// NO_WRAP produces a single line with no newlines, so the whole image travels as one
			// picstr form value.
			String picture = Base64.encodeToString(bytes, Base64.NO_WRAP);

			// Connect to server and upload photo.
			String url = ApiEndpoints.UPLOAD_MEMBER_AL;
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("picstr", picture);
			AjaxCallback<String> cb = new AlmostListToastCallback(this);
			// The loading dialog stays up until the reply reaches AlmostListToastCallback, which
			// receives this activity.
			query.progress(loadingDialog).ajax(url, params, String.class, cb);
		} catch (Exception e) {
		}
	}
}
