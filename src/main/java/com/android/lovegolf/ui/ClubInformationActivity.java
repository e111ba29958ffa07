/*
 * Shows a profile parsed from the JSON "data" extra, lets the user edit fields on other screens or
 * pick a new avatar, and pushes sex changes to the server. initViews fills the views and chooses
 * club mode when the "type" extra is "2" (logo and site) or member mode otherwise (head image, sex
 * and signature rows). Edits made elsewhere come back as broadcasts that handleBroadcast copies
 * into the matching view; a sex broadcast also triggers saveSex. The avatar path runs
 * showPictureSourceDialog, then takePhoto or pickFromGallery, then onActivityResult, handleResult,
 * decodeUri and startClip, which hands JPEG bytes to ClipPictureActivity through
 * LoveGolfApplication. takePhoto and handleResult share outputUri, so the camera's target Uri must
 * be set before the camera is launched.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.BitmapUtils;
import com.android.lovegolf.untils.StoragePaths;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.SexPopup;
import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ClubInformationActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Broadcast actions and extra keys. With ACTION_DATA_BROADCAST, EXTRA_DATA_KEY names the field
	 * that changed and EXTRA_VALUE_KEY carries its new text. With ACTION_SEX_BROADCAST,
	 * EXTRA_SEX_KEY carries the display label.
	 */
	public static final String ACTION_SEX_BROADCAST = "com.android.lovegolf.action.ACTION_SEX";
	public static final String ACTION_DATA_BROADCAST ="com.android.lovegolf.action.ACTION_DATA";
	public static final String EXTRA_SEX_KEY = "sex";
	public static final String EXTRA_DATA_KEY = "data";
	public static final String EXTRA_VALUE_KEY="data1";
	private AQuery query;
	private LoadingDialog loadingDialog;
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout avatarLayout;
	private LinearLayout sexLayout;
	private LinearLayout areaLayout;
	private LinearLayout nameLayout;
	private LinearLayout signatureLayout;
	private TextView nameView;
	private TextView areaView;
	private TextView sexView;
	private TextView signatureView;
	private ImageView avatarView;
	ClubInformation info;
	private BitmapDrawable defaultAvatar;
	/**
	 * outputUri is set by takePhoto to the MediaStore entry the camera writes into, or by
	 * handleResult to the Uri a gallery pick returns; decodeUri reads it in both cases.
	 */
	private Uri pictureUri,outputUri;
	/**
	 * userType "2" selects club mode and any other value member mode; sexValue is the server code
	 * sent by saveSex ("2" or "1").
	 */
	private String userType,sexValue;
	/**
	 * Last JPEG encoding produced by startClip.
	 */
	private byte[] imageBytes = null;
	private View divider;
	int pendingRequest = 0; 
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private String[] menuItems;
    private static final String TEMP_IMAGE_URI ="file://"+ StoragePaths.ROOT_DIR +"img.jpg";
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_information);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		// The views below are filled only when this parse yields an object; otherwise they keep
		// their layout text.
		info=JSON.parseObject(getIntent().getStringExtra("data"), ClubInformation.class);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_qy);
		userType=getIntent().getStringExtra("type");
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText(R.string.golf_information);
		backButton=(ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		avatarView=(ImageView)findViewById(R.id.iv_image);
		avatarLayout=(LinearLayout)findViewById(R.id.ll_tx);
		avatarLayout.setOnClickListener(this);
		areaView=(TextView)findViewById(R.id.tv_address);
		nameView=(TextView)findViewById(R.id.tv_name);
		sexView=(TextView)findViewById(R.id.tv_sex);
		sexLayout=(LinearLayout)findViewById(R.id.ll_xb);
		sexLayout.setOnClickListener(this);
		areaLayout=(LinearLayout)findViewById(R.id.ll_dq);
		areaLayout.setOnClickListener(this);
		nameLayout=(LinearLayout)findViewById(R.id.ll_xm);
		nameLayout.setOnClickListener(this);
		signatureLayout=(LinearLayout)findViewById(R.id.ll_gx);
		signatureLayout.setOnClickListener(this);
		signatureView=(TextView)findViewById(R.id.tv_gx);
		divider=findViewById(R.id.view1);
		if (info != null) {
			nameView.setText(info.getName());
			areaView.setText(info.getArea());
			signatureView.setText(info.getSignature());
			// Sex codes: "2" shows coach_man, "1" shows coach_woman, and any other value leaves
			// the layout's text.
			if(info.getSex()!=null)
			{
			if(info.getSex().equals("2"))
			{
				sexView.setText(R.string.coach_man);
			}
			else if(info.getSex().equals("1"))
			{
				sexView.setText(R.string.coach_woman);
			}
			}
			// Needs the "type" extra to be present. In club mode areaView is overwritten with the
			// site, replacing the area set above, and the sex and signature rows keep their layout
			// visibility.
			if (userType.equals("2")) {
				// AQuery arguments: memory and file caching on, target width avatar_size, fallback
				// ic_qy on failure, the default bitmap shown while loading, a fade-in for network
				// loads and an aspect ratio of 1.0.
				query.id(avatarView)
				.image(info.getLogo(), true, true,
						getResources().getDimensionPixelSize(
								R.dimen.avatar_size), R.drawable.ic_qy,
								defaultAvatar.getBitmap(), AQuery.FADE_IN_NETWORK, 1.0f);
				areaView.setText(info.getSite());
			} 
			else {
				query.id(avatarView)
				.image(info.getHead(), true, true,
						getResources().getDimensionPixelSize(
								R.dimen.avatar_size), R.drawable.ic_qy,
								defaultAvatar.getBitmap(), AQuery.FADE_IN_NETWORK, 1.0f);
				sexLayout.setVisibility(View.VISIBLE);
				signatureLayout.setVisibility(View.VISIBLE);
				divider.setVisibility(View.VISIBLE);
			}
		}
		// Registers the actions whose intents arrive in handleBroadcast.
		this.registerAction("com.android.lovegolf.action.EXTRA_DATA");
		this.registerAction(ACTION_DATA_BROADCAST);
		this.registerAction(ACTION_SEX_BROADCAST);
	}

    /**
     * Posts the account's id, tel and token to MEMBER_LOGIN_INDEX while the loading dialog is
     * shown, and hands the String response to ClubInformationCallback.
     */
    private void loadMemberInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", LoveGolfApplication.getId());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        query.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_LOGIN_INDEX, params,
                String.class, new ClubInformationCallback(this));
        }
    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (ACTION_DATA_BROADCAST.equals(intent.getAction())) {
        	// Both "area" and "site" write to areaView, because club mode shows the site in that
        	// view. Keys that match no branch are ignored. Every branch reads the key extra, so it
        	// must be present.
        	if(intent.getStringExtra(EXTRA_DATA_KEY).equals("area"))
        	{
        		areaView.setText(intent.getStringExtra(EXTRA_VALUE_KEY));
        	}
        	else if(intent.getStringExtra(EXTRA_DATA_KEY).equals("name"))
        	{
        		nameView.setText(intent.getStringExtra(EXTRA_VALUE_KEY));
        	}
        	else if(intent.getStringExtra(EXTRA_DATA_KEY).equals("sex"))
        	{
        		sexView.setText(intent.getStringExtra(EXTRA_VALUE_KEY));
        	}
        	else if(intent.getStringExtra(EXTRA_DATA_KEY).equals("signature"))
        	{
        		signatureView.setText(intent.getStringExtra(EXTRA_VALUE_KEY));
        	}
        	else if(intent.getStringExtra(EXTRA_DATA_KEY).equals("site"))
        	{
        		areaView.setText(intent.getStringExtra(EXTRA_VALUE_KEY));
        	}
        }
        else if(ACTION_SEX_BROADCAST.equals(intent.getAction()))
        {
        	// Turns the label into the code that initViews reads: "男" becomes "2" and "女" becomes
        	// "1". Any other label leaves sexValue as it was, but the label is still shown and
        	// saveSex still runs.
        	if(intent.getStringExtra(EXTRA_SEX_KEY).equals("男"))
        	{
        		sexValue="2";
        	}
        	else if(intent.getStringExtra(EXTRA_SEX_KEY).equals("女"))
        	{
        		sexValue="1";
        	}
        	sexView.setText(intent.getStringExtra(EXTRA_SEX_KEY));
        	saveSex();
        }
    }


	/**
	 * Updates one field: key "sex" with value sexValue goes to EDIT_MEMBER_TWO together with the
	 * account credentials.
	 */
	private void saveSex() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("key", "sex");
		params.put("value", sexValue);
		query.progress(loadingDialog).ajax(ApiEndpoints.EDIT_MEMBER_TWO, params,
				String.class,
				new ClubInformationUpdateCallback(this));
	}

	@Override
	public void onClick(View view) {
		// Only the edit cases replace this Intent. The back, avatar and sex cases never use it.
		Intent intent=new Intent();
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_tx:
			showPictureSourceDialog();
			break;
		case R.id.ll_xb:
			SexPopup popup=new SexPopup(this);
			popup.showAtLocation(view, Gravity.CENTER, 0, 0);
			break;
		case R.id.ll_dq:
			intent=new Intent(this,ChangeInforationActivity.class);
			// A club edits its "site" and a member edits "area". Both reach
			// ChangeInforationActivity together with the account type.
			if(userType.equals("2"))
			{
			intent.putExtra("key", "site");
			}
			else
			{
			intent.putExtra("key", "area");	
			}
			intent.putExtra("type", userType);
			startActivity(intent);
			break;
		case R.id.ll_xm:
			intent=new Intent(this,ChangeInforationActivity.class);
			intent.putExtra("key", "name");	
			intent.putExtra("type", userType);
			startActivity(intent);
			break;
		case R.id.ll_gx:
			intent=new Intent(this,ChangeInforationActivity.class);
			intent.putExtra("key", "signature");	
			intent.putExtra("type", userType);
			startActivity(intent);
			break;
		}
	}
	
	private void showPictureSourceDialog()
	{
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.pic_source));
        builder.setNegativeButton(android.R.string.cancel, null);
        // Item order matters: index 0 is the camera and index 1 the album, and
        // ClubInformationChoiceListener receives that index.
        builder.setItems(new String[]{this.getResources().getString(R.string.take_photo),
        		this.getResources().getString(R.string.photo_album)},
        	new ClubInformationChoiceListener(this));
        builder.create().show();
	}
	final void takePhoto() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without external storage the camera
        // is not launched and a toast is shown instead.
        if(Environment.getExternalStorageState().equals("mounted"))
        {

        Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        
        // Inserting empty ContentValues creates a new image entry and returns its content Uri.
        // Passing it as EXTRA_OUTPUT makes the camera save the full-size photo there, which is why
        // handleResult decodes outputUri rather than reading the result intent.
        ContentValues values = new ContentValues();  
        outputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,outputUri);  
    	startActivityForResult(takePhotoIntent, REQUEST_CAMERA);	
        }
        else
        {
        	Toast.makeText(this.getApplicationContext(), this.getBaseContext().getResources().getString(R.string.take_sdk), Toast.LENGTH_SHORT).show();	
        }
	}
	final void pickFromGallery() {
        Intent pickPhotoIntent = new Intent();
        pickPhotoIntent.setType("image/*");
        pickPhotoIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(pickPhotoIntent, REQUEST_GALLERY);
    }
	@Override 
	public boolean onTouchEvent(MotionEvent event){ 
	  return super.onTouchEvent(event); 
	} 

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        // Cancelled or failed results are ignored. super is called in every case.
        if (resultCode == RESULT_OK) {
            handleResult(requestCode, resultIntent);
        }
        super.onActivityResult(requestCode, resultCode, resultIntent);
    }

    private void handleResult(int requestCode, Intent resultIntent) {
    	
        // Only a gallery result must carry a Uri. A camera result skips this block and uses the
        // outputUri that takePhoto stored.
        if (requestCode == REQUEST_GALLERY) {
            if (resultIntent == null)
            {
            	Toast.makeText(this.getApplicationContext(), this.getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
            	return ;
            }
            outputUri = resultIntent.getData();
            if(outputUri==null)
            {
            	Toast.makeText(this.getApplicationContext(), this.getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
            	return ;
            }      
            
            
        }
        try
        {
	        // A null bitmap means the Uri could not be opened or decoded; the user gets the same
	        // toast as for a missing pick.
	        Bitmap bitmap =  decodeUri(outputUri);
	        if(bitmap==null)
	        {
	        	Toast.makeText(this.getApplicationContext(), this.getBaseContext().getResources().getString(R.string.take_picter), Toast.LENGTH_SHORT).show();
	        	return ;
	        }
	        // The preview shows the full decoded bitmap, before any compression.
	        avatarView.setImageBitmap(bitmap);
	        // Images wider than 1600 px go through BitmapUtils.compressBitmap first; for example,
	        // a 3000 px wide photo is compressed while a 1200 px one is clipped as is. The null
	        // check below guards the compressed result.
	        if(bitmap.getWidth()>1600)
	        {
	        	bitmap=BitmapUtils.compressBitmap(bitmap);
	        }
	        if(bitmap!=null)
	        {
	        	startClip(bitmap);
	        }
        }
        catch(Exception ex)
        {}
    }
    private void startClip(Bitmap bitmap)
    {
    	try
    	{
    		// The clip screen gets its input through application-wide state: the scale is reset to
    		// 1.0 and the bytes are stored with setSignature. The Intent itself carries only the
    		// account type.
    		LoveGolfApplication.setScale(1.0);
    		ByteArrayOutputStream stream = new ByteArrayOutputStream();
    		// Quality 100 gives the least lossy JPEG and therefore the largest byte array.
    		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    		imageBytes = stream.toByteArray();
    		if(imageBytes!=null)
    		{
    			Intent intent=new Intent(this,ClipPictureActivity.class);
    			LoveGolfApplication.setSignature(imageBytes);
    			intent.putExtra("type", userType);
    			startActivity(intent);
    		}
    	}
    	catch(Exception ex)
    	{
    		
    	}

    }
  /**
   * Opens the Uri through the ContentResolver and decodes it at full size, with no sampling. It
   * returns null if opening throws or if BitmapFactory cannot decode the stream. The stream is
   * always closed in finally, and errors on close are ignored.
   */
  private Bitmap decodeUri(Uri selectedImage)  {
	  Bitmap bitmap;
	  InputStream in = null;
	  try
	  {
	        in = getContentResolver().openInputStream(selectedImage);
	        bitmap = BitmapFactory.decodeStream(in);
	  }
	  catch(Exception ex)
	  {
		  ex.printStackTrace();
		  bitmap=null;
	  }
	  finally
	  {
		  if(in!=null)
		  {
			  try
			  {
				  in.close();
			  }
			  catch(IOException ex)
			  {
			  }
		  }
	  }
	  return bitmap;
	    }	
}
