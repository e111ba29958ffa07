/*
 * Shows one member's ranking details: the header's name, rank, avatar and count text come from the
 * launching intent's extras, and a paged list is fetched from the club ranking endpoint using the
 * intent's "id". onScroll records the list position, and when scrolling stops at the bottom,
 * loadMoreIfNeeded advances pageIndex and reruns initData, gated by pageInfo. The publish button
 * opens a photo source dialog whose choices go to AlmostListDialogListener. takePhoto and
 * pickPhoto launch the camera or picker with REQUEST_CAMERA or REQUEST_ALBUM. onActivityResult
 * then passes the image through handlePickedImage, decodeUri and uploadImage, which posts it as a
 * Base64 JPEG. imageUri is shared state, written before the camera starts and read when its result
 * returns.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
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
import com.android.lovegolf.model.Almost;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlmostListDetailsActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {

	private ImageView backImage;
	private TextView titleView;
	private TextView countView;
	private Button publishButton;
	
	private ListView listView;

	/**
	 * Last values reported by onScroll and onScrollStateChanged; loadMoreIfNeeded reads all four
	 * together to decide whether to fetch another page.
	 */
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;
	
	/**
	 * One-based page number sent as "pages". It is incremented before each further fetch and is
	 * never reset in this class.
	 */
	int pageIndex = 1;
	private String initialPage = "1";
	private String initialCount = "0";
	/**
	 * Read here only as a gate: while it is null or isLast() is true, loadMoreIfNeeded requests
	 * nothing more.
	 */
	PageInfo pageInfo;
	protected LayoutInflater inflater;
	private View progressBar;
	
	
	AQuery aq;
	private LoadingDialog loadingDialog;
	List<Almost> almostList = new ArrayList<Almost>();
	BaseListAdapter<Almost> adapter = new AlmostListDetailsAdapter(this);
	
	
	private TextView nameView;
	private TextView rankView ;
	private String name;
	private String headUrl;
	private String rank;
	private ImageView avatarView;
	private String almostId;
	/**
	 * Compared against scrollState; 0 is the value of
	 * AbsListView.OnScrollListener.SCROLL_STATE_IDLE.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_ACTIVE = 1;
	
	@Override
	protected void initViews() { 
		super.initViews();
		this.loadingDialog=new LoadingDialog(this);
		this.aq = new AQuery(this);
		inflater = getLayoutInflater();
		progressBar = findViewById(R.id.progressBar1);
		// defaultAvatar and avatarSize must be set before the aq.image call below, which passes
		// both.
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_cdpm);
		avatarSize = getResources()
				.getDimensionPixelSize(R.dimen.avatar_size);
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_cdpm);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnScrollListener(this);
		listView.setAdapter(adapter);
		publishButton = (Button) findViewById(R.id.btn_pz);
		publishButton.setOnClickListener(this);
		countView = (TextView) findViewById(R.id.tv_pm);
		listView.setOnItemClickListener(new AlmostListDetailsItemClickListener(this));
		// The launching intent must carry a "count" extra, or this call throws a
		// NullPointerException. A count of "0" shows the almost_qac text. A count such as "5"
		// builds almost_qad + member id + almost_mc + "5" + almost_ming.
		if (getIntent().getStringExtra("count").equals("0")) {
			countView.setText(getBaseContext().getResources().getString(R.string.almost_qac));
		} else {
			countView.setText(getBaseContext().getResources().getString(R.string.almost_qad)
				+ LoveGolfApplication.getId()
				+ getBaseContext().getResources().getString(R.string.almost_mc) + getIntent().getStringExtra("count")
				+ getBaseContext().getResources().getString(R.string.almost_ming));
		}
		
		nameView  = (TextView) findViewById(R.id.tv_name);
		rankView  = (TextView) findViewById(R.id.tv_rank);
		avatarView = (ImageView) findViewById(R.id.iv_image);
		name = getIntent().getStringExtra("name");
		headUrl = getIntent().getStringExtra("head");
		rank = getIntent().getStringExtra("rank");
		//接收数据
		nameView .setText(name);
		rankView.setText(rank);
		// The arguments mean: no memory cache, file cache on, decode to avatarSize width, bg1 as
		// fallback, defaultAvatar's bitmap as the placeholder, fade in only for network loads, and
		// a 1.0 aspect ratio.
		aq.id(avatarView).image(
				headUrl,
				false,
				true,
				avatarSize,
				R.drawable.bg1,
				defaultAvatar.getBitmap(),
				AQuery.FADE_IN_NETWORK, 1.0f);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_almost_list_details);

	}
	@Override
	protected void initData() { 
		super.initData();
		//获得上一个列表项带的数据
		almostId = getIntent().getStringExtra("id");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", almostId);
		params.put("pages", pageIndex);
		params.put("pagesize", "10");// 页面容量
	
		// The progress bar is shown while the request runs, and the response goes to
		// AlmostListCallback.
		aq.progress(progressBar).ajax(ApiEndpoints.CLUB_ALMOST_LIST,
				params, String.class,
				new AlmostListCallback(this));

	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_pz:
			showPhotoDialog();
			break;
		default:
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
		loadMoreIfNeeded();
		
	}
	
	/**
	 * Loads the next page if needed.
	 */
	private void loadMoreIfNeeded() {
	

		// Fires when the last visible row reaches the end, for example first 5 + visible 6 >=
		// total 11. visibleItemCount > 0 keeps an empty, unlaid list from triggering. Requiring
		// the idle state allows at most one check per scroll stop.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0
				&& scrollState == STATE_IDLE ) {
			if(pageInfo == null || pageInfo.isLast()){
				return;
			}
			else {
				// The increment comes before initData because initData reads pageIndex to build
				// the "pages" parameter.
				pageIndex++;
				initData();
			}
		}
		
	}
	private void showPhotoDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.pic_source));
		builder.setNegativeButton(android.R.string.cancel, null);
		String[] items = new String[] {
				getResources().getString(R.string.take_photo),
				getResources().getString(R.string.photo_album)};
		builder.setItems(items, new AlmostListDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	/**
	 * call system camera
	 */
	final void takePhoto() {

		// The camera is only started when external storage is mounted; otherwise the take_sdk
		// toast is shown.
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			Intent getImageByCamera = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			// create image path cache
			ContentValues values = new ContentValues();
			// Inserting empty ContentValues creates a MediaStore entry whose Uri is passed as
			// EXTRA_OUTPUT. The camera writes the full image there, and handlePickedImage later
			// decodes from this same imageUri instead of the result intent.
			imageUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(getImageByCamera, REQUEST_CAMERA);
		} else {
			Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_sdk),
					Toast.LENGTH_SHORT).show();

		}

	}
	final void pickPhoto() {

		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_ALBUM);

	}
	/** Request code for camera. */
	public static final int REQUEST_CAMERA = 1;
	/** Request code for album. */
	public static final int REQUEST_ALBUM = 2;
	/** The image uri to upload. */
	private Uri imageUri;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results do nothing, and imageUri keeps its previous value.
		if (resultCode == RESULT_OK) {
			handlePickedImage(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void handlePickedImage(int requestCode, Intent data) {
		// Only the album result carries its Uri in data. For REQUEST_CAMERA this block is skipped
		// and the Uri stored by takePhoto is used.
		if (requestCode == REQUEST_ALBUM) {
			if (data == null) {
				Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_picter),
						Toast.LENGTH_SHORT).show();
				return;
			}
			imageUri = data.getData();
			if (imageUri == null) {
				Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_picter),
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Bitmap bitmap = decodeUri(imageUri);
		// Only bitmaps wider than 1600 px are passed to BitmapUtils.compressBitmap; a width of
		// exactly 1600 is kept as is.
		if(bitmap != null && bitmap.getWidth()>1600){
			bitmap=BitmapUtils.compressBitmap(bitmap);
		}
		// bitmap is null when decodeUri failed, and in that case nothing is uploaded.
		if (bitmap != null)
			uploadImage(bitmap, 100);
	}
	private Bitmap decodeUri(Uri imageUri) {
		Bitmap bitmap = null;
		// try-with-resources closes the stream. Any exception while opening or decoding is printed
		// and makes this method return null.
		try (InputStream in = getContentResolver().openInputStream(imageUri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	@SuppressLint("NewApi")
	public void uploadImage(Bitmap bitmap , int qty) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Encodes as JPEG at quality qty; handlePickedImage passes 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, qty, baos);
			// NO_WRAP keeps the Base64 text on a single line, without inserted line breaks, for
			// the "picstr" field.
			String base = Base64.encodeToString(baos.toByteArray(),
					Base64.NO_WRAP);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("picstr", base);
			// The blocking loadingDialog is shown during the upload, and the member's id, tel and
			// token come from LoveGolfApplication.
			aq.progress(loadingDialog).ajax(
					ApiEndpoints.UPLOAD_MEMBER_AL, params,
					String.class, new AlmostResponseToastCallback(AlmostListDetailsActivity.this));
		} catch (Exception e) {
			
		}
	}
	private BitmapDrawable defaultAvatar;
	private int avatarSize;
	class DetailViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView rankView;
		TextView scoreView;
		TextView timeView;
		TextView statusView;
		TextView remarkView;
	}
	class AlmostViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView rankView;
		TextView countView;
		ImageView avatarView;
		Button actionButton;
	}
}
