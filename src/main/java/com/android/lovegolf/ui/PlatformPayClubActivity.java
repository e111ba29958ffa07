/*
 * Runs the payment screen for a club order. It reads the order id, player type, price and order
 * number from the launching intent, shows the balance and the price sections that match, and lets
 * the user pick one of four payment options by tapping its row. The confirm button does one of two
 * things. With points selected it posts the order straight to WEIXIN_ORDER_PAY; otherwise it asks
 * THREE_CREATE_ORDER for a new order and hands the reply to OrderNoCallback. Alipay order strings
 * are built, RSA-signed and run on a worker thread. WeChat prepay XML is MD5-signed and posted
 * from PrepayTask, then the app request is signed and sent. UnionPay trade numbers are fetched by
 * run() and returned to handleMessage through callbackHandler. An ACTION_UNREAD broadcast makes
 * submitPaidOrder report the order, captured price and pay type to the server.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.pay.demo.SignUtils;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Nearrow;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.StadiumOrderPopup;
import com.androidquery.AQuery;
import com.unionpay.UPPayAssistEx;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.sourceforge.simcpux.MD5;
import net.sourceforge.simcpux.Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import wxapi.WxApi;
import wxapi.WxApiFactory;
import wxpay.PayRequest;

/**
 * 俱乐部订单平台支付
 * 1,积分支付
 * 2,支付宝
 * 3,微信
 * 4,银联
  */

