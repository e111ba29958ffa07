/*
 * Team creation form. initViews binds the text inputs and attaches helper listeners to the logo,
 * the date button, the verification checkbox and the OK button; those helpers read this activity's
 * package fields. takePhoto and pickFromGallery both return to onActivityResult, which decodes the
 * image, shows it and uploads it as base64; LogoUploadCallback then stores the returned address in
 * extraData. The founding date comes from a calendar dialog handled by DatePickDialogListener, and
 * CreateTeamClickListener does the final submit.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.squareup.timessquare.CalendarPickerView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建球队：图标（拍照或相册，直接上传）、成立时间、入队验证，提交由 CreateTeamClickListener 完成
 */
public class MyTeamCreateActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * The request codes let onActivityResult tell a camera result from a gallery result.
	 */
	private static final int REQUEST_CAPTURE = 1;
	private static final int REQUEST_PICK = 2;

	String name;
	String position;
	String address;
	String details;
	String contact1Name;
	String contact2Name;
	String phone1;
	String phone2;
	// 上传成功后的图标地址
	String extraData;
	// 入队验证：0 开启 1 关闭
	String checkValue = "1";
	/**
	 * Stays empty until a date has been confirmed.
	 */
	String setTime = "";

	EditText nameInput;
	EditText positionInput;
	EditText addressInput;
	EditText detailsInput;
	EditText contact1NameInput;
	EditText contact2NameInput;
	EditText phone1Input;
	EditText phone2Input;

	AQuery query;
	LoadingDialog progressDialog;
	CalendarPickerView datePicker;
	Button selectTimeButton;
	// 1 拍照 2 相册
	int imageMode;

	private ImageView logoView;
	/**
	 * Set by takePhoto before the camera starts and replaced by the gallery Uri on a pick;
	 * onActivityResult reads it in both cases.
	 */
	private Uri imageUri;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_create);
	}

	@Override
	protected void initViews() {
		super.initViews();
		query = new AQuery(this);
		progressDialog = new LoadingDialog(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.team_cj);
		findViewById(R.id.iv_back).setOnClickListener(new CreateTeamCloseListener(this));
		logoView = (ImageView) findViewById(R.id.iv_image);
		logoView.setOnClickListener(new CreateTeamSubmitListener(this));
		nameInput = (EditText) findViewById(R.id.ed_name);
		positionInput = (EditText) findViewById(R.id.ed_position);
		addressInput = (EditText) findViewById(R.id.ed_address);
		detailsInput = (EditText) findViewById(R.id.ed_details);
		contact1NameInput = (EditText) findViewById(R.id.ed_contact1);
		phone1Input = (EditText) findViewById(R.id.ed_phone1);
		contact2NameInput = (EditText) findViewById(R.id.ed_contact2);
		phone2Input = (EditText) findViewById(R.id.ed_phone2);
		selectTimeButton = (Button) findViewById(R.id.btn_time);
		selectTimeButton.setOnClickListener(this);
		((CheckBox) findViewById(R.id.cb_check)).setOnCheckedChangeListener(new TeamCheckChangeListener(this));
		findViewById(R.id.btn_ok).setOnClickListener(new CreateTeamClickListener(this));
	}

	// 选成立时间
	@Override
	public void onClick(View v) {
		// A new picker is inflated for each dialog; the field keeps the latest one so the dialog
		// listeners can read its selection.
		datePicker = (CalendarPickerView) getLayoutInflater().inflate(R.layout.dialog_time, null, false);
		Calendar min = Calendar.getInstance();
		// The earliest choosable date is ten years before today.
		min.add(Calendar.YEAR, -10);
		Calendar max = Calendar.getInstance();
		// The upper bound is one day after today, so today itself can be chosen.
		max.add(Calendar.DAY_OF_MONTH, 1);
		// Today is preselected.
		datePicker.init(min.getTime(), max.getTime()).withSelectedDate(new Date());
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.club_account_reservation_sj)
				.setView(datePicker)
				.setPositiveButton(R.string.club_account_reservation_ok, new DatePickDialogListener(this))
				.setNegativeButton(R.string.club_account_reservation_cancel, new DialogDismissListener2(this))
				.create();
		// The show listener gets this activity so it can act on the picker once the dialog is
		// shown.
		dialog.setOnShowListener(new DialogShowListener2(this));
		dialog.show();
	}

	/**
	 * Offers take photo (item 0) and album (item 1), handled by LogoPickDialogListener; cancel
	 * only closes the dialog.
	 */
	final void showPhotoSourceDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.pic_source)
				.setItems(new String[] { getString(R.string.take_photo), getString(R.string.photo_album) },
						new LogoPickDialogListener(this))
				.setNegativeButton(android.R.string.cancel, null).create().show();
	}

	final void takePhoto() {
		// Inserts an empty MediaStore row so the camera writes the full-size image to this Uri
		// instead of returning a thumbnail.
		imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, REQUEST_CAPTURE);
	}

	final void pickFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled camera or gallery result changes nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		// Only a gallery result replaces imageUri; a camera result keeps the Uri made in
		// takePhoto.
		if (requestCode == REQUEST_PICK && data != null) {
			imageUri = data.getData();
		}
		Bitmap bitmap = null;
		// try-with-resources closes the stream; any exception is printed and leaves bitmap null.
		try (InputStream in = getContentResolver().openInputStream(imageUri)) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null bitmap shows a toast and skips the upload.
		if (bitmap == null) {
			Toast.makeText(this, R.string.take_picter, Toast.LENGTH_SHORT).show();
			return;
		}
		logoView.setImageBitmap(bitmap);
		uploadLogo(bitmap);
	}

	// 图标以 base64 上传，返回的地址由 LogoUploadCallback 存入 extraData
	private void uploadLogo(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG at quality 80; NO_WRAP below keeps the base64 text on one line without newlines.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("logo", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
		query.progress(progressDialog).ajax(ApiEndpoints.UPLOAD_TEAM_LOGO, params, String.class,
				new LogoUploadCallback(this));
	}
}
