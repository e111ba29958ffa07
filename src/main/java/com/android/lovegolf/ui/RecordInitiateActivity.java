/*
 * Screen for filling in and publishing a team record, with inputs for name, address, details,
 * money and people, start and end buttons, and a photo from the camera or gallery. initViews hands
 * this activity to a listener object for each control, sets a date range of one year either side
 * of now, and subscribes to the EXTRA_DATA broadcast. An image request runs from openCamera or
 * openGallery through onActivityResult, handleResult and decodeUri, and then openClipPicture
 * passes JPEG bytes to ClipPictureActivity through the application object. uploadLogo posts a
 * Base64 JPEG with the stored tel and token, and handleBroadcast keeps the latest string that
 * broadcast delivers.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.squareup.timessquare.CalendarPickerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class RecordInitiateActivity extends BaseActivity {

	/**
	 * Selects how handleResult treats a decoded image: MODE_CROP scales it by a factor before
	 * clipping, while MODE_NORMAL only compresses very wide images.
	 */
	private static final int MODE_NORMAL = 0;
	private static final int MODE_CROP = 1;

	String teamId;
	String recordName;
	String recordDetails;
	EditText nameInput;
	EditText addressInput;
	EditText detailsInput;
	EditText moneyInput;
	EditText peopleInput;
	String recordAddress;
	String recordMoney;
	String recordPeople;

	private ImageView photoView;
	private ImageView backView;
	private TextView titleView;

	private Button okButton;

	/**
	 * Request codes passed to startActivityForResult and matched in handleResult; 1 marks a camera
	 * shot and 2 a gallery pick.
	 */
	public final static int REQUEST_CAPTURE = 1;
	public final static int REQUEST_PICK = 2;
	/**
	 * Set by openCamera before launch and by handleResult for gallery picks; a camera result is
	 * decoded from this stored Uri, not from the returned Intent.
	 */
	private Uri imageUri;
	/**
	 * Full-quality JPEG of the last image sent to clipping; the same array is handed to
	 * LoveGolfApplication.setSignature.
	 */
	private byte[] imageBytes = null;
	String extraData;

	int mode = MODE_NORMAL;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_initiate_record);
	}
	
	LoadingDialog loadingDialog;
	AQuery query;

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_fqhd);

		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(new InitiateFinishClickListener(this));

		photoView = (ImageView) findViewById(R.id.iv_image);
		photoView.setOnClickListener(new InitiateSubmitClickListener(this));

		addressInput = (EditText) findViewById(R.id.ed_address);
		detailsInput = (EditText) findViewById(R.id.ed_details);
		nameInput = (EditText) findViewById(R.id.ed_name);
		startButton = (Button) findViewById(R.id.btn_start);
		endButton = (Button) findViewById(R.id.btn_end);
		okButton = (Button) findViewById(R.id.btn_ok);
		moneyInput = (EditText) findViewById(R.id.ed_money);
		peopleInput = (EditText) findViewById(R.id.ed_anum);
		teamId = getIntent().getStringExtra("tid");

		okButton.setOnClickListener(new PublishActiveClickListener(this));
		// Bounds run from one year before to one year after the moment initViews runs, each taken
		// from its own Calendar.getInstance() call.
		maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 1);
		minDate = Calendar.getInstance();
		minDate.add(Calendar.YEAR, -1);
		startButton.setOnClickListener(new EndDatePickerClickListener(this));

		endButton.setOnClickListener(new StartDatePickerClickListener(this));

		// 注册接受者接受资讯
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}

	Button startButton;
	Button endButton;
	CalendarPickerView calendarView;
	AlertDialog dialog;

	Calendar maxDate;
	Calendar minDate;

	final void showPicSourceDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.pic_source));
		// A null listener lets the Cancel button simply dismiss the dialog.
		builder.setNegativeButton(android.R.string.cancel, null);
		// Position 0 is the take-photo item and position 1 the album item; that position is the
		// index the DialogInterface.OnClickListener receives.
		builder.setItems(new String[] {
				getResources().getString(R.string.take_photo),
				getResources().getString(R.string.photo_album) },
				new ChoiceDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	final void openCamera() {
		// Capture is only attempted when external storage is mounted; otherwise a short toast is
		// shown and no camera is launched.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting an empty row reserves a MediaStore entry whose Uri goes to the camera as
			// EXTRA_OUTPUT, so the full image is written there and handleResult can read it back
			// through imageUri.
			imageUri = getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAPTURE);

		} else {
			Toast.makeText(
					getApplicationContext(),
					getBaseContext().getResources().getString(
							R.string.take_sdk), Toast.LENGTH_SHORT).show();

		}

	}

	final void openGallery() {
		Intent intent = new Intent();
		intent.setType("image/*");// 选择图片
		// ACTION_GET_CONTENT with an image type lets any content provider supply the picture; the
		// chosen Uri comes back in the result Intent under REQUEST_PICK.
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_PICK);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return super.onTouchEvent(event);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Cancelled or failed results are ignored entirely, leaving imageUri and imageBytes
		// unchanged.
		if (resultCode == RESULT_OK) {
			handleResult(requestCode, data);

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handleResult(int requestCode, Intent data) {

		switch (requestCode) {
		case REQUEST_PICK:
			// A gallery result must carry both an Intent and a data Uri; if either is missing, a
			// toast is shown and nothing is decoded.
			if (data == null) {
				Toast.makeText(
						getApplicationContext(),
						getBaseContext().getResources().getString(
								R.string.take_picter), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			imageUri = data.getData();
			if (imageUri == null) {
				Toast.makeText(
						getApplicationContext(),
						getBaseContext().getResources().getString(
								R.string.take_picter), Toast.LENGTH_SHORT)
						.show();
				return;
			}
			break;

		case REQUEST_CAPTURE:
			// There is nothing to read from the Intent, because the picture was written to the Uri
			// that openCamera stored.
			break;

		}

		// Any other request code also reaches this point and decodes whatever imageUri currently
		// holds.
		Bitmap bitmap = decodeUri(imageUri);

		// In crop mode the bitmap goes through BitmapUtils.scaleBitmapByFactor with factor 2
		// before clipping.
		if (mode == MODE_CROP) {
			int factor = 2;
			bitmap = BitmapUtils.scaleBitmapByFactor(bitmap, factor);
			openClipPicture(bitmap);

		} else {
			// Outside crop mode, only images wider than 1600 pixels go through compressBitmap: a
			// 3000-pixel-wide photo is compressed, while a 1200-pixel one is passed on unchanged.
			// A null bitmap from a failed decode opens nothing.
			if (bitmap != null && bitmap.getWidth() > 1600) {
				bitmap = BitmapUtils.compressBitmap(bitmap);
			}

			if (bitmap != null) {
				openClipPicture(bitmap);

			}
		}
	}

	private void openClipPicture(Bitmap bitmap) {
		// A shared scale of 0.75 is set before launch, and the image travels through the
		// application object rather than Intent extras, so "type" with value "6" is the only
		// extra.
		LoveGolfApplication.setScale(0.75);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 100 keeps the JPEG as close to the decoded bitmap as the format allows.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		imageBytes = baos.toByteArray();
		Intent intent = new Intent(RecordInitiateActivity.this,
				ClipPictureActivity.class);

		LoveGolfApplication.setSignature(imageBytes);
		intent.putExtra("type", "6");
		// The activity is started without a request code, so this activity's onActivityResult gets
		// nothing back from it.
		startActivity(intent);

	}

	private Bitmap decodeUri(Uri selectedImage) {
		Bitmap decodedBitmap = null;
		// try-with-resources closes the stream. The image is decoded at full size with no
		// sampling, and any exception while opening or decoding is printed and yields null.
		try (InputStream in = getContentResolver().openInputStream(selectedImage)) {
			decodedBitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {

			e.printStackTrace();
		}

		return decodedBitmap;
	}

	@SuppressLint("NewApi")
	public void uploadLogo(Bitmap bitmap, int qualoty) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// qualoty is the JPEG level, 0 to 100, passed to compress; NO_WRAP keeps the Base64
			// text on one line so it posts as a single form value.
			bitmap.compress(Bitmap.CompressFormat.JPEG, qualoty, baos);
			String imageBase64 = Base64.encodeToString(baos.toByteArray(),
					Base64.NO_WRAP);

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo", imageBase64);
			String url3 = ApiEndpoints.UPLOAD_TEAM_LOGO;
			// progress ties loadingDialog to the request, and ClubLogoCallback2 receives the
			// response as a String. Any exception thrown while building the request is swallowed,
			// so a failure here shows nothing.
			query.progress(loadingDialog).ajax(url3, params,
					String.class, new ClubLogoCallback2(this));

		} catch (Exception e) {

		}

	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		// 接受数据
		super.handleBroadcast(context, intent);
		// Only the EXTRA_DATA action subscribed in initViews is handled; each delivery overwrites
		// extraData with its "data" string, which is null when that extra is absent.
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			extraData = intent.getStringExtra("data");
		}
	}

}