public class PlatformPayClubActivity extends BaseActivity  implements Handler.Callback,View.OnClickListener, Runnable {
	private ImageView alipayIcon;
	private ImageView unionpayIcon;
	private ImageView wechatIcon;
	private ImageView backIcon;
	private ImageView pointsIcon;
	private Button okButton;
	private TextView titleText,balanceText,tipText,amountText;
	private LinearLayout pointsLayout,alipayLayout,wechatLayout,unionpayLayout,tipLayout,numLayout;
	private AQuery aQuery;
	private LoadingDialog loadingDialog;
	TextView priceText,couponText;
	EditText moneyInput,numInput;
	/**
	 * Points balance shown on screen. It is parsed from the application-wide balance string and
	 * stays 0.00 when that string is null.
	 */
	private double balance;
	/**
	 * Amount copied from priceText at the moment Alipay or WeChat is selected. Later edits to
	 * priceText do not change it until a row is tapped again.
	 */
	private String price;
	String couponFlag;
	double unitPrice,totalAmount;
	double fee = 0;
    PayRequest payReq;
    /**
     * Created once per activity instance during construction. initViews and sendWeixinPay both
     * call registerApp before any request is sent through it.
     */
    final WxApi wxApi = WxApiFactory.createWxApi(this, null);
    LinearLayout rootLayout;
	/**
	 * Pay type codes: 1 points and 2 Alipay. onClick also uses 3 for WeChat and 4 for UnionPay,
	 * and submitPaidOrder sends the code as pay_type.
	 */
	private static final int PAY_TYPE_POINTS = 1, PAY_TYPE_OTHER = 2;
	/**
	 * Starts at 0, which is not PAY_TYPE_POINTS. Pressing confirm before choosing a row therefore
	 * takes the order-creation branch.
	 */
	int payType;
	private static final String ACPTN_URL = ApiEndpoints.UNIONPAY_TN_URL;
	/**
	 * Parsed unified-order reply stored by PrepayTask.onPostExecute. buildPayReq reads prepay_id
	 * from it, so it must be set first.
	 */
	Map<String, String> prepayResult;
	public static final String LOG_TAG = "PayDemo";
	Handler handler = new PayResultHandler(this);
	Context context = null;
	public static final int STATUS_SUCCESS = 0;
	public static final int STATUS_FAILURE = -1;
	public static final int STATUS_PENDING = 2;
	 int status = STATUS_SUCCESS;
	private String extraValue,clientIp;
	private String orderInfo,priceExtra;
	private LinearLayout order1Layout,order2Layout,order3Layout,order4Layout;
	String orderNo;
	String qcPrice;
	CheckBox checkBox;
	/**
	 * Collects each signing string, signature and prepay_id as text. Nothing in the payment flow
	 * reads it back.
	 */
	StringBuffer logBuffer;
	String lxPrice;
	private String lxType;
	String reCoupon;
	private Nearrow nearRow;
	/**
	 * Built in initViews on the UI thread, so messages posted from run() on a worker thread are
	 * handled by handleMessage on the main looper.
	 */
	private Handler callbackHandler = null;
	ProgressDialog progressDialog = null;
	private EditText boxesInput,hoursInput;
	private final String zeroAmount = "00";
	private final View.OnClickListener itemsClickListener = new PayButtonClickListener(this);
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_platform_pay_club);
	}

	@Override
	protected void initViews() {
		super.initViews();
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		backIcon = (ImageView) findViewById(R.id.iv_back);
		backIcon.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_title);
		titleText.setText(R.string.order_zf);
		amountText = (TextView) findViewById(R.id.tv_je);
		balanceText = (TextView) findViewById(R.id.tv_money);
		priceText = (TextView) findViewById(R.id.tv_moneys);
		
		pointsIcon = (ImageView) findViewById(R.id.iv_xz1);
		alipayIcon = (ImageView) findViewById(R.id.iv_xz2);
		wechatIcon = (ImageView) findViewById(R.id.iv_xz3);
		unionpayIcon =  (ImageView) findViewById(R.id.iv_xz4);
		couponText =  (TextView) findViewById(R.id.tv_yhq);
		moneyInput =  (EditText) findViewById(R.id.ed_money);
		numInput =  (EditText) findViewById(R.id.ed_num);
		boxesInput =  (EditText) findViewById(R.id.ed_perbox);
		hoursInput =  (EditText) findViewById(R.id.ed_perhour);
		
		okButton = (Button) findViewById(R.id.btn_ok);
		okButton.setOnClickListener(this);
		alipayLayout =  (LinearLayout) findViewById(R.id.ll_zfb);
		wechatLayout =  (LinearLayout) findViewById(R.id.ll_wx);
		unionpayLayout =  (LinearLayout) findViewById(R.id.ll_yl);
		pointsLayout =  (LinearLayout) findViewById(R.id.ll_pt);
		order4Layout =  (LinearLayout) findViewById(R.id.ll_order4);
		order3Layout =  (LinearLayout) findViewById(R.id.ll_order3);
		order1Layout =  (LinearLayout) findViewById(R.id.ll_order1);
		order2Layout =  (LinearLayout) findViewById(R.id.ll_order2);
		rootLayout =  (LinearLayout) findViewById(R.id.ll_all);
		numLayout =  (LinearLayout) findViewById(R.id.ll_num);
		checkBox =  (CheckBox) findViewById(R.id.CheckBox);
		tipLayout = (LinearLayout) findViewById(R.id.ll_ydsm);//积分余额说明
		tipText  = (TextView) findViewById(R.id.tv_ydsm);
		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		unionpayLayout.setOnClickListener(this);
		pointsLayout.setOnClickListener(this);
		
		// Each extra is read once here. The rest of the screen and every request reuse these
		// fields.
		extraValue = getIntent().getStringExtra("id");
		orderType  = getIntent().getStringExtra("type");//type:1老球友 2散客
		orderInfo = getIntent().getStringExtra("order");//order:数据
		priceExtra = getIntent().getStringExtra("price");//price:数据
		orderNo = getIntent().getStringExtra("orderno");//orderno:数据
		reCoupon = getIntent().getStringExtra("recoupon");
		
		tipLayout.setVisibility(View.VISIBLE);//显示提示信息
		// Requires the "type" extra, because equals is called on it directly. Type "1" gets the
		// coupon notice and the qcPrcie price; any other value hides the headcount row and reads
		// the lxPrice and lxType extras.
		if(orderType.equals("1")) {
	    	tipText.setText(R.string.order_ydsm);
	    	couponText.setVisibility(View.VISIBLE);
	    	couponText.setText("本次消费可获得优惠券10元");

	    	// The extra key must match the sender's spelling exactly, or qcPrice stays null and
	    	// the type-1 section below is never shown.
	    	qcPrice = getIntent().getStringExtra("qcPrcie");//老球友价格
		}else{
			tipText.setText(R.string.order_ydsm1);
			numLayout.setVisibility(View.GONE);//散客没有预定人数
			lxPrice = getIntent().getStringExtra("lxPrice");//散客价格
			lxType = getIntent().getStringExtra("lxType");//散客类型
		}
		
		// Reset before the lookup so a null application balance shows as 0.0. A non-numeric
		// balance string makes Double.valueOf throw.
		balance = 0.00;
	    if (LoveGolfApplication.getBalance() != null) {
	    	balance =  Double.valueOf(LoveGolfApplication.getBalance());	
		}
		balanceText.setText(getBaseContext().getResources().getString(R.string.members_ye)+":" +  String.valueOf(balance));
		// All four option icons start unselected. Each branch in onClick later marks exactly one
		// of them as selected.
		pointsIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		alipayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		wechatIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		unionpayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
		
		 moneyInput.addTextChangedListener(new TotalPriceWatcher(this));
		 numInput.addTextChangedListener(new DiscountedPriceWatcher(this));
		 boxesInput.addTextChangedListener(new RatioPriceWatcher(this));
		 hoursInput.addTextChangedListener(new ScaledPriceWatcher(this));
		
		// Only type "1" can set qcPrice. Its price is copied into both the amount field and the
		// price label, and the coupon checkbox is shown.
		if(qcPrice != null){
			order4Layout.setVisibility(View.VISIBLE);//老球友体验区
    		moneyInput.setText(String.valueOf(qcPrice));
			priceText.setText(String.valueOf(qcPrice));//老球友体验区默认是全选
			checkBox.setVisibility(View.VISIBLE);//抵用劵
		}
		// For type "2", lxType must be non-null. Value "1" shows the first activity section and
		// "2" shows the third; any other value shows neither.
		if(orderType.equals("2")){
			if(lxType.equals("1")){
				order1Layout.setVisibility(View.VISIBLE);//活动区1	
			}else if(lxType.equals("2")){
				order3Layout.setVisibility(View.VISIBLE);//活动区3	
			}
		}
		
		
	    payReq = new PayRequest();
		logBuffer = new StringBuffer();
		wxApi.registerApp("");
		 // 判断 Wi-Fi 是否开启
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // With Wi-Fi on, the address comes from the Wi-Fi connection info. Otherwise the network
        // interfaces are scanned. clientIp becomes spbill_create_ip in the WeChat XML only when it
        // is non-null.
        if (wifiManager.isWifiEnabled()) {    
            clientIp =getLocalIp();
            
        }else{    
        	clientIp = getHostIp();
        }        
        
        checkBox.setOnCheckedChangeListener(new CouponCheckListener(this));
		context = this;
		callbackHandler = new Handler(this);
		
		// Registers the same two action strings that handleBroadcast branches on.
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");
		registerAction("com.android.lovegolf.action.EXTRA_DATA1");
	}
	
	@Override
	protected void initData() {
		super.initData();
		// The reply is handled by CouponCallback. The loading dialog is shown while the request is
		// pending.
		Map<String, String> params = new HashMap<String, String>();
		params.put("mid", LoveGolfApplication.getGid());
		params.put("id", extraValue);
		params.put("type", orderType);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.RETURN_COUPON, params, String.class,new CouponCallback(this));
		
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
			// Reports the finished payment using the current orderNo, price and payType.
			submitPaidOrder();
		} else if ("com.android.lovegolf.action.EXTRA_DATA1".equals(intent.getAction())) {
			// First sends a broadcast with an empty action, then ACTION_STADIUM, then closes the
			// screen. SubmitPayCallback repeats this same sequence.
			Intent i = new Intent();
			i.setAction("");
			sendBroadcast(i);
			Intent it = new Intent();
			it.setAction("com.android.lovegolf.action.ACTION_STADIUM");
			sendBroadcast(it);
			finish();
		}
	}
	
	
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back://返回
			finish();
			break;
		case R.id.btn_ok:
			// Points payment skips order creation and sends the coupon flag set through
			// couponFlag. The other options first create an order and leave the next step to
			// OrderNoCallback.
			if (payType == PAY_TYPE_POINTS) {// 使用积分支付
				
					submitWeiOrder();
			} else {
				Map<String, String> params = new HashMap<String, String>();
				
				params.put("mid", LoveGolfApplication.getGid());
				params.put("id",extraValue);
				// These values are read from the live inputs at press time. The hours, boxes and
				// sites fields may be empty strings.
				params.put("price", priceText.getText().toString());
				params.put("type", orderType);
				params.put("hours", hoursInput.getText().toString());
				params.put("boxes", boxesInput.getText().toString());
				params.put("sites", numInput.getText().toString());
				params.put("token", LoveGolfApplication.getToken());
				params.put("tel", LoveGolfApplication.getTel());
				aQuery.progress(loadingDialog).ajax(ApiEndpoints.THREE_CREATE_ORDER,params, String.class,new OrderNoCallback(this));
			}
			break;
		case R.id.ll_zfb://支付宝
			// Alipay and WeChat capture price here. The UnionPay and points rows leave price
			// unchanged, so submitPaidOrder then sends whatever was captured earlier, or null.
			price = priceText.getText().toString();
			pointsIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			alipayIcon.setBackgroundResource(R.drawable.ic_order_xz);
			wechatIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			unionpayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			
			payType = PAY_TYPE_OTHER;
			break;
		case R.id.ll_wx://微信
			price = priceText.getText().toString();
			pointsIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			alipayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			wechatIcon.setBackgroundResource(R.drawable.ic_order_xz);
			unionpayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			
			// Codes 3 and 4 are written as literals; only 1 and 2 have named constants.
			payType = 3;
			break;
		case R.id.ll_yl://银联
			pointsIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			alipayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			wechatIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			unionpayIcon.setBackgroundResource(R.drawable.ic_order_xz);
			
			payType = 4;
			break;
		case R.id.ll_pt://积分支付
			pointsIcon.setBackgroundResource(R.drawable.ic_order_xz);
			alipayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			wechatIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			unionpayIcon.setBackgroundResource(R.drawable.ic_order_wxz);
			payType = PAY_TYPE_POINTS;
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Holds the intent's "type" value, "1" or "2", set in initViews. It is sent as "type" in the
	 * coupon, order-creation and WEIXIN_ORDER_PAY requests.
	 */
	String orderType;
	
	
	/**
	 * 提交订单
	 */
	final void submitPaidOrder() {
		// Object values let pay_type go in as the int code. The reply opens through
		// OrderPopupCallback.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("order_id", orderNo);
		params.put("price", price);
		params.put("pay_type", payType);

		aQuery.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_ORDER_PAY_SUCCESS, params, String.class,new OrderPopupCallback(this) );
	}
	

	
	
    /**
     * 查询订单对应的支付状态
     * 
     * @return 0
     */
	int queryPayStatus(Activity activity, String url, int timeout) {

		// Returns 0 without using activity, url or timeout; 0 equals STATUS_SUCCESS.
		int status = 0;
		return status;
	}
	
	/**
	 * 支付成功后"按钮点击提交
	 */
	class SubmitPayCallback implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Runs when the dialog button is pressed. It sends two broadcasts and then finishes
			// the activity.
			Intent i = new Intent();
			i.setAction("");
			sendBroadcast(i);
			
			Intent it = new Intent();
			it.setAction("com.android.lovegolf.action.ACTION_STADIUM");
			sendBroadcast(it);
			finish();
			
		}
	}
	
	/**
  	* 提交银联订单
  	*/
  	final void requestUnionOrder() {
  		// The amount is read from priceText at call time, not from the captured price field. The
  		// type is fixed to "4", the UnionPay code used in onClick.
  		Map<String, String> params = new HashMap<String, String>();
  		params.put("order_id", orderNo);
  		params.put("money", priceText.getText().toString());
  		params.put("type", "4");
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.UNION_PAY_ORDER_INFO, params, String.class,new UnionPayOrderCallback(this));
  	}
  	
  	final void submitWeiOrder(){
  		Map<String, String> params = new HashMap<String, String>();
  		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		params.put("mid", LoveGolfApplication.getGid());
		params.put("id", extraValue);
		params.put("price", priceText.getText().toString());
		params.put("type", orderType);
		params.put("hours", hoursInput.getText().toString());
		params.put("boxes", boxesInput.getText().toString());
		params.put("sites", numInput.getText().toString());
		// couponFlag is null until something assigns it, and a null value is put into the map
		// as-is.
		params.put("iscoupon", couponFlag);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.WEIXIN_ORDER_PAY,params, String.class,new UserMoneyCallback(this));
  	}
  	
  	/**
  	 * 支付宝支付接口
  	 */
  	final void launchAlipay() {
  			// Subject is empty and body is "4". price must already hold the captured amount, since
  			// buildAlipayOrder inserts it verbatim into total_fee.
  			String data = buildAlipayOrder(orderNo, "", "4", price)   ;
  			String sign = signRsa(data);
			// Only the signature is URL-encoded; the order data stays as built. UTF-8 is a charset
			// every Java platform must support, so the catch is not expected to run.
			try {
				// 仅需对sign 做URL编码
				sign = URLEncoder.encode(sign, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			final String payInfo = data + "&sign=\"" + sign + "\"&"
					+ getSignTypeParam();
			// The assembled string goes to PayRunnable on a new thread rather than on the UI
			// thread.
			Runnable payRunnable = new PayRunnable(this, payInfo);
			Thread payThread = new Thread(payRunnable);
			payThread.start();	
	}
	
    /**
     * Signs the pairs in list order as name=value&, then appends "key=" and the key. For example,
     * pairs a=1 and b=2 give "a=1&b=2&key=" plus the key before hashing. Callers must add pairs in
     * the order they are to be signed; the method does not sort them.
     */
    static String signMd5(List<NameValuePair> packageParams) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < packageParams.size(); i++) {
            sb.append(packageParams.get(i).getName());
            sb.append('=');
            sb.append(packageParams.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("");
        // Uses the platform default charset for the bytes and upper-cases the hex digest.
        String sign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return sign;
    }
	/**
     * 签名, MD5大写
     * 
     * @param params
     * @return
     */
    private String signAndLog(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("");

        logBuffer.append("sign str\n" + sb.toString() + "\n\n");
        String appSign = MD5.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        return appSign;
    }

    /**
     * Writes each pair as <name>value</name> inside one <xml> root, in list order. Values are
     * copied as they are.
     */
    private static String buildXml(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            sb.append("<" + params.get(i).getName() + ">");
            sb.append(params.get(i).getValue());
            sb.append("</" + params.get(i).getName() + ">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * Expects a flat document. Every child element of the root becomes one map entry, and a
     * repeated tag name keeps its last value.
     */
    public static Map<String, String> parseXml(String content) {
		try {
			Map<String, String> xml = new HashMap<String, String>();
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(content));
			int event = parser.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {

				String nodeName = parser.getName();
				switch (event) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						if (!"xml".equals(nodeName)) {
							// nextText moves the parser to the matching end tag, so the
							// parser.next() call below continues after the element. A nested child
							// element makes nextText throw, and the whole method then returns
							// null.
							xml.put(nodeName, parser.nextText());
						}
						break;
					case XmlPullParser.END_TAG:
						break;
				}
				event = parser.next();
			}
			
			return xml;
		} catch (Exception e) {
		}
		return null;

	}

    /**
     * Hex MD5 of a random integer from 0 to 9999, used as the WeChat nonce.
     */
    static String createNonceStr() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Converts milliseconds to whole seconds, e.g. 1,500,000,000,999 ms becomes 1,500,000,000.
     */
    static long currentTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 随机串
     * @return
     */
    private String createNonce() {
        Random random = new Random();
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

	static String buildWeixinOrderXml(Context context, String orderNo, String clientIp, String price) {
		StringBuffer sb = new StringBuffer();
		String nonceStr = null;
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);    
		// Concatenating with "" turns a null id into the text "null", so hashCode below cannot
		// throw.
		final String tmDevice = "" + tm.getDeviceId();    
		final String tmSerial = "" + tm.getSimSerialNumber();    
		final String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);    
		// The high 64 bits come from the Android id hash. The low 64 bits combine the device id
		// hash shifted left 32 with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());    
		String deviceId = deviceUuid.toString();   
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		Date startTime = calendar.getTime(); //订单生成时间
		// The expiry is five minutes after the start time; both are formatted with sdf.
		calendar.add(Calendar.MINUTE, 5);
		Date endTime = calendar.getTime(); //订单失效时间
		SimpleDateFormat sdf = new SimpleDateFormat("");

		try {

			nonceStr = createNonceStr();
			sb.append("</xml>");

			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			// Pairs are added in the order they are signed. Because signMd5 does not sort,
			// inserting a new pair changes the signed string at that position.
			packageParams.add(new BasicNameValuePair("appid", ""));
			packageParams.add(new BasicNameValuePair("body", ""));
			packageParams.add(new BasicNameValuePair("input_charset", "UTF-8"));
			packageParams.add(new BasicNameValuePair("", ""));
			packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));//随机字符串
			packageParams.add(new BasicNameValuePair("notify_url", ApiEndpoints.WECHAT_NOTIFY_URL));//接收微信支付异步通知回调地址
			if (orderNo != null) {
				packageParams.add(new BasicNameValuePair("out_trade_no", orderNo));//商户订单号
			}
			
			if (clientIp != null) {
				packageParams.add(new BasicNameValuePair("spbill_create_ip", clientIp));//用户端实际ip
			}
			packageParams.add(new BasicNameValuePair("time_expire", sdf.format(endTime)));//订单失效时间
			packageParams.add(new BasicNameValuePair("time_start", sdf.format(startTime)));//订单生成时间

			// 金额转为分
			String totalFee = String.valueOf(Math.round(Double.parseDouble(price) * 100.0));
			packageParams.add(new BasicNameValuePair("total_fee", totalFee));
			
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));//支付类型
			String sign = signMd5(packageParams);
			// The signature is appended after signing, so it is not part of its own input string.
			packageParams.add(new BasicNameValuePair("sign", sign));//校验串
			String xmlstring = buildXml(packageParams);
			
			// Re-decoding the default-charset bytes as ISO8859-1 maps each byte to one char.
			// Non-ASCII text is therefore carried byte for byte rather than as characters.
			String entity = new String(xmlstring.toString().getBytes(), "ISO8859-1");

			return entity;
		} catch (Exception e) {
			return null;
		}
	}
    
    /**
     * Precondition: prepayResult has been filled by PrepayTask. The six sign fields are added in
     * alphabetical key order: appid, noncestr, package, partnerid, prepayid, timestamp.
     */
    private void buildPayReq() {
        
        payReq.appId = "";

        payReq.partnerId = "";

        payReq.prepayId = prepayResult.get("prepay_id");

        payReq.packageValue = "Sign=WXPay";

        // A fresh nonce and timestamp are generated here, separate from the ones in the
        // unified-order XML.
        payReq.nonceStr = createNonceStr();

        payReq.timeStamp = String.valueOf(currentTimestamp());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        
        signParams.add(new BasicNameValuePair("appid", payReq.appId));

        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));

        signParams.add(new BasicNameValuePair("package", payReq.packageValue));

        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));

        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));

        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = signAndLog(signParams);
        
        logBuffer.append("sign\n" + payReq.sign + "\n\n");
        
        sendWeixinPay();

    }
    private void sendWeixinPay() {
        wxApi.registerApp("");
        wxApi.sendReq(payReq);
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground does the network
     * post. The result flows into prepayResult and then into buildPayReq.
     */
    class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {

    	private ProgressDialog dialog;

    	@Override
    	protected void onPreExecute() {
    		dialog = ProgressDialog.show(
                    PlatformPayClubActivity.this,
    		        getString(R.string.app_tip),
    		        getString(R.string.getting_prepayid));
    	}

    	@Override
    	protected void onCancelled() {
    		super.onCancelled();
    	}

    	@Override
    	protected void onPostExecute(Map<String, String> result) {
    		if (dialog != null) {
    			dialog.dismiss();
    		}

    		// Reads prepay_id straight from the map. A null result from parseXml would throw here
    		// before prepayResult is assigned.
    		logBuffer.append("prepay_id\n" + result.get("prepay_id") + "\n\n");

    		prepayResult = result;
    		 
    		buildPayReq();
    	}

    	@Override
    	protected Map<String, String> doInBackground(Void... params) {
    		// String.format with no arguments returns the URL unchanged, as long as the URL
    		// contains no format specifiers.
    		String url = String.format(ApiEndpoints.WECHAT_UNIFIED_ORDER);
    		String entity = buildWeixinOrderXml(PlatformPayClubActivity.this, orderNo, clientIp, price);
    		byte[] buf = Util.httpPost(url, entity);
    		
    		// Decoded with the platform default charset before parsing.
    		String content = new String(buf);
    		
    		Map<String, String> xml = parseXml(content);
    		return xml;
    	}
    }
    
    /**
     * 根据Wi-Fi连接信息中的IP地址生成字符串
     */
    private String getLocalIp() {
        int ipAddress = ((WifiManager) getSystemService(WIFI_SERVICE)).getConnectionInfo().getIpAddress();
        return String.format("", Integer.valueOf(ipAddress & 0xFF), Integer.valueOf((ipAddress >> 8) & 0xFF),
                Integer.valueOf((ipAddress >> 16) & 0xFF), Integer.valueOf((ipAddress >> 24) & 0xFF));
    }
    
    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order. It returns null
     * when no such address exists or the lookup throws.
     */
    public static String getHostIp() {    
        try {    
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();    
            while (networkInterfaces.hasMoreElements()) {    
                NetworkInterface ni = (NetworkInterface) networkInterfaces.nextElement();    
                Enumeration<InetAddress> nias = ni.getInetAddresses();    
                while(nias.hasMoreElements()) {    
                    InetAddress ia= (InetAddress) nias.nextElement();    
                    if (!ia.isLoopbackAddress() && ia instanceof Inet4Address) {    
                        return ia.getHostAddress().toString();    
                    }    
    
                }    
            }    
        } catch (Exception ex) {    
            ex.printStackTrace();    
        }    
        return null;    
    }
    
	/**
	 * 创建支付宝订单信息
	 */
	public static String buildAlipayOrder(String orderNo, String subject, String body, String price) {

		// 签约合作者身份ID
		String orderInfo = "partner=\"YOUR_ALIPAY_PARTNER_ID\"";

		// Every value is wrapped in double quotes and pairs are joined with &. For example, order
		// "A1" and price "0.01" add &out_trade_no="A1" and &total_fee="0.01".
		orderInfo += "";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + orderNo + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情

		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\""+ApiEndpoints.ALIPAY_NOTIFY_URL + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径
		orderInfo += "&return_url=\"m.alipay.com\"";

		return orderInfo;
	}

    /**
     * 生成外部订单号
     */

	public  String generateOutTradeNo() {
		// The date key and a possibly negative random int are concatenated and cut to 15
		// characters. substring throws if the combined text is shorter than 15.
		String key = new SimpleDateFormat("", Locale.getDefault()).format(new Date());
		Random random = new Random();
		String outTradeNo = (key + random.nextInt()).substring(0, 15);
		return outTradeNo;
	}
    
	public static String signRsa(String content) {
		return SignUtils.sign(content, "");
	}

	/**
	 * 签名后的完整支付宝订单串（其他支付页用）
	 */
	static String signedPayInfo(String data) {
		String sign = signRsa(data);
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return data + "&sign=\"" + sign + "\"&" + getSignTypeParam();
	}

	/**
	 * 签名方式
	 * 
	 * @return
	 */

	public static String getSignTypeParam() {
		return "sign_type=\"RSA\"";
	}

	/**
	 * 调起银联支付控件
	 * 
	 */
	public void startUnionPay(Activity activity, String tn, String mode) {
		// The activity argument is not passed on; this instance starts the plugin with the given
		// mode. A return of 2 or -1 shows the install prompt instead of paying.
		int ret = UPPayAssistEx.startPay(this, null, null, tn, mode);
		if (ret == 2 || ret == -1) {
			// 需要安装控件
			Builder builder = new Builder(this);
			builder.setTitle("");
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			builder.setNegativeButton("", new ConfirmDialogListener(this));
			builder.setPositiveButton("", new DismissDialogListener2(this));
			builder.create().show();
		}
	}

	/**
	 * 其他支付页：调起银联支付控件；没取到流水号时提示，未安装控件时询问是否安装
	 */
	static void startUnionPay(Activity activity, String tn, DialogInterface.OnClickListener cancel,
			DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener dismiss) {
		Builder builder = new Builder(activity);
		// A null or empty trade number shows a network error dialog and returns before the plugin
		// is called. Otherwise the plugin is always started with mode "00".
		if (tn == null || tn.length() == 0) {
			builder.setTitle("错误提示");
			builder.setMessage("网络连接失败,请重试!");
			builder.setNegativeButton("确定", cancel);
			builder.create().show();
			return;
		}
		int ret = UPPayAssistEx.startPay(activity, null, null, tn, "00");
		if (ret == 2 || ret == -1) {
			// 需要安装控件
			builder.setTitle(R.string.app_tip);
			builder.setMessage("完成购买需要安装银联支付控件，是否安装？");
			// The confirm listener sits on the negative button and dismiss on the positive one,
			// matching their labels.
			builder.setNegativeButton("确定", confirm);
			builder.setPositiveButton("取消", dismiss);
			builder.create().show();
		}
	}

	/**
	 * 未安装微信时提示后关闭支付页
	 */
	static boolean isWxAppInstalled(final Activity activity, WxApi wxApi) {
		// When WeChat is missing, the dialog's button finishes the given activity and the method
		// returns false. It returns true when WeChat is installed.
		if (!wxApi.isWxAppInstalled()) {
			Builder builder = new Builder(activity);
			builder.setTitle(R.string.app_tip);
			builder.setMessage(R.string.errcode_unsupported);
			builder.setNegativeButton(R.string.confirm_exit,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) { activity.finish();}});
			builder.create().show();
			return false;
		}
		return true;
	}

    
    /**

     * the handle result callback
     */
    @Override
    public boolean handleMessage(Message msg) {
		// Runs on the main looper with the trade number from run(). progressDialog must exist
		// before this point, because isShowing is called on it without a null check.
		Log.e(LOG_TAG, " " + msg.obj);
        if(progressDialog.isShowing())
       	progressDialog.dismiss();
        if ( msg.obj == null || ((String) msg.obj).length() == 0) {
            Builder builder = new Builder(PlatformPayClubActivity.this);
            builder.setTitle("");
            builder.setMessage("");
            builder.setNegativeButton("", new CancelDialogListener(this));
            builder.create().show();

        }else{
	        startUnionPay(this, (String) msg.obj, "00");
        }
        // Returning false lets the Handler's own handleMessage also run after this callback.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null result intent is ignored. Otherwise pay_result is compared case-insensitively
        // with success, fail and cancel, and a dialog is shown in every case.
        if (data != null) {
            String msg = "";
            // 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
            String str = data.getExtras().getString("pay_result");
            if (str.equalsIgnoreCase("success")) {
					// Only a success result shows the order popup centred over rootLayout, before
					// the message dialog.
					new StadiumOrderPopup(PlatformPayClubActivity.this, orderNo).showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
				msg = "";
            } else if (str.equalsIgnoreCase("fail")) {
                msg = "";
            } else if (str.equalsIgnoreCase("cancel")) {
                msg = "";
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);    
            builder.setTitle("");    
            builder.setMessage(msg);    
            builder.setInverseBackgroundForced(true);    
            builder.setNegativeButton("", new CloseDialogListener(this));    
            builder.create().show();


        }    
    }

	@Override
	public void run() {
		Message msg = callbackHandler.obtainMessage();
		msg.obj = fetchUnionTn();
		callbackHandler.sendMessage(msg);
	}

	/**
	 * 向银联测试服务器取交易流水号（其他支付页也用）
	 */
	static String fetchUnionTn() {
		// Stays null if the connection or read throws, which handleMessage and the static
		// startUnionPay treat as a failed fetch.
		String strResult = null;
		try {
			URLConnection con = new URL(ACPTN_URL).openConnection();
			// Waits up to 120,000 ms (120 seconds) for the connection to open.
			con.setConnectTimeout(1000 * 120);
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Copies the stream one byte at a time until read returns -1. toString then decodes
			// the bytes with the platform default charset.
			int data = in.read();
			while (data != -1) {
				out.write(data);
				data = in.read();
			}

			strResult = out.toString();

			in.close();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return strResult;
	}
}
