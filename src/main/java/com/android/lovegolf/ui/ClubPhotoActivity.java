/*
 * Shows a golf club's photo album and lets the user add photos, with the mode chosen by the "ids"
 * intent extra. Mode "1" first shows a chooser for two field photo categories, while modes "2" and
 * "3" load member photos at once. loadPhotos requests one page of up to 100 photos through AQuery,
 * and showPhotos fills the container with clickable thumbnails. The save button opens a
 * camera-or-album dialog, and onActivityResult decodes the picked image. In mode "1" it goes on to
 * ClipPictureActivity, otherwise it is uploaded at once. sourceIds, photoType and the static
 * sharedPhotoPaths list are the state that these steps share.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubPhoto;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.untils.StoragePaths;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @function:球馆相册-相册页面
 */
public class ClubPhotoActivity extends BaseActivity implements OnClickListener {

	private final static int TYPE_UNSPECIFIED = 0;
	private final static int TYPE_FIELD = 1;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	/**
	 * A file URI named img.jpg inside StoragePaths.IMAGE_PATH.
	 */
	private final static String TEMP_IMAGE_URI = "file://"
			+ StoragePaths.IMAGE_PATH + "img.jpg";
	/**
	 * Request codes that handleActivityResult tells apart; for REQUEST_CAMERA it reads the
	 * photoUri field set by takePhoto, not the returned intent.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_GALLERY = 2;
	/**
	 * Static, so the list outlives any one instance; uploadLocalPhotos reads it through the
	 * getter.
	 */
	public static ArrayList<String> sharedPhotoPaths = null;

	public static ArrayList<String> getSharedPhotoPaths() {
		return sharedPhotoPaths;
	}
	public static void setSharedPhotoPaths(ArrayList<String> sharedPhotoPaths) {
		ClubPhotoActivity.sharedPhotoPaths = sharedPhotoPaths;
	}
	private ImageView backIcon;
	private LinearLayout layoutTake;
	private LoadingDialog loadingDialog;
	private Uri photoUri;
	/**
	 * Overwritten with the latest JPEG bytes by uploadLocalPhotos and openClipPicture.
	 */
	private byte[] imageBytes=null;
	public static final String EXTRA_DATA_KEY = "DATA";
	public static final String ACTION_DATA_RECEIVED = "com.android.golf.ACTION_DATA";
	String[] imageUrls;
	private TextView titleView;
	private TextView tipView;
	private Button saveButton;
	/**
	 * Set to "1" or "2" by the category clicks in onClick, and sent as the type for field photo
	 * loads and uploads in mode "1".
	 */
	private String photoType;//球场类型
	private String memberKind;
	int selectedIndex = 0;
	private ProgressDialog progressDialog = null;
	private BitmapDrawable placeholderDrawable;
	AQuery query;
	ViewGroup photoContainer;

	private LinearLayout layoutOne;
	private LinearLayout layoutTwo;
	private LinearLayout layoutSite;
	private LinearLayout layoutXc;
	private LinearLayout layoutLxc;
	String sourceIds;
	ArrayList<String> photoPaths = new ArrayList<String>();
	/**
	 * Both helpers get this activity; uploadTask is started on a new thread from handleBroadcast.
	 */
	Handler handler = new ClubPhotoLogHandler(this);
	Runnable uploadTask = new ClubPhotoLoadTask(this);

