/*
 * A club account's booking setup screen, built on BaseActivity's initLayout, initViews and
 * initData hooks. Each request goes through AQuery with the LoadingDialog as progress and carries
 * the tel and token from LoveGolfApplication. The Golf_* methods parse JSON replies whose boolean
 * "result" decides between updating state (lists, adapters, SharedPreferences) and showing a
 * toast. Many requests read the shared fields fieldId, siteId, siteName and holes. fieldId is
 * assigned only in Golf_editcourt, so site loading, time deletion, the session dialog and saving
 * depend on that step having run. Two broadcast actions feed back into the screen: one reloads
 * sites, the other fills the start and end time fields.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.model.Gett;
import com.android.lovegolf.model.Nowsites;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HorizontalListView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.SessionDialog;
import com.android.lovegolf.widgets.TimePickerPopup;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.squareup.timessquare.CalendarPickerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 俱乐部 - 预定
 *
 */
public class ClubReservationActivity extends BaseActivity implements OnClickListener{
    /**
     * Site name, sent as "name" when saving and as "screenname" when loading court times; no
     * method in this class assigns it.
     */
    String siteName;
    private TextView startTimeView;
    private TextView endTimeView;
    private EditText intervalEdit;
    private EditText moneyEdit;
    
    /**
     * Court id, sent as "did" or "id". It is set only from "court.fieldid" in Golf_editcourt and
     * stays null before that.
     */
    String fieldId;
    /**
     * Site id, sent as "sid" or "id" by the time, type and save requests; no method in this class
     * assigns it.
     */
    String siteId;
    
	private ImageView backView;
	private TextView titleView;
	Button firstButton;
	Button secondButton;
	Button thirdButton;
	Button fourthButton;
	
	private Button addButton;
	private ViewGroup recommendLayout;
	
	private LinearLayout siteLayout;
	
	
	/**
	 * Pairing flags for the four option buttons. Both start false, so only btn_one (18 holes) and
	 * btn_three ("顺发") are accepted at first. btn_two needs thirdSelected, and btn_four needs
	 * firstSelected.
	 */
	boolean firstSelected=false,thirdSelected=false;
	private Button saveButton;
	/**
	 * Hole count, "18" or "9". It stays null until btn_one or an accepted btn_two press, and is
	 * sent on save and stored as "siteType".
	 */
	String holes;
	
	private HorizontalListView timeListView;
	private HorizontalListView siteListView;
	
	private LinearLayout addTimeLayout;
	
	
	protected LayoutInflater inflater;
	private TextView dateView;
	
	CalendarPickerView calendarPicker;
	/**
	 * maxDate is one year ahead and is the last selectable day of the range calendar. minDate is
	 * one year back.
	 */
	private Calendar minDate,maxDate;
    private String startTime;
    private String endTime;

    private AlertDialog timeDialog;

	/**
	 * Parsed time slots from Golf_gett, cleared at the start of each parse before being handed to
	 * sessionAdapter.
	 */
	List<Gett> courtTimes = new ArrayList<Gett>();
	ListView sessionListView;
	private LinearLayout sessionLayout;
	/**
	 * Receiving this broadcast makes handleBroadcast empty the site list and request the sites
	 * again.
	 */
	public static final String ACTION_GOLF_DATA="com.android.golf.ACTION_DATA";
	public static final String DATA_EXTRA="DATA";
	
	
	private LoadingDialog loadingDialog;
	AQuery aQuery;
	
	BaseListAdapter<Gett> sessionAdapter=new ClubReservationTimeAdapter(this);
	
	
	/**
	 * Site entries rebuilt by Golf_getst and emptied by handleBroadcast; siteAdapter is notified
	 * after each change.
	 */
	List<Getst> sites = new ArrayList<Getst>();
	BaseListAdapter<Getst> siteAdapter=new ClubGetstAdapter(this);
	
List<Period> periods = new ArrayList<Period>();

    
    BaseListAdapter<Period> timeAdapter=new PeriodAdapter3(this);
	

	
	
