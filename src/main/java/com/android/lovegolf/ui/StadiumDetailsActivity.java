/*
 * Drives a golf club detail screen with four panels: site booking, an Lxc booking panel, an
 * introduction and paged evaluations. The launching intent's item and type extras pick the first
 * panel, and type then decides which booking request runs. Every server call goes through AQuery
 * with a callback object that is handed this activity; those callbacks fill the shared fields and
 * call back into methods such as showSites, showLxInfo, showPageDots and setDetails. Broadcasts
 * registered in initViews reload parts of the screen after actions taken elsewhere. A scheduler
 * started in onStart and stopped in onStop advances the photo pager through the handler.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.adtaper.ImagePagerAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Evaluation;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.model.LxTime;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.model.OnCach;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.model.Stadium;
import com.android.lovegolf.untils.HorizontalListView;
import com.android.lovegolf.untils.MTextView;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.LxTimePopup;
import com.android.lovegolf.widgets.LxcInsertPopup;
import com.android.lovegolf.widgets.LxcOrderPopup;
import com.android.lovegolf.widgets.TimePickerPopup;
import com.androidquery.AQuery;
import com.baidu.navisdk.BaiduNaviManager;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

// 俱乐部详情
public class StadiumDetailsActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

	/**
	 * Broadcast actions handled in handleBroadcast; ACTION_DATA carries a start time under
	 * DATA_KEY_UPPER and an end time under DATA_KEY12.
	 */
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	public static final String ACTION_YD = "com.android.golf.ACTION_YD";
	public static final String ACTION_LXCYD = "com.android.golf.ACTION_LXCYD";
	public static final String ACTION_INSERT = "com.android.golf.ACTION_INSERT";
	public static final String DATA_KEY_UPPER = "DATA";
	/**
	 * Shared key: it holds the Stadium JSON in the launching intent, the site time in the
	 * EXTRA_DATA broadcast and the end time in ACTION_DATA.
	 */
	public static final String DATA_KEY12 = "data";
	/**
	 * Parsed from the launching intent's JSON; it is null when the caller passed plain id, name
	 * and deal extras instead.
	 */
	private Stadium stadium;
	AQuery aQuery;
	private LoadingDialog loadingDialog; // 加载提示框
	private LinearLayout layoutOne, layoutTwo,layoutThree,layoutLxc,layoutAll;
	private HorizontalListView siteList,lxList;
	ListView evaluationListView;
	RelativeLayout titleLayout;
	ImagePagerAdapter pagerAdapter;
	ViewPager imagePager;
	BitmapDrawable xcBitmap;
	/**
	 * A fresh executor is made in every onStart, because an executor that onStop has shut down
	 * cannot take new tasks.
	 */
	private ScheduledExecutorService scheduler;	
	private LinearLayout dotLayout,introLayout,commentLayout,scoreLayout;
	private AlertDialog dateDialog;
	String todayDate;
	/**
	 * holes is "18" or "9" and is sent with every site request. stadiumPrice starts null and comes
	 * from the Stadium, or else from the first site that showSites sees. lxcType and lxcPrice are
	 * filled by showLxInfo.
	 */
	private String holes,siteTime,startTime,endTime,lxcId,stadiumPrice=null,lxcType,lxcPrice;
	/**
	 * selectedPrice starts at "0" and is passed to LxcOrderPopup when the Lxc panel is tapped
	 * while unpaid.
	 */
	String stadiumId,screenName,sitePrice,selectedPrice="0";
	Button btnEighteen, btnNine,btnLxcCreate;
	private Button btnMap;
	private ViewGroup recommendLayout,recommendLayouts;
	private LinearLayout siteLayout,sitesLayout;
	private TextView lxcRemainText,lxcHqText,lxcNumText;
	LinearLayout ggLayout,crLayout,authLayout1,authLayout2,payLayout;
	private LinearLayout lxcPayLayout;
	private LinearLayout lxcPayFeeLayout;
	private LinearLayout backLayout;
	private LinearLayout orderLayout;
	private LinearLayout yxLayout, hqLayout, liLayout,lxcGeLayout;
	TextView timeText,scoreText,weatherText,tempText,ggText,timeText1,timeText2;
	private ImageView dateIcon;
	ImageView weatherIcon;
	private ImageView dateIcon1;
	CalendarPickerView calendarPicker;
	private Calendar maxDate;
	private Calendar minDate;
	private String extraText;
	String recoupon;
	String deal;
	private String lxcOrderNo,lxcNum;
	String stadiumTel;
	/**
	 * Destination point handed to the Baidu navigator, together with address, when btn_save is
	 * tapped.
	 */
	Double latitude,longitude;
	SeenoreAdorderNum orderNumInfo;
	private TextView lxcStatusText,lxcRecordNumText,lxcLiText,lxcYxText;
	/**
	 * The last values reported by onScroll; checkLoadMore reads them when the scroll state
	 * changes.
	 */
	private int firstVisible;
	private int visibleCount;
	private int totalCount;
	private int scrollState;
	/**
	 * checkLoadMore sets this to true after it asks for a page and sends no further request while
	 * it stays true.
	 */
	boolean loadingEvaluations;
	SwipeRefreshLayout refreshLayout;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	PageInfo evaluationPaging;
	List<LxTime> lxTimes;
	private String lxcDateTime;
	String stadiumName,address;
	private String lxcInfoId,lxcScreenName,lxcStartTime,lxcEndTime;
	protected LayoutInflater layoutInflater;
	private ImageView backButton;
	private TextView titleText;
	TextView phoneText,addressText,unreadText;
	private MTextView detailsText;
	String type,item;
	List<String> photoUrls = new ArrayList<String>();
	private List<String> names = new ArrayList<String>();
	/**
	 * Index of the photo that PageSwitchTask advances; it wraps at the adapter's count.
	 */
	int currentPage = 0;
	int unusedCount = 0;
	List<ImageView> dots =  new ArrayList<ImageView>();
	private long lastClickTime = 0;
	boolean evaluationReload=false;
	boolean hasMoreEvaluations = true;
	/**
	 * Set to true only by showLxInfo when is_pay is "1", and set or cleared by the ACTION_DATA,
	 * ACTION_LXCYD and ACTION_STADIUM broadcasts. It decides whether ll_lxc_sy opens the order
	 * popup or goes straight to payment.
	 */
	private boolean isPaid = false;
	/**
	 * When true, ll_fhyd brings back crLayout instead of payLayout.
	 */
	boolean isManager = false;
	/**
	 * evaluationPage counts evaluation pages from 1. For holesToggleValue, see reloadSites.
	 */
	int evaluationPage=1,holesToggleValue=1;
	/**
	 * Each adapter is built with this activity and paired with the list above it; the callbacks
	 * fill these lists.
	 */
	List<Evaluation> evaluationList = new ArrayList<Evaluation>();
	BaseListAdapter<Evaluation> evaluationAdapter = new EvaluationAdapter2(this);
	List<Getst> siteItems = new ArrayList<Getst>();
	BaseListAdapter<Getst> siteAdapter = new ScreenAdapter2(this);
	List<Getst> lxcItems = new ArrayList<Getst>();
	BaseListAdapter<Getst> lxcAdapter = new StadiumDetailsGetstAdapter(this);
	/**
	 * Receives the empty messages that PageSwitchTask posts from the scheduler thread, so pager
	 * changes happen on the main thread.
	 */
	private Handler handler = new StadiumDetailsPageHandler(this);
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_stadium_details);
	}

	/**
	 * Binds every view and listener, works out the stadium fields from the intent, picks the first
	 * panel and its first request, then registers the broadcasts. It must run before initData,
	 * which reads stadiumId and type.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);// 加载提示框
		aQuery = new AQuery(this);
		layoutInflater = getLayoutInflater();
		xcBitmap = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_xc);
		dotLayout = (LinearLayout)findViewById(R.id.ll_dotLayout);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		backButton = (ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleText = (TextView)findViewById(R.id.tv_title);
		weatherIcon = (ImageView)findViewById(R.id.iv_weather);
		weatherText = (TextView)findViewById(R.id.tv_weather);
		tempText = (TextView)findViewById(R.id.tv_wendu);
		ggLayout = (LinearLayout)findViewById(R.id.ll_gg);
		ggText = (TextView)findViewById(R.id.tv_gg);
		crLayout = (LinearLayout)findViewById(R.id.ll_cr);
		crLayout.setOnClickListener(this);
		payLayout = (LinearLayout)findViewById(R.id.ll_jlbzf);
		payLayout.setOnClickListener(this);
		lxcPayFeeLayout = (LinearLayout)findViewById(R.id.ll_lxczf);
		lxcPayFeeLayout.setOnClickListener(this);
		backLayout = (LinearLayout)findViewById(R.id.ll_fhyd);
		backLayout.setOnClickListener(this);
		layoutAll = (LinearLayout)findViewById(R.id.ll_all);
		Intent intent=getIntent();
		// The JSON extra is tried first, and the plain extras are read only when it yields null.
		// In the plain case only deal gets a default: an empty deal becomes "1", the value both
		// payment cases in onClick require.
		stadium = JSON.parseObject(getIntent().getStringExtra(DATA_KEY12), Stadium.class);
		if(stadium != null){
			stadiumId = stadium.getId();
			titleText.setText(stadium.getName());
			stadiumName = stadium.getName();
			deal = stadium.getDeal();
			stadiumPrice = stadium.getPrice();
			recoupon = stadium.getRecoupon();
		}else{
			stadiumId = getIntent().getStringExtra("id");
			titleText.setText(getIntent().getStringExtra("name"));
			stadiumName = getIntent().getStringExtra("name");
			deal = getIntent().getStringExtra("deal");
			if(deal.equals("")){
				deal = "1";
			}
		}
		// type "1" means regular site booking and "2" means the Lxc flow. Later branches compare
		// it with equals, so the extra must be present.
		type = intent.getStringExtra("type");
		item=intent.getStringExtra("item");
		layoutOne = (LinearLayout) findViewById(R.id.ll_one);
		layoutTwo = (LinearLayout) findViewById(R.id.ll_two);
		layoutThree = (LinearLayout) findViewById(R.id.ll_three);
		layoutLxc = (LinearLayout) findViewById(R.id.ll_lxc);
		addressText = (TextView)findViewById(R.id.tv_address);
		detailsText = (MTextView)findViewById(R.id.tv_details);
		phoneText = (TextView)findViewById(R.id.tv_phone);
		introLayout = (LinearLayout)findViewById(R.id.ll_jj);
		commentLayout = (LinearLayout)findViewById(R.id.ll_pj);
		scoreLayout = (LinearLayout)findViewById(R.id.ll_pf);
		authLayout1 = (LinearLayout)findViewById(R.id.ll_rz1);
		authLayout2 = (LinearLayout)findViewById(R.id.ll_rz2);
		orderLayout = (LinearLayout)findViewById(R.id.ll_dd);
		orderLayout.setOnClickListener(this);
		authLayout2.setOnClickListener(this);
		authLayout1.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		introLayout.setOnClickListener(this);
		scoreLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		timeText=(TextView)findViewById(R.id.tv_time);
		timeText1=(TextView)findViewById(R.id.tv_time1);
		timeText2=(TextView)findViewById(R.id.tv_time2);
		timeText2.setOnClickListener(this);
		dateIcon=(ImageView)findViewById(R.id.iv_date);
		dateIcon.setOnClickListener(this);
		dateIcon1=(ImageView)findViewById(R.id.iv_date1);
		dateIcon1.setOnClickListener(this);
		btnEighteen = (Button) findViewById(R.id.btn_one);
		btnNine = (Button) findViewById(R.id.btn_two);
		btnEighteen.setOnClickListener(this);
		btnNine.setOnClickListener(this);
		scoreText=(TextView)findViewById(R.id.tv_score);
		lxcPayLayout = (LinearLayout) findViewById(R.id.ll_lxc_sy);
		lxcPayLayout.setOnClickListener(this);
		lxcRemainText= (TextView)findViewById(R.id.tv_lxc_qw);
		lxcGeLayout = (LinearLayout)findViewById(R.id.ll_lxc_ge);
		lxcHqText= (TextView)findViewById(R.id.tv_lxc_hq);
		lxcYxText= (TextView)findViewById(R.id.tv_lxc_yx);
		lxcLiText= (TextView)findViewById(R.id.tv_lxc_li);
		lxcNumText= (TextView)findViewById(R.id.tv_lxc_num);
		lxcStatusText = (TextView)findViewById(R.id.tv_lxc_wo);
		lxcRecordNumText = (TextView)findViewById(R.id.tv_lxc_jl_num);
		btnLxcCreate = (Button) findViewById(R.id.btn_lxc_cr);
		btnLxcCreate.setOnClickListener(this);
		yxLayout = (LinearLayout) findViewById(R.id.ll_yx);
		hqLayout = (LinearLayout) findViewById(R.id.ll_hq);
		liLayout = (LinearLayout) findViewById(R.id.ll_li);
		// The state starts at 18 holes, with btn_one drawn pressed, matching what btn_one sets in
		// onClick.
		holes="18";
		btnEighteen.setBackgroundResource(R.drawable.ic_club_stadium_pressed);
		btnNine.setBackgroundResource(R.drawable.ic_club_stadium_default);
		btnEighteen.setTextColor(getBaseContext().getResources().getColor(R.color.golf_ffa2));
		btnNine.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
		recommendLayout = (ViewGroup)findViewById(R.id.fl_recommend_layout);
		recommendLayouts =  (ViewGroup)findViewById(R.id.fl_recommend_layouts);
		siteLayout=(LinearLayout)findViewById(R.id.ll_site);
		sitesLayout=(LinearLayout)findViewById(R.id.ll_sites);
		// The header is made 16:9 from the screen width using integer division. For example, a
		// width of 1080 gives 1080 / 16 = 67, and 67 * 9 = 603 pixels.
		titleLayout.getLayoutParams().height = MainActivity.screenWidth / 16 * 9;
		imagePager = (ViewPager) findViewById(R.id.vp_image);
		imagePager.setOnPageChangeListener(new StadiumDetailsPageChangeListener(this));	
		btnMap = (Button) findViewById(R.id.btn_save);
		btnMap.setVisibility(View.VISIBLE);
		btnMap.setText(R.string.stadium_map);
		btnMap.setBackgroundResource(R.drawable.btn_club_save);
		btnMap.setOnClickListener(this);
		
		// Each horizontal list shares its adapter's backing list; the click listeners get the
		// activity so they can set screen fields and reload.
		siteList = (HorizontalListView) findViewById(R.id.listview1);
		siteList.setAdapter(siteAdapter);
		siteList.setOnItemClickListener(new StadiumDetailsLxScreenClickListener(this));
		
		lxList = (HorizontalListView) findViewById(R.id.listview3);
		lxList.setAdapter(lxcAdapter);
		lxList.setOnItemClickListener(new StadiumDetailsScreenClickListener(this));
		
		unreadText = (TextView)findViewById(R.id.unread_msg_number);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_launcher);
		avatarSize=getResources().getDimensionPixelSize(com.android.lovegolf.ui.R.dimen.avatar_photo);
		
		evaluationListView = (ListView)findViewById(R.id.listView2);
		evaluationListView.setOnScrollListener(this);
		evaluationListView.setAdapter(evaluationAdapter);
		
		// Both labels show the same text: today's month and day plus the weekday. getWeekday needs
		// the yyyy-MM-dd form.
		String hours =new SimpleDateFormat("MM月dd").format(new Date());
		String todayDate2 =new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		timeText.setText("今日"+"  "+hours+"  "+"周"+getWeekday(todayDate2));
		timeText1.setText("今日"+"  "+hours+"  "+"周"+getWeekday(todayDate2));
		// The calendar dialogs allow dates from one year before today up to one year after.
		maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 1); //最大可以预订时间
		minDate = Calendar.getInstance();
		minDate.add(Calendar.YEAR, -1);
		todayDate =todayDate2;
		// The first panel is chosen by endsWith, so any item ending in 1, 2 or 3 matches. An item
		// ending in 1 opens booking for type "1" or Lxc for type "2". An item ending in 2 opens
		// the introduction and still loads the booking data for the type. An item ending in 3
		// opens evaluations. Any other item leaves every panel as the layout declared it and sends
		// no request.
		if(item.endsWith("1")&&type.equals("1")){
			layoutOne.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.GONE);
			layoutThree.setVisibility(View.GONE);
			layoutLxc.setVisibility(View.GONE);
			loadSites();
		}else if(item.endsWith("1")&&type.equals("2")){
			layoutLxc.setVisibility(View.VISIBLE);
			layoutTwo.setVisibility(View.GONE);
			layoutOne.setVisibility(View.GONE);
			layoutThree.setVisibility(View.GONE);
			loadLxIndex();
		}else if(item.endsWith("2")){
			layoutTwo.setVisibility(View.VISIBLE);
			layoutOne.setVisibility(View.GONE);
			layoutThree.setVisibility(View.GONE);
			layoutLxc.setVisibility(View.GONE);
			// The return-to-booking link is hidden when the stadium reports is_close as 1.
			if(stadium.getIs_close()==1){
				backLayout.setVisibility(View.GONE);
			}else{
				backLayout.setVisibility(View.VISIBLE);
			}
			if(type.equals("1")){
				loadSites();
			}else{
				loadLxIndex();
			}
		}else if(item.endsWith("3")){
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.GONE);
			layoutLxc.setVisibility(View.GONE);
			layoutThree.setVisibility(View.VISIBLE);
			if(stadium.getIs_close()==1){
				backLayout.setVisibility(View.GONE);
			}else{
				backLayout.setVisibility(View.VISIBLE);
			}
			loadEvaluations();
		}
		
		// Pull-to-refresh hands off to onRefresh; checkLoadMore enables it only while the
		// evaluation list is scrolled to the top.
		refreshLayout =  (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light, 
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
		
		// Each action registered here is dispatched by action name in handleBroadcast.
		registerAction(ACTION_YD);
		registerAction(ACTION_LXCYD);
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction(ACTION_DATA);
		registerAction(ACTION_INSERT);
		registerAction("com.android.lovegolf.action.ACTION_STADIUM");
		registerAction("com.android.lovegolf.action.ACTION_UNREAD");
		
	}

	/**
	 * Asks for the Lxc data of today's date. The six Lxc text fields are cleared first so values
	 * from an earlier date or screen do not stay while the request runs. tel is sent only when a
	 * user is signed in.
	 */
	final void loadLxIndex() {
		lxcRemainText.setText("");lxcHqText.setText("");lxcYxText.setText("");lxcLiText.setText("");lxcNumText.setText("");lxcRecordNumText.setText("");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bid", stadiumId);
		params.put("nowdate", todayDate);
		if(LoveGolfApplication.getTel()!=null){
			params.put("tel", LoveGolfApplication.getTel());
		}
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.LX_INDEX, params, String.class,
				new StadiumDetailsLoadCallback(this));
	}

	/**
	 * Like loadLxIndex, but filtered by the chosen screenName and with no date; ACTION_INSERT
	 * calls it after an insert.
	 */
	final void loadLxScreen() {
		lxcRemainText.setText("");lxcHqText.setText("");lxcYxText.setText("");lxcLiText.setText("");lxcNumText.setText("");lxcRecordNumText.setText("");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bid", stadiumId);
		params.put("screenname",screenName);
		if(LoveGolfApplication.getTel()!=null){
			params.put("tel", LoveGolfApplication.getTel());
		}
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.LX_SCREEN, params, String.class,
				new StadiumDetailsInfoCallback(this));
	}
	/**
	 * Asks for the Lxc slot between startTime and endTime on todayDate. Those come from the
	 * ACTION_DATA broadcast or, after ACTION_LXCYD, from the values showLxInfo saved.
	 */
	final void loadLxTime() {
		lxcRemainText.setText("");lxcHqText.setText("");lxcYxText.setText("");lxcLiText.setText("");lxcNumText.setText("");lxcRecordNumText.setText("");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bid", stadiumId);
		params.put("screenname", screenName);
		params.put("starttime", startTime);
		params.put("endtime", endTime);
		params.put("nowdate", todayDate);
		if(LoveGolfApplication.getTel()!=null){
			params.put("tel", LoveGolfApplication.getTel());
		}
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.LX_TIME, params,
				String.class, new StadiumInfoCallback(this));
	}
	/**
	 * Reads only the first LxInfo, so info must hold at least one entry. The coach list drives the
	 * record count and the coach views. The start time, screen name and id kept here are what the
	 * order popup and the ACTION_LXCYD reload reuse.
	 */
	final void showLxInfo(List<LxInfo> info,List<OnCach> list) {
		lxcId = info.get(0).getId();
		if(!info.get(0).getSitenum().equals("")){
			lxcRemainText.setText(info.get(0).getSitenum());
			lxcGeLayout.setVisibility(View.VISIBLE);
		}
		// lxcPrice is reset and then overwritten by perbox and after that by perhour, so perhour
		// wins when both are non-zero. For example, perbox "200" and perhour "80" give lxcType "2"
		// and lxcPrice "80"; if both are "0", lxcPrice stays "0" and ll_lxczf shows the toast.
		lxcPrice="0";
		if(!info.get(0).getPerbox().equals("0")){
			lxcHqText.setText(info.get(0).getPerbox());
			hqLayout.setVisibility(View.VISIBLE);
			lxcType  = "1";
			lxcPrice = info.get(0).getPerbox();
		}
		if(!info.get(0).getPerhour().equals("0")){
			lxcYxText.setText(info.get(0).getPerhour());
			yxLayout.setVisibility(View.VISIBLE);
			lxcType  = "2";
			lxcPrice = info.get(0).getPerhour();
		}
		// Only the li row is hidden again when its value is "0"; the remaining, hq and yx rows are
		// only ever made visible here.
		if(!info.get(0).getLi().equals("0")){
			lxcLiText.setText(info.get(0).getLi());
			liLayout.setVisibility(View.VISIBLE);
		}else{
			liLayout.setVisibility(View.GONE);
		}
		lxcNumText.setText(info.get(0).getOvernum());
		lxcRecordNumText.setText(String.valueOf(list.size()));
		// todayDate followed directly by the start time, with no separator, passed to
		// LxcOrderPopup.
		lxcDateTime = todayDate+info.get(0).getStarttime();
		lxcScreenName = info.get(0).getScreenname();
		lxcInfoId = info.get(0).getId();
		lxcStartTime = info.get(0).getStarttime();
		lxcEndTime = info.get(0).getEndtime();
		// An overnum of "0" shows the full status and background; any other value shows the
		// bookable one.
		if(info.get(0).getOvernum().equals("0")){
			lxcStatusText.setText(R.string.lxc_ry);
			lxcPayLayout.setBackgroundResource(R.drawable.bg_stadium_lxc_man);
		}else{
			lxcStatusText.setText(R.string.lxc_yd);
			lxcPayLayout.setBackgroundResource(R.drawable.bg_stadium_lxc);
		}
		// A paid record replaces the status text and keeps the order number and count that
		// ll_lxc_sy sends to PlatformPayActivity.
		if(info.get(0).getIs_pay().equals("1")){
			isPaid = true;
			lxcOrderNo = info.get(0).getOrderno();
			lxcNum =info.get(0).getNum();
			lxcStatusText.setText(R.string.lxc_wyfk);
			
		}
		showCaches(list,info);
	}
	/**
	 * Rebuilds the coach strip from scratch. Three or fewer coaches are left-aligned and more are
	 * centred.
	 */
	private void showCaches(List<OnCach> list,final List<LxInfo> info) {
		recommendLayouts.removeAllViews();
		if(list.size()<=3){
			sitesLayout.setGravity(Gravity.LEFT);
		}else{
			sitesLayout.setGravity(Gravity.CENTER);
		}
		for (int i = 0; i < list.size(); i++) {
			OnCach coach = list.get(i);
			addCacheView(recommendLayouts, coach, coach.getHead(), coach.getName(),coach,info);
		}
	}
	/**
	 * Builds one coach tile: an avatar loaded by AQuery at avatarSize, with the launcher bitmap as
	 * fallback, above the coach's name. Tapping the avatar opens CoachClickListener for that
	 * coach.
	 */
	private TextView addCacheView(ViewGroup parent, Object tag, String imagePath,
			String text,final OnCach onCach,final List<LxInfo> info) {
		@SuppressWarnings("unused")
		int smallPadding = getResources().getDimensionPixelSize(
				R.dimen.padding_small);
		int padding = getResources()
				.getDimensionPixelSize(R.dimen.padding_medium);
		int patding = getResources().getDimensionPixelSize(
				R.dimen.padding_mediums);
		LinearLayout imageLayout = new TouchBlockingLayout(this, this);
		imageLayout.setOrientation(LinearLayout.VERTICAL);
		imageLayout.setGravity(Gravity.CENTER);
		ImageView image = new ImageView(this, null);
		ViewGroup.MarginLayoutParams imageLayoutParams = new ViewGroup.MarginLayoutParams(
				getResources().getDimensionPixelSize(R.dimen.avatar_size),
				getResources().getDimensionPixelSize(R.dimen.avatar_size));
		imageLayoutParams.setMargins(5, 5, 5, 5);
		image.setLayoutParams(imageLayoutParams);
		
		aQuery.id(image).image(imagePath, true, true,
				avatarSize, R.drawable.corners_ng,
				defaultAvatar.getBitmap(), -2,
				1.0F);
		image.setPadding(patding, 0, patding, 0);
		image.setTag(tag);
		image.setOnClickListener(new CoachClickListener(this,onCach));
		
		imageLayout.addView(image);
		TextView textView = new TextView(this, null);
		ViewGroup.MarginLayoutParams textLayoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT);
		textLayoutParams.setMargins(5, 5, 5, 5);
		textView.setLayoutParams(textLayoutParams);
		textView.setText(text);
		textView.setPadding(0, padding, 0, padding);
		textView.setGravity(Gravity.CENTER);
		textView.setTag(tag);
		imageLayout.addView(textView);
		// When the coach's tel is the signed-in user's tel, the name is hidden and replaced by a
		// "me" label and a coloured button whose listener receives info. equals returns false when
		// getTel is null, so signed-out users never see it.
		if(onCach.getTel().equals(LoveGolfApplication.getTel())){
			textView.setVisibility(View.GONE);
				LinearLayout imageLayout2 = new LinearLayout(this);
				imageLayout2.setOrientation(LinearLayout.HORIZONTAL);
				imageLayout2.setGravity(Gravity.CENTER);
				imageLayout2.setPadding(0, padding, 0, padding);
				TextView textView1 = new TextView(this);
				ViewGroup.MarginLayoutParams textLayoutParams1 = new ViewGroup.MarginLayoutParams(
						ViewGroup.MarginLayoutParams.WRAP_CONTENT,
						ViewGroup.MarginLayoutParams.WRAP_CONTENT);
				textLayoutParams1.setMargins(5, 5, 5, 5);
				textView1.setLayoutParams(textLayoutParams1);
				textView1.setText(getBaseContext().getResources().getString(R.string.golf_me));
				textView1.setGravity(Gravity.CENTER);
				textView1.setTag(tag);
				imageLayout2.addView(textView1);
				
				TextView textView2 = new TextView(this);
				ViewGroup.MarginLayoutParams textLayoutParams2 = new ViewGroup.MarginLayoutParams(
						ViewGroup.MarginLayoutParams.WRAP_CONTENT,
						ViewGroup.MarginLayoutParams.WRAP_CONTENT);
				textLayoutParams2.setMargins(padding, 5, 5, 5);
				textView2.setLayoutParams(textLayoutParams2);
				textView2.setText(getBaseContext().getResources().getString(R.string.golf_tuic));
				textView2.setGravity(Gravity.CENTER);
				textView2.setBackgroundColor(getBaseContext().getResources().getColor(R.color.golf_359e));
				textView2.setTextColor(getBaseContext().getResources().getColor(R.color.golf_white));
				textView2.setTag(tag);
				textView2.setOnClickListener(new SiteListClickListener(this, info));
				imageLayout2.addView(textView2);
				imageLayout.addView(imageLayout2);
		}
		parent.addView(imageLayout);
		// Returns the name view even when it has been hidden for the user's own tile.
		return textView;
	}

	/**
	 * Sends the exit for the signed-in user from the slot described by the first LxInfo on
	 * todayDate; BookingCallback handles the answer.
	 */
	final void requestCoachExit(List<LxInfo> info) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("fid", stadiumId);
		params.put("pubdate", todayDate);
		params.put("pubtime", info.get(0).getStarttime());
		params.put("screenname",info.get(0).getScreenname());
		params.put("tel",LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.COACH_EXIT, params, String.class,
				new BookingCallback(this));
	}

	/**
	 * Clears the site tiles and asks for the sites of the current screen, hole count and date;
	 * ScreenListCallback2 handles the answer.
	 */
	final void loadSites() {
		recommendLayout.removeAllViews();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", stadiumId);
		params.put("type", "1");
		params.put("screenname", screenName);
		params.put("holes", holes);
		params.put("sitedate", todayDate);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.SEE_SITE, params, String.class,
				new ScreenListCallback2(this));
	}
	/**
	 * Like loadSites but answered by NowSitesCallback. holesToggleValue 1 forces "18" and 0 forces
	 * "9", and both then become 2. At 2, holes is left as the buttons set it. For example, the
	 * first reload after start forces 18, while a reload after btn_two keeps 9.
	 */
	final void reloadSites() {
		recommendLayout.removeAllViews();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", stadiumId);
		params.put("type", "1");
		if (holesToggleValue == 1) {
			holesToggleValue = 2;
			holes ="18";
		}else if(holesToggleValue == 0){
			holesToggleValue = 2;
			holes ="9";
		}
		params.put("screenname", screenName);
		params.put("holes", holes);
		params.put("sitedate", todayDate);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.SEE_SITE, params, String.class,
				new NowSitesCallback(this));
	}
	/**
	 * Requests pages of 10. ll_pj resets evaluationPage to 1 before calling.
	 */
	final void loadEvaluations(){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", stadiumId);
		params.put("mid", LoveGolfApplication.getId());
		params.put("pagesize", "10");
		params.put("pages", evaluationPage);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.FIELD_EVAL_LIST, params, String.class,
				new EvaluationPageCallback(this));
	}
	/**
	 * Sends a praise for the evaluation with this id as the signed-in member; ReloadCallback2
	 * handles the answer.
	 */
	final void praise(String id){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", id);
		params.put("mid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.PRAISE, params, String.class,
				new ReloadCallback2(this));
	}
	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", stadiumId);
		params.put("type", type);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.FIELD_INDEX, params,
				String.class, new StadiumDetailsCallback(this));
		if (LoveGolfApplication.getToken()!=null) {
			Map<String, Object> params1 = new HashMap<String, Object>();
			params1.put("mid", LoveGolfApplication.getId());
			params1.put("fid", stadiumId);
			params1.put("tel", LoveGolfApplication.getTel());
			params1.put("token", LoveGolfApplication.getToken());
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.CHECK_INSERT_SITE, params1, String.class, new ButtonVisibilityCallback(this));
			loadUnreadCount();
		}
	}
	
	/**
	 * stadiumPrice is filled only while it is still null or empty, so a price from the Stadium
	 * JSON or from an earlier site keeps priority over later sites.
	 */
	final void showSites(List<Nowsites> nowsites) {
		if(nowsites.size()<=3){
			siteLayout.setGravity(Gravity.LEFT);
		}else{
			siteLayout.setGravity(Gravity.CENTER);
		}
		for (int i = 0; i < nowsites.size(); i++) {
			Nowsites site = nowsites.get(i);
			if(stadiumPrice==null||stadiumPrice.equals("")){
			 stadiumPrice=site.getPrice();
			}
			addSiteView(recommendLayout, site, site.getSitetime(),site.getSitenum(),site);
		}
	}
	/**
	 * Builds one tappable site tile: the time text over four seat icons. Icon k is drawn pressed
	 * when the count is greater than k - 1. For example, a count of 2 presses the first two icons,
	 * and 6 presses all four. textNumber must parse as an int or Integer.parseInt throws.
	 */
	private TextView addSiteView(ViewGroup parent, Object tag, String text,String textNumber,final Nowsites nowsites) {
		int smallPadding = getResources().getDimensionPixelSize(
				R.dimen.padding_small);
		int padding = getResources()
				.getDimensionPixelSize(R.dimen.padding_medium);
		int patding = getResources().getDimensionPixelSize(
				R.dimen.padding_mediums);
		int intNumber =Integer.parseInt(textNumber);
		LinearLayout imageLayout = new LinearLayout(this, null);
		imageLayout.setOrientation(LinearLayout.VERTICAL);
		imageLayout.setBackgroundResource(R.drawable.bg_club_yd);
		imageLayout.setGravity(Gravity.CENTER);
		TextView textView = new TextView(this, null);
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(5, 5, 5, 5);
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(getBaseContext().getResources().getColor(R.color.golf_ffa2));
		textView.setText(text);
		textView.setPadding(patding, padding, patding, padding);
		textView.setGravity(Gravity.CENTER);
		textView.setTag(tag);
		imageLayout.addView(textView);
		
		LinearLayout imageLayout2 = new LinearLayout(this, null);
		imageLayout2.setOrientation(LinearLayout.HORIZONTAL);
		imageLayout2.setGravity(Gravity.CENTER);
		imageLayout2.setPadding(smallPadding, smallPadding, smallPadding, padding);
		ImageView image = new ImageView(this, null);
		// One params object serves all four icons; this is fine because each icon uses the same
		// size and margins.
		ViewGroup.MarginLayoutParams imageLayoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.MarginLayoutParams.WRAP_CONTENT,
				ViewGroup.MarginLayoutParams.WRAP_CONTENT);
		imageLayoutParams.setMargins(5, 5, 5, 5);
		image.setLayoutParams(imageLayoutParams);
		if (intNumber>0) {
			image.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else{
			image.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		image.setPadding(smallPadding,smallPadding,smallPadding,smallPadding);
		image.setTag(tag);
		imageLayout2.addView(image);
		
		ImageView image2 = new ImageView(this, null);
		image2.setLayoutParams(imageLayoutParams);
		if (intNumber>1) {
			image2.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else{
			image2.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		image2.setPadding(smallPadding,smallPadding,smallPadding,smallPadding);
		image2.setTag(tag);
		imageLayout2.addView(image2);
		
		ImageView image3 = new ImageView(this, null);
		image3.setLayoutParams(imageLayoutParams);
		if (intNumber>2) {
			image3.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else{
			image3.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		image3.setPadding(smallPadding,smallPadding,smallPadding,smallPadding);
		image3.setTag(tag);
		imageLayout2.addView(image3);
		ImageView image4 = new ImageView(this, null);
		image4.setLayoutParams(imageLayoutParams);
		if (intNumber>3) {
			image4.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else{
			image4.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		image4.setPadding(smallPadding,smallPadding,smallPadding,smallPadding);
		image4.setTag(tag);
		imageLayout2.addView(image4);
		imageLayout.addView(imageLayout2);
		// The whole tile, not just the text, opens the booking dialog for this site.
		imageLayout.setOnClickListener(new BookingDialogClickListener(this, nowsites));
		
		parent.addView(imageLayout);
		return textView;
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		// Shows the introduction panel and hides both the manager and pay actions until ll_fhyd
		// brings them back.
		case R.id.ll_jj:
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.VISIBLE);
			layoutThree.setVisibility(View.GONE);
			layoutLxc.setVisibility(View.GONE);
			crLayout.setVisibility(View.GONE);
			payLayout.setVisibility(View.GONE);
			if(stadium.getIs_close()==1){
				backLayout.setVisibility(View.GONE);
			}else{
				backLayout.setVisibility(View.VISIBLE);
			}
			
			break;
		// Role "2" goes to ClubOrderActivity, and others go to OrderClubActivity with type. A
		// null token shows NewVersionDialog, as in the other guarded cases.
		case R.id.ll_dd:
			if(LoveGolfApplication.getToken()!=null){
				if(LoveGolfApplication.getRole().equals("2")){
					Intent intent=new Intent(this, ClubOrderActivity.class);
					startActivity(intent);
				}else{
					Intent intent=new Intent(this, OrderClubActivity.class);
					intent.putExtra("type", type);
					startActivity(intent);
				}
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.ll_pj:
			// Tapping evaluations always starts again from page 1.
			evaluationPage = 1;
			loadEvaluations();
			layoutOne.setVisibility(View.GONE);
			layoutTwo.setVisibility(View.GONE);
			layoutLxc.setVisibility(View.GONE);
			layoutThree.setVisibility(View.VISIBLE);
			crLayout.setVisibility(View.GONE);
			payLayout.setVisibility(View.GONE);
			if(stadium.getIs_close()==1){
				backLayout.setVisibility(View.GONE);
			}else{
				backLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.btn_one:
			holes ="18";
			btnEighteen.setBackgroundResource(R.drawable.ic_club_stadium_pressed);
			btnNine.setBackgroundResource(R.drawable.ic_club_stadium_default);
			btnEighteen.setTextColor(getBaseContext().getResources().getColor(R.color.golf_ffa2));
			btnNine.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
			loadSites();
			break;
		// Besides picking 9 holes, this sets holesToggleValue to 2 so later reloadSites calls keep
		// "9" instead of forcing "18". btn_one leaves the value as it is.
		case R.id.btn_two:
			holes ="9";
			holesToggleValue = 2;
			btnNine.setBackgroundResource(R.drawable.ic_club_stadium_pressed);
			btnEighteen.setBackgroundResource(R.drawable.ic_club_stadium_default);
			btnNine.setTextColor(getBaseContext().getResources().getColor(R.color.golf_ffa2));
			btnEighteen.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
			loadSites();
			break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_save://百度地图导航
			// The starting point is the app's stored latitude and longitude, parsed with
			// Double.valueOf; the destination is this stadium's coordinates and address.
			BaiduNaviManager.getInstance().launchNavigator(this,
					Double.valueOf(LoveGolfApplication.getLatitude()), Double.valueOf(LoveGolfApplication.getLongitude()), LoveGolfApplication.getDistance(), //起点
					latitude, longitude, address,//终点
					2,
					true,
					1,
					new StadiumDetailsNavigationListener(this));
			break;
		case R.id.ll_cr:
			if(LoveGolfApplication.getToken()!=null){
				new TimePickerPopup(this, "1").showAtLocation(v, Gravity.CENTER, 0, 0);
			}else{
				 NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.ll_rz1:
			if(LoveGolfApplication.getToken()!=null){
				Intent intent=new Intent(StadiumDetailsActivity.this, MemberYzActivity.class);
				intent.putExtra("fid", stadiumId);
				startActivity(intent);
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		// Payment opens only with a token, when deal is "1" and stadiumPrice is not "0".
		// stadiumPrice goes under the extra key qcPrcie exactly as spelled, and anything else
		// shows the golf_yd toast.
		case R.id.ll_jlbzf:
			if(LoveGolfApplication.getToken()!=null){
				if(deal.equals("1")&&stadiumPrice.equals("0")==false){
					Intent intent=new Intent(StadiumDetailsActivity.this, PlatformPayClubActivity.class);
					intent.putExtra("type", type);
					intent.putExtra("id", stadiumId);
					intent.putExtra("order","1");
					intent.putExtra("price","0");
					intent.putExtra("recoupon", recoupon);
					intent.putExtra("qcPrcie", stadiumPrice);
					startActivity(intent);
				}else{
					Toast.makeText(StadiumDetailsActivity.this, getBaseContext().getResources().getString(R.string.golf_yd), Toast.LENGTH_SHORT).show();
				}
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		// Brings back the booking panel for the current type and hides the return link. Managers
		// get crLayout, and other users get payLayout only for type "1".
		case R.id.ll_fhyd:
			if(type.equals("1")){
				layoutOne.setVisibility(View.VISIBLE);
				layoutTwo.setVisibility(View.GONE);
				layoutThree.setVisibility(View.GONE);
				layoutLxc.setVisibility(View.GONE);
			}else if(type.equals("2")){
				layoutOne.setVisibility(View.GONE);
				layoutTwo.setVisibility(View.GONE);
				layoutThree.setVisibility(View.GONE);
				layoutLxc.setVisibility(View.VISIBLE);
			}
			backLayout.setVisibility(View.GONE);
			if(isManager==true){
				crLayout.setVisibility(View.VISIBLE);
			}else{
				if(type.equals("1")){
					payLayout.setVisibility(View.VISIBLE);
				}
			}
			break;
		// Each tap inflates a fresh picker limited to minDate..maxDate with today selected.
		// iv_date and iv_date1 differ only in the listeners that receive the picked date.
		case R.id.iv_date:
			calendarPicker = (CalendarPickerView)getLayoutInflater().inflate(R.layout.dialog_time,null,false);
			calendarPicker.init(minDate.getTime(),maxDate.getTime()).withSelectedDate(new Date());
			dateDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.club_account_reservation_sj)
					.setView(calendarPicker)
					.setPositiveButton(R.string.club_account_reservation_ok,new DateConfirmListener(this))
					.setNeutralButton(R.string.club_account_reservation_cancel, new DialogDismissListener3(this)).create();
			dateDialog.setOnShowListener(new DialogShowListener3(this));
			dateDialog.show();
			
			break;
		case R.id.iv_date1:
			calendarPicker = (CalendarPickerView)getLayoutInflater().inflate(R.layout.dialog_time,null,false);
			calendarPicker.init(minDate.getTime(),maxDate.getTime()).withSelectedDate(new Date());
			dateDialog = new AlertDialog.Builder(this)
					.setTitle(R.string.club_account_reservation_sj)
					.setView(calendarPicker)
					.setPositiveButton(R.string.club_account_reservation_ok,new StartDateConfirmListener2(this))
					.setNeutralButton(R.string.club_account_reservation_cancel, new DialogCancelListener2(this)).create();
			dateDialog.setOnShowListener(new StadiumDetailsDialogShowListener(this));
			dateDialog.show();
			
			break;
		case R.id.tv_time2:
			// lxTimes is filled by a callback; with no times the golf_yd toast shows instead of
			// the popup.
			if(lxTimes.size()>0){
			LxTimePopup lxTimePopup=new LxTimePopup(this, lxTimes);
			lxTimePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
			}else{
				Toast.makeText(StadiumDetailsActivity.this, getBaseContext().getResources().getString(R.string.golf_yd), Toast.LENGTH_SHORT).show();
			}
			break;
		// Unpaid users get the order popup built from the last showLxInfo values; paid users go
		// straight to payment with the stored order number.
		case R.id.ll_lxc_sy:
			if(LoveGolfApplication.getToken()!=null){
				if(isPaid==false){
					LxcOrderPopup lxcOrderPopup = new LxcOrderPopup(this, todayDate, selectedPrice, type, stadiumId,lxcDateTime,stadiumName,lxcScreenName,lxcInfoId,recoupon,deal,stadiumTel);
					lxcOrderPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
				}else{
					Intent intent=new Intent(StadiumDetailsActivity.this, PlatformPayActivity.class);
					intent.putExtra("type", type);
					intent.putExtra("id", stadiumId);
					intent.putExtra("nums",lxcNum);
					intent.putExtra("order","1");
					intent.putExtra("price","0");
					intent.putExtra("orderno",lxcOrderNo);
					intent.putExtra("recoupon", recoupon);
					startActivity(intent);
				}
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.ll_lxczf:
			if(LoveGolfApplication.getToken()!=null){
				// Needs lxcPrice other than "0", so showLxInfo must have found a non-zero perbox
				// or perhour first.
				if(deal.equals("1")&&lxcPrice.equals("0")==false){
					Intent intent=new Intent(StadiumDetailsActivity.this, PlatformPayClubActivity.class);
					intent.putExtra("type", type);
					intent.putExtra("id", stadiumId);
					intent.putExtra("order","1");
					intent.putExtra("price","0");
					intent.putExtra("recoupon", recoupon);
					intent.putExtra("lxPrice", lxcPrice);
					intent.putExtra("lxType", lxcType);
					startActivity(intent);
				}else{
					Toast.makeText(StadiumDetailsActivity.this, getBaseContext().getResources().getString(R.string.golf_yd), Toast.LENGTH_SHORT).show();
				}
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		case R.id.btn_lxc_cr:
			// Opens the insert popup for the Lxc id from the last showLxInfo; this case does not
			// check for a token.
			LxcInsertPopup lxcInsertPopup = new LxcInsertPopup(this,lxcId);
			lxcInsertPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ll_rz2:
			if(LoveGolfApplication.getToken()!=null){
				Intent intent1=new Intent(StadiumDetailsActivity.this, MemberYzActivity.class);
				intent1.putExtra("fid", stadiumId);
				startActivity(intent1);
			}else{
				NewVersionDialog.showNewVersionDialog(this);
			}
			break;
		}
		
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			// The picked site time arrives under "data" and is booked right away through addSite.
			siteTime = intent.getStringExtra(DATA_KEY12);
			addSite();
			loadUnreadCount();
		}else if(StadiumDetailsActivity.ACTION_DATA.equals(intent.getAction())){
			// The new time range is shown as start~end, and isPaid is cleared before the slot
			// reloads, so the next tap opens the order popup unless the reply marks the slot paid
			// again.
			startTime=intent.getStringExtra(DATA_KEY_UPPER);
			endTime=intent.getStringExtra(DATA_KEY12);
			timeText2.setText(startTime+"~"+endTime);
			isPaid = false;
			loadLxTime();
		}else if(StadiumDetailsActivity.ACTION_INSERT.equals(intent.getAction())){
			loadLxScreen();
		}else if(StadiumDetailsActivity.ACTION_YD.equals(intent.getAction())){
			reloadSites();
			loadUnreadCount();
		}else if(StadiumDetailsActivity.ACTION_LXCYD.equals(intent.getAction())){
			lxcStatusText.setText(R.string.lxc_wyfk);
			// Restores the slot saved by the last showLxInfo. The "data" extra must be present;
			// only "1" marks it paid.
			startTime=lxcStartTime;endTime=lxcEndTime;
			if(intent.getStringExtra("data").equals("1")){
				isPaid =true;
			}else{
				isPaid = false;
			}
			loadLxTime();
			loadUnreadCount();
		}else if("com.android.lovegolf.action.ACTION_STADIUM".equals(intent.getAction())){
			// A full refresh: payment state is cleared, then sites, Lxc data and the unread count
			// reload.
			isPaid = false;
			reloadSites();
			loadLxIndex();
			loadUnreadCount();
		}else if("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())){
			loadUnreadCount();
		}
	}
	
	/**
	 * Uses the gid, not the member id used by other requests, as mid;
	 * StadiumDetailsOrderNumCallback handles the answer.
	 */
	private void loadUnreadCount() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("mid", LoveGolfApplication.getGid());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.SEE_NO_READ_ORDER_NUM, params, String.class,
				new StadiumDetailsOrderNumCallback(this));
	}

	/**
	 * Books siteTime on the current screen, hole count and date at sitePrice;
	 * StadiumDetailsRefreshCallback handles the answer.
	 */
	private void addSite() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id", stadiumId);
		params.put("sitetime", siteTime);
		params.put("screenname", screenName);
		params.put("holes", holes);
		params.put("sitedate", todayDate);
		params.put("price", sitePrice);
		params.put("tel",LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.ADD_SITE, params, String.class,
				new StadiumDetailsRefreshCallback(this));
	}
	@Override
	public void onStart() {
		super.onStart();
		scheduler = Executors.newSingleThreadScheduledExecutor();
		// The first switch comes one second after start, then one every three seconds at a fixed
		// rate.
		scheduler.scheduleAtFixedRate(new PageSwitchTask(), 1, 3, TimeUnit.SECONDS);
	}
	@Override
	public void onStop() {
		// shutdown stops further runs without interrupting one already running.
		scheduler.shutdown();
		super.onStop();
	}
	private class PageSwitchTask implements Runnable {

		@Override
		public void run() {
			synchronized (imagePager) {
				// Wraps back to the first photo after the last. For example, with 4 photos, page 3
				// becomes (3 + 1) % 4 = 0. This runs on the scheduler thread, so it only moves the
				// index and posts an empty message to the handler, which receives it on the main
				// thread. Until photos are present there is nothing to switch.
				if (pagerAdapter == null || pagerAdapter.getCount() == 0) {
					return;
				}
				currentPage = (currentPage + 1) % pagerAdapter.getCount(); // 下一页
				handler.obtainMessage().sendToTarget();
			}
		}
	}
	/**
	 * Rebuilds one 12 by 12 pixel dot per photo, with the first dot focused to match the pager's
	 * first page.
	 */
	final void showPageDots(){
		dotLayout.removeAllViews();
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			ImageView image = new ImageView(this);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(4, 2, 4, 2);
			image.setLayoutParams(params);
			image.setBackgroundResource(R.drawable.dot_normal);
			dots.add(image);
			if (i == 0) {
				dots.get(i).setBackgroundResource(R.drawable.dot_focused);
			} else {
				dots.get(i).setBackgroundResource(R.drawable.dot_normal);
			}
			dotLayout.addView(dots.get(i));
			}
	}
	/**
	 * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each value maps to the
	 * single character shown after 周; for example, 2 gives 一. If parsing fails, the calendar keeps
	 * the current time, so today's weekday is returned.
	 */
	private String getWeekday(String date) {
	    String weekNames="";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
	    try {
			c.setTime(sdf.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    if(c.get(Calendar.DAY_OF_WEEK)==1)
	    	weekNames=weekNames+"天";
	    if(c.get(Calendar.DAY_OF_WEEK)==2)
	    	weekNames=weekNames+"一";
	    if(c.get(Calendar.DAY_OF_WEEK)==3)
	    	weekNames=weekNames+"二";
	    if(c.get(Calendar.DAY_OF_WEEK)==4)
	    	weekNames=weekNames+"三";
	    if(c.get(Calendar.DAY_OF_WEEK)==5)
	    	weekNames=weekNames+"四";
	    if(c.get(Calendar.DAY_OF_WEEK)==6)
	    	weekNames=weekNames+"五";
	    if(c.get(Calendar.DAY_OF_WEEK)==7)
	    	weekNames=weekNames+"六";
	    return weekNames;
	}
//  ListView 滑动监听事件
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {	
			this.firstVisible = firstVisibleItem;
			this.visibleCount = visibleItemCount;
			this.totalCount = totalItemCount;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		checkLoadMore();
	}
	private void checkLoadMore() {
		// Pull-to-refresh is allowed only while the first row is at the top, so a downward drag in
		// mid-list scrolls instead of refreshing.
		if(this.firstVisible==0){
			this.refreshLayout.setEnabled(true);
		}else{
			this.refreshLayout.setEnabled(false);
		}
		// Loads the next page once the last row is on screen and scrolling has stopped, e.g. first
		// 5 + visible 5 >= total 10. The visibleCount > 0 test stops an empty layout pass from
		// firing a request. loadingEvaluations blocks a second request until it is cleared.
		if ((firstVisible + visibleCount >= totalCount)
				&& (visibleCount > 0) && scrollState == SCROLL_STATE_IDLE) {
			if (!loadingEvaluations) {// just send one request.
				if (hasMoreEvaluations) {
					loadEvaluations();
					loadingEvaluations = true;
				}
			}
		}		
	}

	/**
	 * Wraps the text in a SpannableString for the custom view, and sets the size to 15 and the
	 * grey colour before redrawing.
	 */
	final void setDetails(String details) {
		SpannableString mSpannableString = new SpannableString(details);
		detailsText.setMText(mSpannableString);
	    detailsText.setTextSize(15);
	    detailsText.setTextColor(getBaseContext().getResources().getColor(R.color.golf_9999));
	    detailsText.invalidate();
	}

	@Override
	public void onRefresh() {
		// onRefresh runs on the main thread, so this Handler posts StadiumDetailsRefreshTask there
		// after two seconds.
		new Handler().postDelayed(new StadiumDetailsRefreshTask(this), 2000);
	}
	
	/**
	 * Row holder for the site list adapter: a date text and an image.
	 */
	class SiteViewHolder extends BaseListAdapter.ViewHolder {
		TextView dateView;
		ImageView imageView;
	}
	/**
	 * Row holder for the evaluation adapter: name, time, score, text, photo and the praise
	 * control.
	 */
	class EvaluationViewHolder extends BaseListAdapter.ViewHolder {
		TextView nameView, timeView, scoreView, detailsView;
		ImageView photoView;
		TextView praiseView;
	}
}