	@Override
	protected void initLayout() {

		setContentView(R.layout.activity_club_photo);

	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		photoContainer = (ViewGroup) findViewById(R.id.fl_recommend_layout);
		placeholderDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_ryq);
		titleView = (TextView)findViewById(R.id.tv_title);
		backIcon = (ImageView)findViewById(R.id.iv_back);
		backIcon.setOnClickListener(new FinishClickListener(this));
		layoutTake=(LinearLayout)findViewById(R.id.ll_take);
		layoutTake.setOnClickListener(new ClubPhotoRefreshClickListener(this));
		layoutOne=(LinearLayout) findViewById(R.id.ll_one);
		layoutTwo=(LinearLayout) findViewById(R.id.ll_two);
		layoutLxc=(LinearLayout) findViewById(R.id.ll_lxc);
		layoutXc=(LinearLayout) findViewById(R.id.ll_xc);
		layoutSite=(LinearLayout)findViewById(R.id.ll_site);
		layoutLxc.setOnClickListener(this);
		layoutXc.setOnClickListener(this);
		// The "ids" extra must be present, because equals is called on it here and in later
		// methods; values other than "1", "2" and "3" leave both layouts as inflated and load
		// nothing.
		sourceIds = getIntent().getStringExtra("ids");
		// Mode "1" only shows the category chooser; loading waits until ll_lxc or ll_xc is clicked
		// so that photoType is set first.
		if(sourceIds.equals("1"))
		{
			layoutOne.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.GONE);
			titleView.setText(R.string.club_account_fj);
		}
		else if(sourceIds.equals("2"))
		{
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
			titleView.setText(R.string.members_wxc);
			memberKind="0";
			loadPhotos();
		}
		else if(sourceIds.equals("3"))
		{
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
			titleView.setText(R.string.coach_ryq);
			memberKind="1";
			loadPhotos();
		}

		saveButton = (Button)findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.coach_xp);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);
		// Both actions are handled in handleBroadcast: the first reloads the album and the second
		// starts the background upload.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction(ACTION_DATA_RECEIVED);
	}

	/**
	 * @function:加载图片
	 */
	protected void loadPhotos(){
		Map<String,Object> params1 = new HashMap<String,Object>();
		params1.put("id", LoveGolfApplication.getId());
		params1.put("tel", LoveGolfApplication.getTel());
		params1.put("token", LoveGolfApplication.getToken());
		params1.put("pages", "1");
		params1.put("pagesize", "100");
		String httpURL =null;
		// Mode "1" asks the field photo endpoint for the chosen category, and every other mode
		// asks the member photo endpoint with type "0".
		if(sourceIds.equals("1"))
		{
			params1.put("type", photoType);			
			httpURL=ApiEndpoints.FIELD_PHOTO;
		}else{
			params1.put("type", "0");
			httpURL=ApiEndpoints.GET_MEMBER_PHOTO;
		}
		// loadingDialog is shown while the request runs, and the response string goes to
		// ClubPhotoListCallback.
		query.progress(loadingDialog).ajax(httpURL, params1, String.class,new ClubPhotoListCallback(this));

	}

	/**
	 * @function 函数功能说明： com.android.lovegolf.ui实现view的鼠标点击事件监听接口方法
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {	

		// ll_lxc selects category "2" and ll_xc selects "1"; both switch to the photo layout and
		// reload from page 1.
		case R.id.ll_lxc:
			photoType = "2";
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
			loadPhotos();
			break;
		case R.id.ll_xc:
			photoType = "1";
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
			loadPhotos();
			break;

		case R.id.btn_save:
			showPhotoSourceDialog();
			break;

		default:

			break;
		}
	}
	public void showLoading() {
		// Creates the non-cancelable dialog once and reuses it on later calls.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, "", "正在加载，请稍候...");
			progressDialog.setCancelable(false);
		} else
			progressDialog.show();
	}
	public void hideLoading() {
		// Skips dismissing while the activity is finishing, or when the dialog was never created
		// or is already hidden.
		if (!isFinishing() && progressDialog != null
				&& progressDialog.isShowing())
			progressDialog.dismiss();
	}
	/**
	 * @function:上传相册
	 */
	@SuppressWarnings({ "unused" })
	protected void uploadLocalPhotos(){
		// Does nothing when no shared list was set; otherwise it replaces photoPaths with that
		// list.
		if(getSharedPhotoPaths()!=null){
			photoPaths=getSharedPhotoPaths();
			JsonArray strArr = new JsonArray();	
			for(int i=0;i<photoPaths.size();i++)
			{
				BitmapFactory.Options options=new BitmapFactory.Options();
				File f = new File(photoPaths.get(i)); 
				// Missing files are skipped, and so are files that BitmapFactory cannot decode,
				// which return null.
				if (f.exists()) {
					Bitmap bitmap=BitmapFactory.decodeFile(photoPaths.get(i),options);
					// Images wider than 1600 pixels are shrunk before encoding, as in
					// handleActivityResult.
					if(bitmap!=null && bitmap.getWidth()>1600)
					{
						bitmap=BitmapUtils.compressBitmap(bitmap);
					}
					if(bitmap!=null){
						ByteArrayOutputStream baos=new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
						imageBytes=baos.toByteArray();
						String picStr=Base64.encodeToString(imageBytes, Base64.NO_WRAP);
						JsonObject x = new JsonObject();
						x.addProperty("url", picStr);
						strArr.add(x);
						// Each image is also uploaded on its own at JPEG quality 100 through
						// uploadBitmap, so a list of N readable images sends N requests.
						uploadBitmap(bitmap,100);
					}
				}
			}
		}

	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			loadPhotos();
		}else if(ACTION_DATA_RECEIVED.equals(intent.getAction())){
			// The progress dialog is shown on the UI thread before uploadTask starts on a separate
			// thread.
			showLoading();
			new Thread(uploadTask).start();
		}
	}
	/**
	 * @function:上传相册
	 */
	private void uploadPhotoArray(JsonArray urlArr) {
		// Sends the whole JSON array as imgstr with type "0"; any exception is swallowed, so a
		// failure here gives no message.
		try {
			Map<String,Object>params = new HashMap<String,Object>();
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("type", "0");
			params.put("imgstr", urlArr);
			params.put("token", LoveGolfApplication.getToken());
			query.progress(loadingDialog).ajax(ApiEndpoints.UPLOAD_MEMBER_MANY_IMAGES, params, String.class,new ClubPhotoReloadCallback(this));
		} catch (Exception e) {}
	}

	/**
	 * @function:展示加载图片
	 */
	void showPhotos(List<ClubPhoto> clubPhotos) {
		// Old thumbnails are cleared first so that a reload does not append duplicates.
		photoContainer.removeAllViews();

		// Up to three photos are left-aligned and more are centred; for example, 2 photos sit at
		// the left and 5 are centred.
		if(clubPhotos.size()<=3)
		{
			layoutSite.setGravity(Gravity.LEFT);
		}
		else
		{
			layoutSite.setGravity(Gravity.CENTER);
		}
		// imageUrls holds the full-size URLs in the same order as the thumbnails, so the index
		// given to each click listener finds its URL here.
		imageUrls = new String[clubPhotos.size()];
		for (int i = 0; i < clubPhotos.size(); i++) {
			ClubPhoto clubPhoto = clubPhotos.get(i);
			// Field photos use getFieldp for the full image and getPicaddr120 for the thumbnail,
			// and member photos use getPicurl and getPicurl120.
			if(sourceIds.equals("1"))
			{
				imageUrls[i]=clubPhoto.getFieldp();
				addPhotoView(photoContainer, clubPhoto,clubPhoto.getPicaddr120(), i, clubPhoto.getId());
			}
			else{
				imageUrls[i]=clubPhoto.getPicurl();
				addPhotoView(photoContainer, clubPhoto,clubPhoto.getPicurl120(), i, clubPhoto.getId());
			}
		}
	}

	/**
	 * @function:跳到图片展示
	 */
	@SuppressWarnings("unused")
	void openImagePager(int position, String[] images) {
		// ImagePagerActivity receives the URL array and the index to open at.
		Intent intent = new Intent(this, ImagePagerActivity.class);	
		intent.putExtra("image_urls", images);
		intent.putExtra("image_index", position);
		startActivity(intent);
	}

	/**
	 * @function:加载图片
	 */
	private ImageView addPhotoView(ViewGroup container, Object tag,
			String url, int position, String photoId) {
		int padding = getResources().getDimensionPixelSize(R.dimen.padding_small);
		ImageView photoView = new ImageView(this, null);
		// Each thumbnail is a square whose side is avatar_size_70, with a raw 10-pixel left
		// margin.
		MarginLayoutParams params = new MarginLayoutParams(
				getResources().getDimensionPixelSize(R.dimen.avatar_size_70),
				getResources().getDimensionPixelSize(R.dimen.avatar_size_70));
		params.setMargins(10, 0, 0, 0);
		photoView.setLayoutParams(params);
		// AQuery caches the image in memory and on file, targets the avatar width, falls back to
		// ic_ryq, shows the placeholder bitmap while loading, fades in network loads and keeps a
		// 1:1 aspect ratio.
		query.id(photoView).image(
				url,
				true,
				true,
				getResources().getDimensionPixelSize(R.dimen.avatar_size_70),
				R.drawable.ic_ryq, placeholderDrawable.getBitmap(),
				AQuery.FADE_IN_NETWORK, 1);
		photoView.setPadding(padding, padding, padding, padding);
		photoView.setTag(tag);
		photoView.setClickable(true);
		photoView.setEnabled(true);
		// A click carries the thumbnail's index, and a long click carries the server photo id.
		photoView.setOnClickListener(new ClubPhotoTypeClickListener(this,position));
		photoView.setOnLongClickListener(new ClubPhotoLongClickListener(this,photoId));
		container.addView(photoView);
		return photoView;

	}

	final void showPhotoSourceDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.pic_source));
		builder.setNegativeButton(android.R.string.cancel, null);
		// Item 0 is the camera and item 1 is the album; ClubPhotoSourceDialogListener receives the
		// chosen index.
		builder.setItems(
				new String[] { getResources().getString(R.string.take_photo),getResources()
						.getString(R.string.photo_album) },
						new ClubPhotoSourceDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private Bitmap loadBitmapFromUri(Uri uri) {
		Bitmap bitmap = null;
		// try-with-resources closes the stream; any failure is printed and gives null, which
		// handleActivityResult treats as nothing to do.
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@SuppressLint("NewApi")
	public void uploadBitmap(Bitmap bitmap,int size) {

		// size is the JPEG quality from 0 to 100; the Base64 string is sent without line breaks.
		try {
				ByteArrayOutputStream baos=new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, size, baos); 
			    byte[] appicon = baos.toByteArray();
				String picStr=Base64.encodeToString(appicon, Base64.NO_WRAP);	
				Map<String,Object>params = new HashMap<String,Object>();
				params.put("id", LoveGolfApplication.getId());
				params.put("tel", LoveGolfApplication.getTel());
				params.put("token", LoveGolfApplication.getToken());
				String httpUrl="";
				// Mode "1" sends imgstr plus photoType to UPLOAD_PHOTO, and other modes send
				// picstr with an empty title and type "0" to UPLOAD_MEMBER_PHOTO; exceptions are
				// ignored.
				if(sourceIds.equals("1")){
					params.put("type", photoType);
					params.put("imgstr", picStr);
					httpUrl=ApiEndpoints.UPLOAD_PHOTO;
				}else{
					params.put("title", "");
					params.put("picstr", picStr);
					params.put("type", "0");
					httpUrl=ApiEndpoints.UPLOAD_MEMBER_PHOTO;
				}
				query.progress(loadingDialog).ajax(httpUrl, params, String.class,new ClubPhotoActionCallback(this));			
		} catch (Exception e) {}
	}
	
	/**
	 * @function:照片
	 */
	final void takePhoto() {
		// Needs mounted external storage; otherwise only a toast is shown.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			ContentValues values = new ContentValues();
			// An empty MediaStore row gives the camera a URI to write to, and photoUri keeps it so
			// the result handler can read the file later.
			photoUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, REQUEST_CAMERA);

		} else {
			/* 提示用户无SDCard */
			Toast.makeText(getApplicationContext(),getBaseContext().getResources().getString(R.string.take_sdk), Toast.LENGTH_SHORT).show();
		}
	}

	final void pickFromGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Only RESULT_OK is handled, so a cancelled camera or album pick changes nothing.
		if (resultCode == RESULT_OK) {
			handleActivityResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	private void handleActivityResult(int requestCode, Intent data) {
		// For the album, the URI returned in the intent replaces photoUri; a missing intent or URI
		// shows a toast and stops.
		if (requestCode == REQUEST_GALLERY) {
			if(data==null){
				Toast.makeText(getApplicationContext(),getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
				return;};
			photoUri = data.getData();	
			if (photoUri == null) {
				Toast.makeText(getApplicationContext(),getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
				return;
			}
		}

		Bitmap bitmap = loadBitmapFromUri(photoUri);		
		// Only widths above 1600 are shrunk; for example, 4000 is compressed and 1600 is left as
		// it is.
		if(bitmap != null && bitmap.getWidth()>1600)
		{
			bitmap=BitmapUtils.compressBitmap(bitmap);
		}
		if(bitmap != null){
			// Mode "1" photos go through cropping before upload, and other modes upload the bitmap
			// at once.
			if(sourceIds.equals("1")){
					openClipPicture(bitmap);
			}
			else{
				uploadBitmap(bitmap,100);
			}
		}
	}

	private void openClipPicture(Bitmap bitmap)
	{
		// openClipPicture is only called from the mode "1" branch, so the 0.6 scale is always set
		// here.
		if(sourceIds.equals("1")){
			LoveGolfApplication.setScale(0.6);
		}
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); 
		imageBytes=baos.toByteArray();		
		Intent intent = new Intent(this, ClipPictureActivity.class);
		// The JPEG bytes travel through LoveGolfApplication rather than the intent, and
		// ClipPictureActivity gets type "4", the category and the mode.
		LoveGolfApplication.setSignature(imageBytes);
		intent.putExtra("type", "4");
		intent.putExtra("types", photoType);
		intent.putExtra("ids", sourceIds);
		startActivity(intent);
	}


	/**
	 * Asks for confirmation; only the positive button passes photo_id to
	 * ClubPhotoDeleteClickListener.
	 */
	final void confirmDeletePhoto(String photo_id) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getBaseContext().getResources().getString(R.string.del_photo))
				.setPositiveButton(getBaseContext().getResources().getString(R.string.club_account_reservation_ok),new ClubPhotoDeleteClickListener(this,photo_id))
				.setNegativeButton(getBaseContext().getResources().getString(R.string.club_account_reservation_cancel),new DialogCancelListener(this));
		builder.create().show();
	}

}
