/*
 * Lets a user fill in a goods listing, attach a photo and post it. Tapping the photo opens a
 * camera-or-gallery choice. The picked image is decoded at half size, compressed further if wider
 * than 1600 pixels, stored as JPEG bytes in the application and handed to ClipPictureActivity. The
 * resulting picture URL comes back into picUrl through an EXTRA_DATA broadcast, and the new_degree
 * value from DataItemPopup comes back through ACTION_DATA. submitGoods posts the listing only when
 * every text field and picUrl are filled, canSubmit is true and a degree has been chosen.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.untils.StoragePaths;
import com.android.lovegolf.widgets.DataItemPopup;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ShopReleaseActivity extends BaseActivity implements
		View.OnClickListener {

	private static final String TEMP_PHOTO_URI = "file://" + StoragePaths.IMAGE_DIR
			+ "img.jpg";
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	/**
	 * Extra keys read from ACTION_DATA: EXTRA_DEGREE holds the value sent as new_degree, and
	 * EXTRA_TEXT holds the label shown in degreeView.
	 */
	public static final String EXTRA_DEGREE = "DATEA";
	public static final String EXTRA_TEXT = "DATA";
	/**
	 * openCamera passes the literal 1, which equals REQUEST_CAMERA; handlePickResult treats any
	 * code other than REQUEST_GALLERY as a camera result.
	 */
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_GALLERY = 2;
	private byte[] imageBytes = null;
	private ImageView photoView;
	private LinearLayout degreeLayout;
	private EditText titleEdit;
	private EditText stockEdit;
	private EditText detailsEdit;
	private EditText priceEdit;
	private TextView titleView;
	private Button submitButton;
	private TextView degreeView;
	private EditText postageEdit;
	private ImageView backButton;
	private CheckBox checkBox;
	/**
	 * Recomputed from the postage text in submitGoods before each send, so the initial true is
	 * never sent as it stands.
	 */
	private boolean postageFree;
	private String degree;
	private String[] options;
	private String goodsId;
	private AQuery query;
	private Uri pendingUri;
	private LoadingDialog loadingDialog;
	private Uri imageUri;
	/**
	 * Gates submitGoods; it starts true here, and the checkbox listener receives this activity.
	 */
	boolean canSubmit;
	/**
	 * Holds the clipped picture URL from the EXTRA_DATA broadcast; while it is null, submission
	 * shows the empty-field toast.
	 */
	String picUrl;
	private static final int REQUEST_NONE = 0;
	private static final int REQUEST_CAPTURE = 1;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_shop_release);
	}

	@Override
	protected void initViews() {
		super.initViews();

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.shop_fb);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		photoView = (ImageView) findViewById(R.id.take_image);
		photoView.setOnClickListener(this);
		degreeLayout = (LinearLayout) findViewById(R.id.ll_xj);
		degreeLayout.setOnClickListener(this);
		postageFree = true;
		stockEdit = (EditText) findViewById(R.id.ed_cpsl);
		titleEdit = (EditText) findViewById(R.id.ed_cpmc);
		detailsEdit = (EditText) findViewById(R.id.ed_cpxq);
		priceEdit = (EditText) findViewById(R.id.ed_cpjg);
		submitButton = (Button) findViewById(R.id.btn_ok);
		submitButton.setOnClickListener(this);
		degreeView = (TextView) findViewById(R.id.tv_xj);
		postageEdit = (EditText) findViewById(R.id.ed_bby);
		goodsId = getIntent().getStringExtra("goods_id");
		checkBox = (CheckBox) findViewById(R.id.CheckBox);
		// Starts checked and ignores taps, so the user cannot toggle it directly.
		checkBox.setChecked(true);
		checkBox.setClickable(false);
		canSubmit = true;
		checkBox.setOnCheckedChangeListener(new ShopReleaseCheckedListener(this));

		registerAction(ACTION_DATA);
		// ACTION_DATA carries the degree choice and EXTRA_DATA carries the clipped picture URL.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			submitGoods();
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.take_image:
			showPhotoSourceDialog();
			break;
		case R.id.ll_xj:
			DataItemPopup popup = new DataItemPopup(this);
			popup.showAsDropDown(v, 0, 0);
			break;
		}
	}

	private void submitGoods() {
		// Only exactly empty text counts as missing, so whitespace passes. Any missing field or
		// picture shows coach_null and sends nothing.
		if (titleEdit.getText().toString().equals("")
				|| stockEdit.getText().toString().equals("")
				|| detailsEdit.getText().toString().equals("")
				|| priceEdit.getText().toString().equals("")
				|| postageEdit.getText().toString().equals("")
				|| picUrl == null) {
			Toast.makeText(
					this,
					this.getBaseContext().getResources()
							.getString(R.string.coach_null), Toast.LENGTH_SHORT)
					.show();
		} else if (canSubmit) {
			// When canSubmit is false, nothing is sent and no message appears.
			if (degree != null) {
				// Only the exact text "0" marks postage as free; "0.00" or "00" give false. The
				// flag is sent as a boolean, while postage is sent as the raw text.
				if (postageEdit.getText().toString().equals("0")) {
					postageFree = true;
				} else {
					postageFree = false;
				}
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("user_id", LoveGolfApplication.getGid());
				params.put("token", LoveGolfApplication.getToken());
				params.put("title", titleEdit.getText().toString());
				params.put("pic", picUrl);
				params.put("is_postage", postageFree);
				params.put("postage", postageEdit.getText().toString());
				params.put("inventory", stockEdit.getText().toString());
				params.put("new_degree", degree);
				params.put("details", detailsEdit.getText().toString());
				params.put("price", priceEdit.getText().toString());
				String url = ApiEndpoints.ADD_GOODS;
				query.progress(loadingDialog).ajax(url, params, String.class,
						new ShopReleaseCallback(this));
			} else {
				Toast.makeText(
						this,
						this.getBaseContext().getResources()
								.getString(R.string.shop_xjcd),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_DATA.equals(intent.getAction())) {
			degree = intent.getStringExtra(EXTRA_DEGREE);
			degreeView.setText(intent.getStringExtra(EXTRA_TEXT));
		} else if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			picUrl = intent.getStringExtra("data");
		}
	}

	private void showPhotoSourceDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getResources().getString(R.string.pic_source));
		dialog.setNegativeButton(android.R.string.cancel, null);
		dialog.setItems(new String[] {
				getResources().getString(R.string.take_photo_goods),
				getResources().getString(R.string.photo_album) },
				new ShopReleaseChoiceListener(this));
		dialog.create().show();
	}

	/**
	 * Camera output goes to a new MediaStore row whose URI is kept in imageUri, so
	 * handlePickResult can read the image back. If external storage is not mounted, only the
	 * take_sdk toast appears.
	 */
	final void openCamera() {
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			imageUri = this.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, 1);
		} else {
			Toast.makeText(
					getApplicationContext(),
					getBaseContext().getResources()
							.getString(R.string.take_sdk), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * The result arrives with REQUEST_GALLERY and carries the picked URI in data.
	 */
	final void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results, such as a cancelled pick, are ignored.
		if (resultCode == RESULT_OK) {
			handlePickResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handlePickResult(int requestCode, Intent data) {
		// Gallery results replace imageUri with the returned URI, and a null intent or URI shows
		// take_picter and stops. Camera results keep the URI set in openCamera.
		if (requestCode == REQUEST_GALLERY) {
			if (data == null) {
				Toast.makeText(
						getApplicationContext(),
						getBaseContext().getResources().getString(
								R.string.take_picter), Toast.LENGTH_SHORT)
						.show();
				return;
			} else {
				imageUri = data.getData();
				if (imageUri == null) {
					Toast.makeText(
							getApplicationContext(),
							getBaseContext().getResources().getString(
									R.string.take_picter), Toast.LENGTH_SHORT)
							.show();
					return;
				}
			}
		}
		// The preview gets the half-size decode before any compression; a null decode clears the
		// preview and ends here.
		Bitmap bitmap = decodeUri(imageUri);
		photoView.setImageBitmap(bitmap);
		// inSampleSize 2 halves each side. A 4000x3000 photo decodes to 2000x1500 and is then
		// compressed; a 3000x2000 one decodes to 1500x1000 and is kept as is.
		if (bitmap != null && bitmap.getWidth() > 1600) {
			bitmap = BitmapUtils.compressBitmap(bitmap);
		}

		if (bitmap != null) {
			cacheAndClip(bitmap);
		}
	}

	/**
	 * Encodes the bitmap as JPEG at quality 60 and stores the bytes with setSignature, after
	 * resetting the scale to 1.0, for ClipPictureActivity launched with type "3". The clipped
	 * result returns only through the EXTRA_DATA broadcast.
	 */
	private void cacheAndClip(Bitmap bitmap) {
		LoveGolfApplication.setScale(1.0);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
		imageBytes = baos.toByteArray();
		Intent intent = new Intent(this, ClipPictureActivity.class);
		LoveGolfApplication.setSignature(imageBytes);
		intent.putExtra("type", "3");
		startActivity(intent);
	}

	/**
	 * Decodes at inSampleSize 2 and returns null on any exception. The stream is always closed,
	 * and errors while closing are ignored.
	 */
	private Bitmap decodeUri(Uri uri) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inSampleSize = 2;
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in, null, o);

			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			bitmap = null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}

	@SuppressLint("NewApi")
	public void uploadLogo(Bitmap bitmapOrg, int quality) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			bitmapOrg.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			String picStr = Base64.encodeToString(baos.toByteArray(),
					Base64.NO_WRAP);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo", picStr);
			String url = ApiEndpoints.UPLOAD_GOODS_LOGO;
			query.progress(loadingDialog).ajax(url, params, String.class,
					new ShopReleaseLogoCallback(this));
		} catch (Exception e) {
		}
	}

}