	/**
	 * The base class calls this to set the content view before initViews looks up views by id.
	 */
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_reservation);
	}

	
	
	@Override
	protected void initViews() {
		super.initViews();
		// The loading dialog and AQuery are created first because every request in this class
		// passes the dialog to aQuery.progress.
		loadingDialog=new LoadingDialog(ClubReservationActivity.this);
		aQuery=new AQuery(this);
		inflater=getLayoutInflater();
		
		titleView=(TextView)findViewById(R.id.tv_title);
		titleView.setText(R.string.club_account_qc);
		
		backView=(ImageView)findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		
		saveButton=(Button)findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.club_account_reservation_save);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);
		
		
		firstButton=(Button)findViewById(R.id.btn_one);
		secondButton=(Button)findViewById(R.id.btn_two);
		thirdButton=(Button)findViewById(R.id.btn_three);
		fourthButton=(Button)findViewById(R.id.btn_four);
		fourthButton.setOnClickListener(this);
		firstButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		
		recommendLayout=(ViewGroup)findViewById(R.id.fl_recommend_layout);
		
		addButton=(Button)findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);
		
		endTimeView=(TextView)findViewById(R.id.ed_end_time);
		endTimeView.setOnClickListener(this);
		
		startTimeView=(TextView)findViewById(R.id.ed_start_time);
		startTimeView.setOnClickListener(this);
		
		intervalEdit=(EditText)findViewById(R.id.ed_ge_time);
		moneyEdit = (EditText) findViewById(R.id.ed_money);
		
		siteLayout=(LinearLayout)findViewById(R.id.ll_site);
		
		addTimeLayout=(LinearLayout)findViewById(R.id.ll_addtime);
		addTimeLayout.setOnClickListener(this);
		

		// The calendar dialog in onClick is bounded by today and maxDate.
		maxDate=Calendar.getInstance();
		maxDate.add(Calendar.YEAR, +1);
		minDate=Calendar.getInstance();
		minDate.add(Calendar.YEAR, -1);
		
		// Horizontal list of Period items; taps and long taps go to the two Period listener
		// classes.
		timeListView=(HorizontalListView)findViewById(R.id.listview);
		timeListView.setAdapter(timeAdapter);
		timeListView.setOnItemClickListener(new PeriodItemClickListener2(this));
		timeListView.setOnItemLongClickListener(new PeriodLongClickListener(this));
		
		//场地设置
		siteListView=(HorizontalListView)findViewById(R.id.listview1);
		siteListView.setAdapter(siteAdapter);
		siteListView.setOnItemClickListener(new GetstItemClickListener(this));
		siteListView.setOnItemLongClickListener(new GetstLongClickListener(this));
		
		//时间段设置
		sessionListView=(ListView)findViewById(R.id.listView2);
		sessionListView.setAdapter(sessionAdapter);
		sessionLayout=(LinearLayout)findViewById(R.id.ll_addsession);
		sessionLayout.setOnClickListener(this);
		dateView=(TextView)findViewById(R.id.tv_time);
		//显示日期
	    SimpleDateFormat sdf1 = new java.text.SimpleDateFormat("MM月dd");
	    String str = sdf1.format(new Date());
	    SimpleDateFormat sdf2 = new java.text.SimpleDateFormat("yyyy-MM-dd");
	    String str2 = sdf2.format(new Date());
		dateView.setText("今日  "+str+"  周"+weekdayOf(str2));

	    
	    // Both actions must be registered here for handleBroadcast to receive them.
	    registerAction(ACTION_GOLF_DATA);
	    registerAction("com.android.lovegolf.action.EXTRA_DATA");
	}
	

	
	@Override
	protected void initData() {
		super.initData();
		// Requests the court settings for the logged-in account ("bid" is the application's id).
		// Golf_editcourt reads "court.fieldid" from such a reply into fieldId and then calls
		// loadSessions.
		Map<String, String> params=new HashMap<String, String>();
		params.put("bid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("type", "1");
		params.put("token", LoveGolfApplication.getToken());
		//查询球场设置
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.EDIT_COURT, params, String.class, new PeriodListCallback3(this));
	}
	
	/**
	 * Requests the site list of the current court. It needs fieldId, and Golf_getst parses the
	 * "sts" array of that kind of reply into sites.
	 */
	final void loadSessions(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("did", fieldId);//球场ID
		params.put("tel", LoveGolfApplication.getTel());//电话
		params.put("token", LoveGolfApplication.getToken());//秘钥
		//查询球场场地
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_ST, params, String.class, new ClubScreenCallback(this));
	}
	
	/**
	 * Deletes one time slot, identified by tidString sent as "tid", scoped by court (fieldId),
	 * site (siteId) and account id. Golf_deltime reloads the times when such a reply reports
	 * success.
	 */
	final void deleteTime(String tidString){
		Map<String, String> params=new HashMap<String, String>();
		params.put("did", fieldId);
		params.put("sid", siteId);
		params.put("bid", LoveGolfApplication.getId());
		params.put("tid", tidString);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		//删除球场时间
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.DELETE_TIME, params, String.class, new ReservationRefreshCallback(this));
	}
	
	/**
	 * Requests the time slots of the current site. It sends siteId, fieldId and siteName, and
	 * Golf_gett parses the "gts" array of that kind of reply.
	 */
	final void loadCourtTimes(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("sid", siteId);
		params.put("id", fieldId);
		params.put("type", "1");
		params.put("screenname", siteName);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_T, params, String.class, new ClubTimeCallback(this));
	}

	/**
	 * Requests current site data by account id and screenName. The pos argument is not put into
	 * the request. Golf_getnowss turns this kind of reply into the boxes built by showSites.
	 */
	void loadNowSites(String pos, String screenName){
		Map<String, String> params=new HashMap<String, String>();
		params.put("id", LoveGolfApplication.getId());
		params.put("type", "1");
		params.put("screenname", screenName);
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_NOW_SS, params, String.class, new ClubNowsitesCallback(this));
	}
	
	/**
	 * View holders for the adapters; they only group the child views of a row.
	 */
	class SessionHolder extends BaseListAdapter.ViewHolder{
		TextView textView;
		ImageView imageView;
		
	}
	
	class SiteHolder extends BaseListAdapter.ViewHolder{
		TextView textView;
		ImageView imageView;
	}
	
	class TimeHolder extends BaseListAdapter.ViewHolder{
		TextView timeView;
		TextView dateView;
		TextView priceView;
		TextView intervalView;
		ImageView deleteView;
	}
	
	/**
	 * Rebuilds recommendLayout from scratch by removing old children first, so repeated calls do
	 * not stack boxes. With an empty list the container is simply emptied.
	 */
	void showSites(List<Nowsites> nowsites){
		recommendLayout.removeAllViews();
		// Up to three boxes are left-aligned and four or more are centred; for example, 3 entries
		// gives LEFT and 4 gives CENTER.
		if (nowsites.size()<=3) {
			siteLayout.setGravity(Gravity.LEFT);
		}else {
			siteLayout.setGravity(Gravity.CENTER);
		}
		for (int i = 0; i < nowsites.size(); i++) {
			Nowsites nowsite=nowsites.get(i);
			// Each box shows the entry's time text as its label and uses its num value as the
			// level for the four icons.
			addSiteView(recommendLayout,nowsite,nowsite.getSitetime(),nowsite.getSitenum());
		}
	}
	
	/**
	 * Builds one vertical box holding a text label (the siteId parameter, which here receives a
	 * time string, not the field) and a row of four level icons. It adds the box to parent and
	 * returns the label, and obj is set as the tag on the label and every icon.
	 */
	private TextView addSiteView(ViewGroup parent, Object obj, String siteId,String siteLevel) {
		int ltr = getResources()
				.getDimensionPixelSize(R.dimen.padding_small);
		int tb = getResources().getDimensionPixelSize(
				R.dimen.padding_medium);
		int lr = getResources().getDimensionPixelSize(
				R.dimen.padding_mediums);
		
		// The level must be a decimal integer string, because Integer.parseInt throws
		// NumberFormatException for anything else, including null or an empty string.
		int sitelevelInt=Integer.parseInt(siteLevel);
		

		
		// This local box shadows the recommendLayout field; only the parent argument receives it
		// at the end.
		LinearLayout recommendLayout = new LinearLayout(ClubReservationActivity.this) {
			@Override
			protected void onFinishInflate() {
				super.onFinishInflate();
			}
		};
		recommendLayout.setOrientation(LinearLayout.VERTICAL);
		recommendLayout.setBackgroundResource(R.drawable.bg_club_yd);
		recommendLayout.setGravity(Gravity.CENTER);
		
		TextView siteView = new TextView(ClubReservationActivity.this, null);
		MarginLayoutParams lpScoreTextView = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Margins are set in raw pixels, whereas the paddings above come from dimension resources.
		lpScoreTextView.setMargins(5, 5, 5, 5);
		siteView.setLayoutParams(lpScoreTextView);
		siteView.setTextColor(getBaseContext().getResources().getColor(R.color.golf_ffa2));
		siteView.setText(siteId);
		siteView.setPadding(lr, tb, lr, tb);
		siteView.setGravity(Gravity.CENTER);
		siteView.setTag(obj);
		recommendLayout.addView(siteView);
		
		
		LinearLayout levelLayout=new LinearLayout(ClubReservationActivity.this){
		};
		levelLayout.setOrientation(LinearLayout.HORIZONTAL);
		levelLayout.setGravity(Gravity.CENTER);
		levelLayout.setPadding(ltr, ltr, ltr, tb);

		ImageView levelImageView1=new ImageView(ClubReservationActivity.this, null);
		MarginLayoutParams levelLayoutParams1=new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		levelLayoutParams1.setMargins(5, 5, 5, 5);
		levelImageView1.setLayoutParams(levelLayoutParams1);
		// Icon k (1 to 4) uses the pressed image when the level exceeds k-1. For example, level 2
		// gives pressed, pressed, default, default; level 0 or less gives four defaults, and 4 or
		// more gives four pressed.
		if (sitelevelInt>0) {
			levelImageView1.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else {
			levelImageView1.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		levelImageView1.setPadding(ltr, ltr, ltr, ltr);
		levelImageView1.setTag(obj);
		
		levelLayout.addView(levelImageView1);
		
		ImageView levelImageView2=new ImageView(ClubReservationActivity.this, null);
		// The same MarginLayoutParams instance is given to all four icons.
		levelImageView2.setLayoutParams(levelLayoutParams1);
		if (sitelevelInt>1) {
			levelImageView2.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else {
			levelImageView2.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		levelImageView2.setPadding(ltr, ltr, ltr, ltr);
		levelImageView2.setTag(obj);
		
		levelLayout.addView(levelImageView2);
		
		ImageView levelImageView3=new ImageView(ClubReservationActivity.this, null);
		levelImageView3.setLayoutParams(levelLayoutParams1);
		if (sitelevelInt>2) {
			levelImageView3.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else {
			levelImageView3.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		levelImageView3.setPadding(ltr, ltr, ltr, ltr);
		levelImageView3.setTag(obj);
		
		levelLayout.addView(levelImageView3);
		
		ImageView levelImageView4=new ImageView(ClubReservationActivity.this, null);
		levelImageView4.setLayoutParams(levelLayoutParams1);
		if (sitelevelInt>3) {
			levelImageView4.setBackgroundResource(R.drawable.ic_club_wz_pressed);
		}else {
			levelImageView4.setBackgroundResource(R.drawable.ic_club_wz_default);
		}
		levelImageView4.setPadding(ltr, ltr, ltr, ltr);
		levelImageView4.setTag(obj);
		
		levelLayout.addView(levelImageView4);
		recommendLayout.addView(levelLayout);
		
		parent.addView(recommendLayout);
		return siteView;
	}
	
	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// Clears the sites before reloading them, so the list stays empty until Golf_getst refills
		// it.
		if (ACTION_GOLF_DATA.equals(intent.getAction())) {
			if (sites!=null) {
				sites.clear();
				siteAdapter.notifyDataSetChanged();
			}
            loadSessions();
            
        } else if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
            // Only these two lines assign startTime and endTime in this class. A missing extra
            // yields null, and the null checks then leave that field's current text unchanged.
            startTime=intent.getStringExtra("startTime");
            endTime=intent.getStringExtra("endTime");
            if (endTime!=null) {
				endTimeView.setText(endTime);
			}
            if (startTime!=null) {
            	startTimeView.setText(startTime);
			}

        }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_addtime:
			// A new calendar view is inflated on every tap, so earlier selections are not carried
			// over.
			calendarPicker=(CalendarPickerView)getLayoutInflater().inflate(R.layout.dialog_time,null,false);
			
			Calendar date=Calendar.getInstance();
			ArrayList<Date> dates = new ArrayList<Date>();
			// Preselects two dates: today+3, then 5 more days on the same Calendar, giving
			// today+8. In RANGE mode this shows a span from today+3 to today+8.
			date.add(Calendar.DAY_OF_MONTH, +3);
			dates.add(date.getTime());
			date.add(Calendar.DAY_OF_MONTH, +5);
			dates.add(date.getTime());
			// Selection is limited to the span from now through maxDate, one year ahead.
			calendarPicker.init(new Date(), maxDate.getTime())
			.inMode(CalendarPickerView.SelectionMode.RANGE)
			.withSelectedDates(dates);
			
			
			timeDialog=new AlertDialog.Builder(ClubReservationActivity.this)
			.setTitle(R.string.club_account_reservation_sjd)
			.setView(calendarPicker)
			.setPositiveButton(R.string.club_account_reservation_ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// This local list shadows the periods field and is only used to find the
					// bounds of the chosen range.
					List<Period> periods=new ArrayList<Period>();//选中的日子；日期条在 editdate 成功后重读
					
					List<Date> dates=calendarPicker.getSelectedDates();
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					// Each selected date is formatted as yyyy-MM-dd. In RANGE mode the calendar
					// returns the days of the span in order, so the first and last entries are its
					// ends.
					for (int i = 0; i < dates.size(); i++) {
						Date date=dates.get(i);
						Period period=new Period();
						period.setDate(sdf.format(date));
						periods.add(period);
					}
					// When nothing is selected, no date is stored and no request is sent.
					// Otherwise, for example with a span from 2 June to 5 June, the start date
					// becomes the June 2 string and the end date the June 5 string before
					// updateDateRange sends them.
					if (periods.size()>0) {
						LoveGolfApplication.setStartDate(periods.get(0).getDate());
						LoveGolfApplication.setEndDate(periods.get(periods.size()-1).getDate());
						updateDateRange();
					}
					
				}
			})
			.setNeutralButton(R.string.club_account_reservation_cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			})
			.create();
			// Behaviour when the dialog appears is handled by ClubReservationDialogShowListener,
			// which gets this activity.
			timeDialog.setOnShowListener(new ClubReservationDialogShowListener(this));
			
			timeDialog.show();
			

			
			
			break;
		case R.id.ll_addsession:
            // The session popup receives fieldId, so it is null if opened before Golf_editcourt
            // has set it.
            SessionDialog sessionDialog=new SessionDialog(ClubReservationActivity.this,fieldId,"1");
            sessionDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ed_start_time:
		    // The start and end popups differ only by the "2" and "3" argument. Within this class,
		    // the time fields are filled only by the EXTRA_DATA broadcast.
		    TimePickerPopup startTimePicker=new TimePickerPopup(ClubReservationActivity.this,"2");
		    startTimePicker.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ed_end_time:
            TimePickerPopup endTimePicker=new TimePickerPopup(ClubReservationActivity.this,"3");
            endTimePicker.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.btn_add:
            String start=startTimeView.getText().toString();
            String end=endTimeView.getText().toString();
            String interval=intervalEdit.getText().toString();
            String money=moneyEdit.getText().toString();
            // All four inputs must be non-empty, otherwise a toast is shown and nothing is sent.
            // Whitespace-only text passes this check.
            if(start.equals("")||end.equals("")||interval.equals("")||money.equals("")){
                Toast.makeText(this,getBaseContext().getResources().getString(R.string.coach_null), Toast.LENGTH_SHORT).show();
                break;
            }
			Map<String, String> params=new HashMap<String, String>();
			params.put("sid", siteId);
			params.put("begintime", start);
			params.put("endtime", end);
			params.put("interval", interval);
			params.put("price", money);
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
		//Post 方法 编辑球场时间		
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.EDIT_TIME, params, String.class, new ClubReservationRefreshCallback(this));
			break;
			
        case R.id.btn_one://18洞
            // Choosing 18 holes is always accepted and sets firstSelected, which later unlocks
            // btn_four. It does not clear thirdSelected.
            holes="18";//球场洞数
            firstButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
            secondButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
            firstButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_16a2));
            secondButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
            firstSelected=true;
            editSiteType("screentype", holes);
            break;
        case R.id.btn_two://9洞
            // Nine holes is accepted only after btn_three set thirdSelected. It clears
            // firstSelected, so btn_four is refused until btn_one is pressed again. Example:
            // btn_three, then btn_two gives holes="9"; a following btn_four shows the refusal
            // toast.
            if (thirdSelected) {    
                holes="9";//球场洞数
                firstSelected=false;
                secondButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
                firstButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
                secondButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_16a2));
                firstButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
                editSiteType("screentype", holes);
            }else {
                Toast.makeText(this, getResources().getString(R.string.club_account_reservation_zy), Toast.LENGTH_SHORT).show();
            }
            break;
            
        case R.id.btn_three://顺发
            // This choice is always accepted and sets thirdSelected, which unlocks btn_two;
            // firstSelected is left as is.
            thirdSelected=true;
            thirdButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
            fourthButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
            thirdButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_16a2));
            fourthButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
            editSiteType("servetype", "顺发");
            break;
        case R.id.btn_four://同发
            // This choice is accepted only after btn_one set firstSelected, and it clears
            // thirdSelected so btn_two is refused afterwards.
            if (firstSelected) {
                thirdSelected=false;
                fourthButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_pressed);
                thirdButton.setBackgroundResource(R.drawable.ic_club_reservation_tf_default);
                fourthButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_16a2));
                thirdButton.setTextColor(getBaseContext().getResources().getColor(R.color.golf_aaaa));
                editSiteType("servetype", "同发");
            }else {
                Toast.makeText(this, getResources().getString(R.string.club_account_reservation_zy), Toast.LENGTH_SHORT).show();
            }
            break;
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_save:
			//参数
			Map<String, String> params1=new HashMap<String, String>();
			// Creates the site from the current court, site name, site id and hole count; holes is
			// null if neither hole button was accepted.
			params1.put("did", fieldId);//球场ID
			params1.put("name", siteName);//场地名称
			params1.put("sid", siteId);//场地ID
			params1.put("holes", holes);//洞数
			params1.put("tel", LoveGolfApplication.getTel());//用户电话
			params1.put("token", LoveGolfApplication.getToken());//秘钥
			
			//Post 方法，创建球场场地
			aQuery.progress(loadingDialog).ajax(ApiEndpoints.CREATE_SITE, params1, String.class, new AjaxCallback<String>(){
				@Override
				public void callback(String url, String result, AjaxStatus status) {
					// The reply is handled inline here, not by a separate callback class.
					Golf_createsite(result, status);
				}
			});
			break;
		default:
			break;
		}
		
	}
	
    /**
     * Sends one key/value change, "screentype" or "servetype", for siteId. The reply goes to
     * Golf_editstype, which stores holes under "siteType" on success whichever key was changed.
     */
    private void editSiteType(String tname, String type){
        Map<String, String> params3=new HashMap<String, String>();
        params3.put("id", siteId);
        params3.put("tel", LoveGolfApplication.getTel());
        params3.put("token", LoveGolfApplication.getToken());
        params3.put("key", tname);
        params3.put("value", type);
        //Post 方法 编辑场地类型
        aQuery.progress(loadingDialog).ajax(ApiEndpoints.EDIT_S_TYPE, params3, String.class, new AjaxCallback<String>(){
            @Override
            public void callback(String url, String result, AjaxStatus status) {
                Golf_editstype(result, status);
            }
      });
    }
	
	/**
	 * Sends the date range last stored in LoveGolfApplication, so callers must set the start and
	 * end dates first, as the calendar's OK button does.
	 */
	public void updateDateRange(){
		Map<String, String> params=new HashMap<String, String>();
		params.put("bid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("type", "1");
		params.put("token", LoveGolfApplication.getToken());
		params.put("startdate", LoveGolfApplication.getStartDate());//开始日期
		params.put("enddate", LoveGolfApplication.getEndDate());//结束日期
		//Post 方法 编辑球场可预定时间段
		
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.EDIT_DATE, params, String.class, new PeriodClearCallback(this));
	}
	

	
	/**
	 * Shows a long toast with the success or failure text depending on "result". A null reply or
	 * unparsable JSON shows nothing beyond the stack trace.
	 */
	private void Golf_editdate(String result,AjaxStatus status){
        loadingDialog.cancel();
        if (result!=null) {
            try {
                JSONObject jsonObject=new JSONObject(result);
                boolean result2=jsonObject.getBoolean("result");
                if (result2) {
                    Toast.makeText(this,"设置成功", Toast.LENGTH_LONG).show();
                }
                else
                    {
                    Toast.makeText(this,"设置失败", Toast.LENGTH_LONG).show();
                    }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}
	
	/**
	 * Only a true "result" with a "court" object leads on; its "fieldid" becomes fieldId and the
	 * site list is then requested. A missing key ends in the catch, and fieldId keeps its old
	 * value.
	 */
	private void Golf_editcourt(String result,AjaxStatus status){
		loadingDialog.cancel();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				if (result2) {
					JSONObject jsonObject2=jsonObject.getJSONObject("court");
					fieldId=jsonObject2.getString("fieldid");
					loadSessions();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * On success it reloads the slot list and confirms with a toast; otherwise it shows the other
	 * toast. It does not cancel the loading dialog itself.
	 */
	private void Golf_deltime(String result,AjaxStatus status){
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				if (result2) {
					loadCourtTimes();
					Toast.makeText(this, getResources().getString(R.string.sr_recreate), Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(this, getResources().getString(R.string.club_sr_bcz), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Success ends the screen after storing the returned "id" under "id" in the "setting"
	 * preferences. A null reply, bad JSON or a false result each show the apply_error toast.
	 */
	private void Golf_createsite(String result,AjaxStatus status){
		loadingDialog.cancel();
		if(result!=null){
		    try {
                JSONObject resultObject = new JSONObject(result);
                // "result" is read as a string, so a JSON boolean false appears as "false". Any
                // other value, including "true", counts as success.
                String jsonInfoResult = resultObject.getString("result");
                if(jsonInfoResult.equals("false")){
                	Toast.makeText(this, getBaseContext().getResources().getString(R.string.apply_error), Toast.LENGTH_SHORT).show();
                	return;
                	
                }
                savePrivry("id", resultObject.getString("id"));
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(this, getBaseContext().getResources().getString(R.string.apply_error), Toast.LENGTH_SHORT).show();
            }
		}else {
			Toast.makeText(this, getBaseContext().getResources().getString(R.string.apply_error), Toast.LENGTH_SHORT).show();
		}
		
	}
	private void Golf_editstype(String result,AjaxStatus status){
		loadingDialog.cancel();
		if(result!=null){
            try {
                JSONObject resultObject = new JSONObject(result);
                String jsonInfoResult = resultObject.getString("result");
                if(jsonInfoResult.equals("false")){
                	Toast.makeText(this, getBaseContext().getResources().getString(R.string.apply_error), Toast.LENGTH_SHORT).show();
                	return;
                }
                // Only a "false" result string is treated as failure; anything else stores the
                // current holes value.
                savePrivry("siteType", holes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}
	/**
	 * The list is emptied before parsing, so a failed or empty reply leaves it empty. siteAdapter
	 * is notified only after a successful parse, and a JSON error midway keeps the entries parsed
	 * so far.
	 */
	private void Golf_getst(String result,AjaxStatus status){
		if (sites!=null) {
			sites.clear();
		}
		loadingDialog.cancel();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				if (result2) {
					JSONArray sitesArray=jsonObject.getJSONArray("sts");
					// Each entry maps "stid", "name", "scope" and "fieldid" onto a Getst; any
					// missing key aborts the whole loop.
					for (int i = 0; i < sitesArray.length(); i++) {
						Getst site=new Getst();
						JSONObject object=sitesArray.getJSONObject(i);
						site.setId(object.getString("stid"));
						site.setName(object.getString("name"));
						site.setScope(object.getString("scope"));
						site.setFieldid(object.getString("fieldid"));
						sites.add(site);
					}
					siteAdapter.notifyDataSetChanged();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
	}
	/**
	 * A true result triggers loadCourtTimes, so the slot list shows the newly added slot; a false
	 * result does nothing visible.
	 */
	private void Golf_edittime(String result,AjaxStatus status){
		loadingDialog.cancel();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				if (result2) {
					loadCourtTimes();
					
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	private void Golf_getnowss(String result,AjaxStatus status){
		loadingDialog.cancel();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				List<Nowsites> site=new ArrayList<Nowsites>();
				if (result2) {
					// The count comes from "slength" as a string, and the entries are separate
					// keys "s0" to "s(n-1)", not an array. For example, "3" reads s0, s1 and s2. A
					// missing key throws before showSites runs, so the old boxes stay.
					int size=Integer.parseInt(jsonObject.getString("slength"));
					for (int i = 0; i < size; i++) {
						Nowsites nowsite=new Nowsites();
						JSONObject jsonObject2=jsonObject.getJSONObject("s"+i);
						nowsite.setSitetime(jsonObject2.getString("time"));
						nowsite.setSitenum(jsonObject2.getString("num"));
						site.add(nowsite);
					}
					showSites(site);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * The old slots are cleared first, then "gts" entries are parsed into Gett objects. A false
	 * result shows the checkpleasetime toast, and a null reply leaves the list cleared.
	 */
	private void Golf_gett(String result,AjaxStatus status){
		if (courtTimes!=null) {
			courtTimes.clear();
		}
		loadingDialog.cancel();
		if (result!=null) {
			try {
				JSONObject jsonObject=new JSONObject(result);
				boolean result2=jsonObject.getBoolean("result");
				if (result2) {
					JSONArray array=jsonObject.getJSONArray("gts");
					for (int i = 0; i < array.length(); i++) {
						Gett getteet=new Gett();
						JSONObject jsonObject2=array.getJSONObject(i);
						getteet.setTid(jsonObject2.getString("tid"));
						getteet.setStid(jsonObject2.getString("stid"));
						getteet.setBegintime(jsonObject2.getString("begintime"));
						getteet.setEndtime(jsonObject2.getString("endtime"));
						getteet.setInterval(jsonObject2.getString("interval"));
						courtTimes.add(getteet);
					}
					// The adapter is handed the freshly rebuilt courtTimes list and then notified
					// to redraw.
					sessionAdapter.addData(courtTimes);
					sessionAdapter.notifyDataSetChanged();
					
				}else {
				    Toast.makeText(this, getResources().getString(R.string.checkpleasetime), Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * 保存到本地设置
     */
    private void savePrivry(String key, String value) {
        // commit() writes synchronously to the private "setting" file; keys used in this class are
        // "id" and "siteType".
        getSharedPreferences("setting", MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /**
     * 计算给定日期为星期几
     */
    private String weekdayOf(String pTime) {
        // If the string does not parse, the Calendar keeps the current time and today's weekday is
        // returned.
        String week = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(pTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and exactly one branch
        // matches. For example, a Monday gives 2 and returns "一", so the label ends in "周一".
        if (c.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "天";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "一";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "二";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "三";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "四";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "五";
        }
        if (c.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "六";
        }
        return week;
    }
}
