/*
 * Lets the user pan and pinch-zoom an image decoded from bytes held by the application, under a
 * ClipView overlay that marks the crop frame. The upload methods each compress a bitmap to JPEG,
 * Base64-encode it on one line, add session fields from the application and post it to an endpoint
 * with its own callback. onTouch keeps a single Matrix up to date and applies it to the image
 * after every event. captureScreen cuts the ClipView's rectangle out of the window's drawing
 * cache. setupClipView adds the overlay once it is given a top bar height.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.util.Log;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.untils.ClipView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ClipPictureActivity extends Activity implements View.OnClickListener,View.OnTouchListener{
	
	/** 剪切图片类  **/
	ClipView clipView;
	
	Bitmap bitmap;
	
	private ImageView backButton; 
	private TextView titleText;
	
	private Button saveButton;
	
	/**
	 * From the "type" extra: "1" sends uploadHead to EDIT_HEAD, "2" to UPLOAD_FIELD_LOGO, and "4"
	 * also reads the "types" extra.
	 */
	String type1;
	
	/**
	 * Read only when type1 is "4"; uploadPhoto sends it as the club photo type.
	 */
	private String types;
	
	//Loading加载层
	private LoadingDialog loadingDialog;
			
	private AQuery aQuery;

	
	//=======================================多点触控==========================
	
	/**
     * 动作标志：无
     */
    private static final int MODE_NONE = 0;
    /**
     * 动作标志：拖动
     */
    private static final int MODE_DRAG = 1;
    /**
     * 动作标志：缩放
     */
    private static final int MODE_ZOOM = 2;
    
    /**
     * The current pan and zoom transform; every touch event rebuilds it from savedMatrix and
     * applies it to srcImage.
     */
    Matrix matrix = new Matrix();

    /**
     * 用于记录开始时候的矩阵
     */
    private Matrix savedMatrix = new Matrix();

    /**
     * 用于记录拖拉图片移动的坐标位置
     */
    private PointF startPoint = new PointF();
    /**
     * 两个手指的开始距离
     */
    private float oldDist = 1f;
    /**
     * 两个手指的中间点
     */
    private PointF midPoint = new PointF();
    /**
     * 动作标志
     */
    private int mode = 0;
    
    ImageView srcImage;
    
    String imagePath;
    
    /**
     * In uploadPhoto, "1" selects the club-photo request and any other value the member-photo
     * request.
     */
    String userType;
    
    String extraInfo;
    
    String urls;
	
	//=======================================多点触控==========================
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.activity_clip_picture);
		
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		
		byte[] b = LoveGolfApplication.getSignature();
		// The application must already hold the image bytes, because b.length is read without a
		// null check.
		bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
		
		type1 = getIntent().getStringExtra("type");
		
		
		// The "type" extra must be present, because equals is called on it directly.
		if(type1.equals("4")){
			
			types = getIntent().getStringExtra("types");
			
		}
		
		srcImage = (ImageView) findViewById(R.id.src_pic);
        srcImage.setOnTouchListener(this);
        
		// The layout listener is built with this activity and fires after srcImage has been laid
		// out, when view sizes are known.
		srcImage.getViewTreeObserver().addOnGlobalLayoutListener(new ClipLayoutListener(this));
		
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(new CloseClickListener(this));
		
		titleText = (TextView)findViewById(R.id.tv_title);
		titleText.setText(R.string.zpcj);
		
		saveButton = (Button)findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.ok);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(new SaveClickListener(this));

		
	}
	
     @SuppressLint("NewApi")
	public void uploadHead(Bitmap bitmap,int drgree){
		
		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			// drgree is the JPEG quality, from 0 to 100.
			bitmap.compress(Bitmap.CompressFormat.JPEG, drgree, bos);

			// NO_WRAP keeps the Base64 text on one line, so the form value contains no line
			// breaks.
			String memberPet = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);

			String url = null;

			//参数Map
			Map<String, String> params = new HashMap<String,String>();
			params.put("token",LoveGolfApplication.getToken());
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());

			// If type1 is neither "1" nor "2", url stays null and no image field is added.
			if (type1.equals("1")) {
				
				//头像上传接口
				url = ApiEndpoints.EDIT_HEAD;
				
				params.put("head", memberPet);

			} else if(type1.equals("2")){
				//上传球场标志接口
				url = ApiEndpoints.UPLOAD_FIELD_LOGO;
				
				params.put("imgstr", memberPet);
			}

			aQuery.progress(loadingDialog).ajax(url, params, String.class,
					new ClipUploadCallback(this));

		} catch (Exception e) {
		}

	}
     
 	@SuppressLint("NewApi")
	public void uploadGoodsLogo(Bitmap bitmap,int drgree){
 		
 		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			bitmap.compress(Bitmap.CompressFormat.JPEG, drgree, bos);

			String memberPet = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);

			//参数Map
			Map<String, String> params = new HashMap<String,String>();
			// The shop logo request sends getGid as user_id, where the other uploads send getId as
			// id.
			params.put("user_id",LoveGolfApplication.getGid());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo",memberPet);
			//店铺商品图片上传接口
			String url = ApiEndpoints.UPLOAD_GOODS_LOGO;
			
			
			aQuery.progress(loadingDialog).ajax(url, params, String.class,
					new ShopLogoCallback(this));

		} catch (Exception e) {
		}
 	}
 	
    @SuppressLint("NewApi")
	public void uploadPhoto(Bitmap bitmap,int drgree){
		
		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			bitmap.compress(Bitmap.CompressFormat.JPEG, drgree, bos);

			String memberPet = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);
			
			//参数Map
			Map<String, String> params = new HashMap<String,String>();
			params.put("id", LoveGolfApplication.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			
			
			String url = null;
			
			// The club request sends the types value and imgstr. The member request sends picstr
			// with an empty title and type "0".
			if(userType.equals("1")){
				
				//球场上传图片接口
				url = ApiEndpoints.UPLOAD_PHOTO;
				
				params.put("type",types);
				params.put("imgstr", memberPet);
				
			}else{
				//球友上传图片接口
				url = ApiEndpoints.UPLOAD_MEMBER_PHOTO;
				
				params.put("title", "");
				params.put("picstr",memberPet);
				params.put("type","0");
			}

			aQuery.progress(loadingDialog).ajax(url, params, String.class,
					new SimpleResultCallback(this));

		} catch (Exception e) {
			// This is the only upload method that logs and tells the user on failure; the others
			// drop the exception silently.
			Log.e("ClipPictureActivity", "uploadPhoto failed", e);
			Toast.makeText(this, getString(R.string.apply_error), Toast.LENGTH_SHORT).show();
		}

	}
    
    @SuppressLint("NewApi")
	public void uploadTeamLogo(Bitmap bitmap,int drgree){
		
		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			bitmap.compress(Bitmap.CompressFormat.JPEG, drgree, bos);

			String memberPet = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);
		
			 //参数Map
			Map<String, String> params = new HashMap<String,String>();
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo", memberPet);
			//上传俱乐部 logo 接口
			String url = ApiEndpoints.UPLOAD_TEAM_LOGO;
			
			aQuery.progress(loadingDialog).ajax(url, params, String.class,
					new ClubLogoCallback(this));

		} catch (Exception e) {
		}
	}
    
    /**
     * Builds the same request as uploadTeamLogo; only the callback that handles the reply differs.
     */
    @SuppressLint("NewApi")
	public void uploadTeamLogoAlt(Bitmap bitmap,int drgree){
		
		try {

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
	
			bitmap.compress(Bitmap.CompressFormat.JPEG, drgree, bos);

			String memberPet = Base64.encodeToString(bos.toByteArray(),
					Base64.NO_WRAP);
		
			 //参数Map
			Map<String, String> params = new HashMap<String,String>();
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			params.put("logo", memberPet);
			//上传俱乐部 logo 接口
			String url = ApiEndpoints.UPLOAD_TEAM_LOGO;
			
			aQuery.progress(loadingDialog).ajax(url, params, String.class,
					new ClubLogoUpdateCallback(this));

		} catch (Exception e) {
		}
	}
    
    void setupClipView(int topBarHeight){
    	// The overlay takes the application's scale and the given top bar height, so its frame
    	// sits below the title bar. It is added over the whole content area, on top of the layout.
    	clipView = new ClipView(this, LoveGolfApplication.getScale());
		clipView.setCustomTopBarHeight(topBarHeight);
		clipView.setCropListener(new ClipCropListener(this));
		addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }
    
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
        ImageView view = (ImageView) v;
        // ACTION_MASK removes the pointer index bits, so a second finger's down and up events
        // match POINTER_DOWN and POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts from a snapshot of the matrix and the first touch point.
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                mode = MODE_DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only when the two fingers are more than 10 px apart, which keeps the
                // later newDist / oldDist ratio away from a tiny divisor.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(midPoint, event);
                    mode = MODE_ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    // The move is applied as the total offset from the snapshot, not added step by
                    // step: a finger going from (100,200) to (130,260) translates by (30,60).
                    matrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio of current to starting finger distance gives the scale: 100 px
                        // growing to 150 px zooms 1.5x about the midpoint.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
        }
        view.setImageMatrix(matrix);
        // Returning true consumes every event, so this view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;	
	}
	
	 private float spacing(MotionEvent event) {
	        // Straight-line distance between pointers 0 and 1, so the event must have at least two
	        // pointers.
	        float x = event.getX(0) - event.getX(1);
	        float y = event.getY(0) - event.getY(1);
	        return (float) Math.sqrt(x * x + y * y);
	 }
	 
	    /**
	     * 两点的中点
	     */
	    private void midPoint(PointF point, MotionEvent event) {
	        // The average of the two pointers: (0,0) and (100,50) give (50,25).
	        float x = event.getX(0) + event.getX(1);
	        float y = event.getY(0) + event.getY(1);
	        point.set(x / 2, y / 2);
	    }
	    
	    @Override
	    public void onClick(View v) {

	        Bitmap finalBitmap = captureScreen();
	        ByteArrayOutputStream baos = new ByteArrayOutputStream();

	        // Compresses the cropped bitmap at full quality 100.
	        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	        byte[] bt = baos.toByteArray();//转为byte数组

	    }

	    final Bitmap captureScreen() {
	        View v = getWindow().getDecorView();
	        v.setDrawingCacheEnabled(true);
	        v.buildDrawingCache();
	        Rect rect = new Rect();
	        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
	        // The top of the visible frame is the status bar height. It is added to the ClipView's
	        // top margin because the drawing cache starts at the top of the screen: a 50 px bar
	        // and a 200 px margin crop from y 250.
	        int statusBarHeight = rect.top;

	        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache(), clipView.getClipLeftMargin(), statusBarHeight + clipView.getClipTopMargin(), clipView.getClipWidth(), clipView.getClipHeight());
	        // The cache is destroyed only after createBitmap has copied the region out of it.
	        v.destroyDrawingCache();

	        return bmp;
	    }
	    
}
