/*
 * Lets a club account manage its driving range: on start it posts to EDIT_LX_COURT with type "2"
 * and gives the response to PeriodListCallback. Three lists each feed one adapter and one view:
 * periodList to the top strip, siteList to the second strip and courtList to the vertical list,
 * with item listeners and network callbacks as separate classes that receive this activity. All
 * requests share one AQuery and one loading dialog, plus the ids fieldId and siteId. So loadCourts
 * needs fieldId, while loadSessions, adding a slot, saving and deleting also need siteId.
 * Broadcasts either reload the second strip or fill in the start and end times picked in popups.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.android.lovegolf.model.LxInfo;
import com.android.lovegolf.model.Getst;
import com.android.lovegolf.model.Period;
import com.android.lovegolf.untils.HorizontalListView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.SessionDialog;
import com.android.lovegolf.widgets.TimePickerPopup;
import com.androidquery.AQuery;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubDrivingRangeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Vertical list bound to courtAdapter, which is backed by courtList.
	 */
	ListView courtListView;
	private HorizontalListView siteListView;
	private HorizontalListView periodListView;
	// 预定开始时间
	private String startTime;
	// 预定结束时间
	private String endTime;
	private Button saveButton;
	private LinearLayout addTimeLayout;
	private ImageView backImage;
	private TextView titleView;
	AQuery query;
	/**
	 * Read as request parameters by loadCourts, loadSessions, deleteTime and the add and save
	 * clicks; a null value goes into the params map as is.
	 */
	String fieldId;
	String siteId;
	String siteName;
	private boolean periodChanged = false;
	private boolean siteChanged = false;
	
	/**
	 * Each adapter is built with this activity at field initialisation, before initViews binds it
	 * to its view.
	 */
	List<LxInfo> courtList = new ArrayList<LxInfo>();
	BaseListAdapter<LxInfo> courtAdapter = new TimeSlotAdapter(this);
	
	List<Getst> siteList = new ArrayList<Getst>();
	BaseListAdapter<Getst> siteAdapter = new ScreenAdapter(this);

	List<Period> periodList = new ArrayList<Period>();
	BaseListAdapter<Period> periodAdapter = new PeriodAdapter(this);
	
	// 加载框
	private LoadingDialog loadingDialog;

	protected LayoutInflater inflater;

	// 选择日历
	CalendarPickerView calendarPicker;

	// 日历dialog
	private AlertDialog dialog;
	/**
	 * Set in initViews to one year before and after now; maxDate is the last day the range
	 * calendar allows.
	 */
	private Calendar minDate, maxDate;
	private LinearLayout sessionLayout;
	private TextView timeView;
	private TextView startTimeView, endTimeView;
	private Button addButton;
    EditText boxPriceField;
    EditText hourlyPriceField;
    private EditText siteNumField;
    EditText extraField;
    private String pendingText;
	/**
	 * Broadcast action that makes handleBroadcast clear the second strip and reload it.
	 */
	public static final String DATA_EXTRA = "DATA";
	public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";
	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_driving_range);
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Both must exist before initData runs, since every request calls
		// query.progress(loadingDialog) so the dialog shows while the call is open.
		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		inflater = getLayoutInflater();
		
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.club_account_lxc);

		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		
		saveButton = (Button) findViewById(R.id.btn_save);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText(R.string.club_account_reservation_save);
		saveButton.setBackgroundResource(R.drawable.btn_club_save);
		saveButton.setOnClickListener(this);
		
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(this);
		
		endTimeView = (TextView) findViewById(R.id.ed_end_time);
		endTimeView.setOnClickListener(this);
		
		startTimeView = (TextView) findViewById(R.id.ed_start_time);
		startTimeView.setOnClickListener(this);
		
		hourlyPriceField = (EditText) findViewById(R.id.ed_money1);
		boxPriceField = (EditText) findViewById(R.id.ed_money2);
		siteNumField = (EditText) findViewById(R.id.ed_money3);
		extraField = (EditText) findViewById(R.id.ed_li);

		addTimeLayout = (LinearLayout) findViewById(R.id.ll_addtime);
		addTimeLayout.setOnClickListener(this);

		maxDate = Calendar.getInstance();
		maxDate.add(Calendar.YEAR, 1);

		minDate = Calendar.getInstance();
		minDate.add(Calendar.YEAR, -1);
		
		// Horizontal strip over periodList; tap and long-press handlers get this activity so they
		// can call back into it.
		periodListView = (HorizontalListView) findViewById(R.id.listview);
		periodListView.setAdapter(periodAdapter);
		periodListView.setOnItemClickListener(new PeriodItemClickListener(this));
		periodListView.setOnItemLongClickListener(new PeriodItemLongClickListener(this));
		
		siteListView = (HorizontalListView) findViewById(R.id.listview1);
		siteListView.setAdapter(siteAdapter);
		siteListView.setOnItemClickListener(new ScreenItemClickListener(this));
		siteListView.setOnItemLongClickListener(new ScreenItemLongClickListener(this));
		
		courtListView = (ListView) findViewById(R.id.listView2);
		courtListView.setAdapter(courtAdapter);
		
	    sessionLayout = (LinearLayout) findViewById(R.id.ll_addsession);
	    sessionLayout.setOnClickListener(this);
	    
	    timeView = (TextView) findViewById(R.id.tv_time);
		// dtf1 gives the short month-day text for the header and dtf2 gives the yyyy-MM-dd string
		// that getWeekday parses, so the header reads 今日, the date, then 周 plus one weekday
		// character.
		SimpleDateFormat dtf1 = new SimpleDateFormat("MM月dd");
		SimpleDateFormat dtf2 = new SimpleDateFormat("yyyy-MM-dd");
		Date nowDate = new Date();
		String nowTime = dtf1.format(nowDate);
		String str = dtf2.format(nowDate);	
		String week = getWeekday(str);
		timeView.setText("今日"+ "  " + nowTime + "  " +"周"+week);
		// Each price or extra field gets its own watcher; siteNumField has none.
		hourlyPriceField.addTextChangedListener(new SearchTextWatcher(this));
		boxPriceField.addTextChangedListener(new PrimaryInputWatcher(this));
		extraField.addTextChangedListener(new SecondaryInputWatcher(this));
		// Both actions arrive in handleBroadcast below.
		registerAction(ACTION_DATA);
		registerAction("com.android.lovegolf.action.EXTRA_DATA");	        
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid",  LoveGolfApplication.getId());
		params.put("tel",  LoveGolfApplication.getTel());
		params.put("type", "2");
		params.put("token",  LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(ApiEndpoints.EDIT_LX_COURT, params, 
				String.class, new PeriodListCallback(this));	
	}
	
	/**
	 * Sends fieldId to GET_LX_ST and hands the response to ScreenListCallback.
	 */
	final void loadCourts(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("did",  fieldId);
		params.put("tel",  LoveGolfApplication.getTel());
		params.put("token",  LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(ApiEndpoints.GET_LX_ST, params, 
				String.class, new ScreenListCallback(this));
		
	}
	
	/**
	 * Sends siteId to GET_LX_T and hands the response to TimeListCallback.
	 */
	final void loadSessions(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("sid",  siteId);
		params.put("tel",  LoveGolfApplication.getTel());
		params.put("token",  LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(ApiEndpoints.GET_LX_T, params, 
				String.class, new TimeListCallback(this));
		
	}
	 @Override
	 protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// The list is emptied and the adapter notified before the reload, so stale items are not
		// shown while the new request is open.
		if(ACTION_DATA.equals(intent.getAction())){
			if(siteList != null){
				siteList.clear();
				siteAdapter.notifyDataSetChanged();	
			}				
			loadCourts();
			
		}else if("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())){
			//获取预定时间数据
	        startTime = (String) intent.getStringExtra("startTime");
		    endTime = (String) intent.getStringExtra("endTime");
			if (endTime != null) { 
				endTimeView.setText(endTime);
			}
			if (startTime != null) { 
				startTimeView.setText(startTime);
			}
		}
	 }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_addtime:
			// The calendar is inflated again on every click, so it never keeps earlier selections.
			calendarPicker = (CalendarPickerView) getLayoutInflater().inflate(
					R.layout.dialog_time, null, false);

			// Pre-populate with some dates.
			Calendar nextYear = Calendar.getInstance();
			ArrayList<Date> dates = new ArrayList<Date>();
			// The second add builds on the first, so the preselected range is today plus 3 days to
			// today plus 8 days.
			nextYear.add(Calendar.DAY_OF_MONTH, 3);
			dates.add(nextYear.getTime());
			nextYear.add(Calendar.DAY_OF_MONTH, 5);
			dates.add(nextYear.getTime());

			// Starting at new Date() blocks past days, and RANGE mode lets the user pick a start
			// and an end day.
			calendarPicker
					.init(new Date(), maxDate.getTime())
					.inMode(CalendarPickerView.SelectionMode.RANGE)
					.withSelectedDates(dates);

			// OK goes to ConfirmSubmitListener and the neutral button to DismissDialogListener;
			// the show listener is attached before show() so it fires.
			dialog = new AlertDialog.Builder(this)
					.setTitle(R.string.club_account_reservation_sjd)
					.setView(calendarPicker)
					.setPositiveButton(R.string.club_account_reservation_ok,
							new ConfirmSubmitListener(this))
					.setNeutralButton(
							R.string.club_account_reservation_cancel,
							new DismissDialogListener(this)).create();
			dialog.setOnShowListener(new DialogShowListener(this));
			dialog.show();
			break;
		case R.id.ll_addsession:
			// The session popup gets the current fieldId and the type "2".
			SessionDialog sDialog = new SessionDialog(this, fieldId, "2");
			sDialog.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ed_start_time:
			// The same popup class serves both ends of the slot; mode "2" is used for the start
			// field and "3" for the end field.
			TimePickerPopup w = new TimePickerPopup(this, "2");
			w.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ed_end_time:
			TimePickerPopup w1 = new TimePickerPopup(this, "3");
			w1.showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.btn_add:
			String sTime = startTimeView.getText().toString();
			String eTime = endTimeView.getText().toString();
			// Only the two time texts are checked for content; the price, site number and extra
			// fields are sent as typed, even when empty.
			if(sTime != null && eTime!= null && sTime.length() > 0 && eTime.length() > 0){
				Map<String, String> params = new HashMap<String, String>();
				params.put("sid",  siteId);
				params.put("starttime",  sTime);
				params.put("endtime",  eTime);
				params.put("perhour",  hourlyPriceField.getText().toString());
				params.put("perbox",  boxPriceField.getText().toString());
				params.put("sitenum",  siteNumField.getText().toString());
				params.put("li",  extraField.getText().toString());
				params.put("tel",  LoveGolfApplication.getTel());
				params.put("token",  LoveGolfApplication.getToken());
				// ReloadCallback handles the server reply to the new slot.
				query.progress(loadingDialog).ajax(ApiEndpoints.ADD_LX_TIME, params, 
						String.class, new ReloadCallback(this));
											
			}else{
				// Shown when either time text is empty, and nothing is sent.
				Toast.makeText(ClubDrivingRangeActivity.this, getBaseContext().getResources().
						getString(R.string.coach_null),
						Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_save:
			// Save sends the field id, the site name and the site id held at click time.
			Map<String, String> params = new HashMap<String, String>();
			params.put("did",  fieldId);
			params.put("screenname",  siteName);
			params.put("sid",  siteId);
			params.put("tel",  LoveGolfApplication.getTel());
			params.put("token",  LoveGolfApplication.getToken());
			query.progress(loadingDialog).ajax(ApiEndpoints.CREATE_LX_SITE, params, 
					String.class, new ResultToastCallback(this));
			break;
		case R.id.iv_back:
			finish();
			break;
		default:
			break;
		}

	}
	
	/**
	 * 删除选定时段
	 */
	final void deleteTime(String id){
		// Sends the field, site and account ids with the slot id tid;
		// ClubDrivingRangeRefreshCallback handles the reply.
		Map<String, String> params = new HashMap<String, String>();
		params.put("did",  fieldId);
		params.put("sid",  siteId);
		params.put("bid",  LoveGolfApplication.getId());
		params.put("tid",  id);
		params.put("tel",  LoveGolfApplication.getTel());
		params.put("token",  LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(ApiEndpoints.DELETE_LX_TIME, params, 
				String.class, new ClubDrivingRangeRefreshCallback(this));
	}  
	
	/**
	 * Unlike the other requests, this one is public; it sends the start and end dates held by
	 * LoveGolfApplication and passes the reply to LogoutCallback.
	 */
	public void editDate() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("bid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("type", "2");
		params.put("token", LoveGolfApplication.getToken());
		params.put("startdate", LoveGolfApplication.getStartDate());
		params.put("enddate", LoveGolfApplication.getEndDate());
		query.progress(loadingDialog).ajax(ApiEndpoints.EDIT_DATE,
				params, String.class, new LogoutCallback(this));
	}
	
	/**
	 * If parsing fails, c keeps the current time, so today's weekday is returned.
	 */
	private String getWeekday(String strDate) {  
		String week = "";
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");    
	    Calendar c = Calendar.getInstance();    
	    try {  
	        c.setTime(sdf.parse(strDate));  
	    } catch (ParseException e) {  
	        e.printStackTrace();  
	    }    
	    // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and exactly one branch matches; for
	    // example 1 gives 天, which makes the header read 周天, and 4 gives 三.
	    if(c.get(Calendar.DAY_OF_WEEK) == 1){
	    	week = week + "天";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 2){
	    	week = week + "一";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 3){
	    	week = week + "二";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 4){
	    	week = week + "三";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 5){
	    	week = week + "四";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 6){
	    	week = week + "五";
	    }
	    if(c.get(Calendar.DAY_OF_WEEK) == 7){
	    	week = week + "六";
	    }
	    
	    return week;     
	} 
	
	/**
	 * Row view holders for the list adapters, keeping each row's child views.
	 */
	class RangeCourtHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		ImageView photoView;
	}
	
	class RangeSessionHolder extends BaseListAdapter.ViewHolder {

		TextView dateView;
		TextView startView;
		TextView endView;
		TextView priceView;
		TextView countView;
		ImageView imageView;
	}
	
	class RangeSiteHolder extends BaseListAdapter.ViewHolder {

		TextView timeView;
		ImageView iconView;
	}
}
