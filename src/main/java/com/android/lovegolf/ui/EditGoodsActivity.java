/*
 * Edits a goods listing's inventory, price and postage, and replaces its picture. initViews binds
 * the views and reads goods_id from the launching intent. saveGoods checks that all three fields
 * are filled and derives the free-postage flag from the postage text. It then posts the fields,
 * with the stored user id and token, to the edit endpoint through AQuery while the loading dialog
 * shows. For pictures, the camera or album result returns through onActivityResult to
 * handleImageResult, which decodes the Uri held in imageUri, shrinks wide images, uploads them as
 * Base64 JPEG and displays them.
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
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class EditGoodsActivity extends BaseActivity implements View.OnClickListener{
	private EditText inventoryInput;
	private EditText priceInput;
	private Button okButton;
	/**
	 * Recomputed on every save: true only when the postage text is exactly "0", and sent as
	 * is_postage.
	 */
	private boolean isPostageFree;//判断是否为包邮
	private EditText postageInput;
	/**
	 * Filled from the EXTRA_DATEA extra of an ACTION_DATA broadcast.
	 */
	private String dateExtra;
	private CheckBox fixedCheckBox;
	private LoadingDialog loadingDialog; 
	private AQuery query;
	private LinearLayout container;
	private String goodsId;
	private static final int NO_REQUEST_CODE = 0;
	private static final int SPARE_REQUEST_CODE = 1;
	String extraText;
	private TextView dataView;
	private ImageView backButton;
	//以下是选择照片部分
	private ImageView goodsImageView;
	/**
	 * Set either by takePhoto, to the empty MediaStore row the camera writes into, or by
	 * handleImageResult, to the picked album item. handleImageResult decodes whichever was set
	 * last.
	 */
	private Uri imageUri;
	/**
	 * Registered in initViews and matched in handleBroadcast; it carries EXTRA_DATEA and
	 * EXTRA_DATA.
	 */
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	/**
	 * Passed to startActivityForResult and compared again in handleImageResult to tell the image
	 * sources apart.
	 */
	public final static int REQUEST_CAPTURE_IMAGE = 1;// 拍照时请求标志
	public final static int REQUEST_PICK_IMAGE = 2;// 从相册选择时请求标记
	public static final String EXTRA_DATEA = "DATEA";
	public static final String EXTRA_DATA = "DATA";
	private TextView titleView;
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_edit_goods);
	}
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.shop_xg);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		// Defaults to free postage to match the checkbox, which starts checked and cannot be
		// toggled by the user.
		isPostageFree=true;
		inventoryInput=(EditText)findViewById(R.id.ed_cpsl);
		priceInput=(EditText)findViewById(R.id.ed_cpjg);
		okButton=(Button)findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		postageInput=(EditText)findViewById(R.id.ed_bby);
		// If the extra is absent this is null, and saveGoods sends goods_id as null.
		goodsId = getIntent().getStringExtra("goods_id");
		fixedCheckBox=(CheckBox)findViewById(R.id.CheckBox);
		fixedCheckBox.setChecked(true);
		fixedCheckBox.setClickable(false);
		registerAction(ACTION_DATA);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			saveGoods();
			break;
		case R.id.iv_back:
			finish();
		default:
			break;
		}
	}
	/**
	 * 商品保存
	 */
	private void saveGoods(){
		// Only empty strings are rejected, so whitespace passes. Postage is compared as text: "0"
		// sets the flag true, while "0.0" or "00" set it false.
		if(!inventoryInput.getText().toString().equals("") && 
		   !priceInput.getText().toString().equals("") && 
		   !postageInput.getText().toString().equals("")){
			if(postageInput.getText().toString().equals("0")){
				isPostageFree=true;
			}else{
				isPostageFree=false;
			}
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("token", LoveGolfApplication.getToken());
			params.put("is_postage", isPostageFree);
			params.put("goods_id", goodsId);
			params.put("postage", postageInput.getText().toString());
			params.put("inventory", inventoryInput.getText().toString());
			params.put("price", priceInput.getText().toString());
			// The dialog shows while the request runs, and EditGoodsSaveCallback receives the
			// String response.
			query.progress(loadingDialog).ajax(ApiEndpoints.EDIT_GOODS, params, String.class, new EditGoodsSaveCallback(this));	
		}else{
			// Shown when any of the three fields is empty; nothing is sent in that case.
			Toast.makeText(this, getBaseContext().getResources().getString(R.string.coach_null),Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 处理动态广播
	 */
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// The base class may deliver other actions, so only ACTION_DATA is handled here.
		if (ACTION_DATA.equals(intent.getAction())) {
			// 接收到广播后
			dateExtra = intent.getStringExtra(EXTRA_DATEA);
			if (dataView != null) {
				dataView.setText(intent.getStringExtra(EXTRA_DATA));
			}
		}
	}

	/**
	 * 生成一个包含对话框的AlertDialog让用户选择相机或相册获取图片
	 * 
	 */
	private void showPictureSourceDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle(getResources().getString(R.string.pic_source));
		// A null listener means Cancel only dismisses the dialog.
		dialog.setNegativeButton(android.R.string.cancel, null);
		// Item 0 is the camera and item 1 is the album; EditGoodsDialogClickListener receives the
		// clicked index.
		dialog.setItems(new String[] {getResources().getString(R.string.take_photo), getResources().getString(R.string.photo_album) }, new EditGoodsDialogClickListener(this));

		dialog.create().show();
	}
	/**
	 * 调用系统相机获取照片，并指定保存路径
	 */
	final void takePhoto() {
		// The photo goes into external MediaStore storage, so capture is refused unless that
		// storage is mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// Inserting an empty row yields a Uri for the camera to write the full photo into, so
			// the capture result is read from imageUri rather than from the returned Intent.
			imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
			startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
		} else {
			Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_sdk), Toast.LENGTH_SHORT).show();
		}
	}
	/** 
     * 调用系统相册选择本地图片 
     */  
    final void pickImageFromAlbum() {
        Intent getImageByalbum = new Intent();  
        getImageByalbum.setType("image/*");  
        getImageByalbum.setAction(Intent.ACTION_GET_CONTENT);  
        startActivityForResult(getImageByalbum, REQUEST_PICK_IMAGE);  
    }
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results skip image handling, but super still runs for both.
		if (resultCode == RESULT_OK) {
			handleImageResult(requestCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	/** 
     * 根据拍照或相册选择生成图片 
     */  
    private void handleImageResult(int requestCode, Intent data) {
        // Only album picks read the Uri from data. Any other request code, capture included,
        // decodes the imageUri stored earlier.
        if (requestCode == REQUEST_PICK_IMAGE) {  
            if (data == null) {  
                Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_picter) , Toast.LENGTH_SHORT).show();  
                return;  
            }
            imageUri = data.getData();  
            if (imageUri == null) {
                Toast.makeText(getApplicationContext(), getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
                return;  
            }  
        }  
        Bitmap bitmap = decodeUri(imageUri);
        // Only images wider than 1600 px go through BitmapUtils: a 3000 px photo is compressed, a
        // 1600 px one is left as is.
        if(bitmap != null && bitmap.getWidth()>1600){
        	bitmap = BitmapUtils.compressBitmap(bitmap);
        }
        if (bitmap != null) {
        	// Quality 100 keeps full JPEG quality for the upload; a null bitmap (failed decode) is
        	// neither uploaded nor compressed.
        	uploadLogo(bitmap, 100);
        }
        goodsImageView.setImageBitmap(bitmap);
    }
    /** 
     * 根据Uri解码图片
     */  
    private Bitmap decodeUri(Uri uri) {  
        Bitmap bitmap = null;  
        // Try-with-resources closes the stream. Any failure to open or decode leaves bitmap null,
        // which callers must check.
        try (InputStream input = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(input);
        } catch (Exception e) {  
            e.printStackTrace();  
        }  
        return bitmap;  
    }
    /**
     * Bitmap转Base64并上传
     */
    @SuppressLint("NewApi")
	public void uploadLogo(Bitmap bitmap, int bitmapQuality){
    	String encodedImage = null;
		try {
			ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();  
			bitmap.compress(Bitmap.CompressFormat.JPEG, bitmapQuality, byteArrayBitmapStream);  
			byte[] b = byteArrayBitmapStream.toByteArray(); 
			// NO_WRAP keeps the Base64 text on a single line, with no line breaks inside the form
			// value.
			encodedImage = Base64.encodeToString(b, Base64.NO_WRAP);
			Map<String,Object> params = new HashMap<String,Object>();
			params.put("user_id", LoveGolfApplication.getGid());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo", encodedImage);
			// Unlike saveGoods, this request also sends tel, and EditGoodsShopCallback handles the
			// response.
			query.progress(loadingDialog).ajax(ApiEndpoints.UPLOAD_GOODS_LOGO, params, String.class, new EditGoodsShopCallback(EditGoodsActivity.this));
		} catch (Exception e) {
			
		}
    }
}
