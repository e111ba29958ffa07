/*
 * Shows a coach's profile with a swiping photo banner. initViews works out which coach to show
 * from the launch intent. initData asks GET_CD for the details and hands the reply to
 * CoachDetailCallback, and the phone and SMS rows open a PhoneContactPopup for coachTel. While the
 * screen is started, a background scheduler runs AutoPlayTask, which moves currentPage forward and
 * messages pageHandler so the page change reaches the UI thread. refreshDots rebuilds one
 * indicator dot per banner page.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.adtaper.BannerPagerAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.Coach;
import com.android.lovegolf.widgets.LoadingDialog;
import com.android.lovegolf.widgets.PhoneContactPopup;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 教练详情
 */
public class CoachDetailsActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Intent extra key that holds the coach as JSON text, which is parsed into a Coach.
	 */
	public static final String EXTRA_DATA = "data";
	private LoadingDialog loadingDialog;
	private ImageView backButton;
	private TextView titleView;

	private LinearLayout llPhone;
	private LinearLayout llSms;

	private Coach coach;

	/**
	 * AutoPlayTask writes currentPage on the scheduler thread while it holds the viewPager lock.
	 */
	int currentPage = 0, lastPage = 0;
	List<ImageView> dotViews = new ArrayList<ImageView>();
	List<String> imageUrls = new ArrayList<String>();
	private List<String> pendingUrls = new ArrayList<String>();
	private long lastTime = 0L;

	RelativeLayout rlTitle;
	ImageView photoView;
	ImageView sexView;
	TextView tvName, tvRemark, tvLevel, tvFeature, tvExperience,
			tvAchievements, tvTraining;
	BitmapDrawable expIcon;

	int avatarSize;
	private String coachId;
	private String coachTel;
	String smsContent;
	AQuery aQuery;

	BannerPagerAdapter bannerAdapter;
	ViewPager viewPager;
	BitmapDrawable bgDrawable;
	private ScheduledExecutorService scheduler;
	private LinearLayout llDots;

	// Advances the banner to the next page and notifies the UI thread
	private class AutoPlayTask implements Runnable {
		@Override
		public void run() {
			// Locks on viewPager so this index update cannot interleave with other code that
			// synchronizes on the same pager.
			synchronized (viewPager) {
				// Wraps back to the first page, e.g. with 4 pages, index 3 becomes 0.
				// Until the banner is built (no pictures yet, or a slow reply) there is nothing to
				// advance.
				if (bannerAdapter == null || bannerAdapter.getCount() == 0) {
					return;
				}
				currentPage = ++currentPage % bannerAdapter.getCount();
				pageHandler.obtainMessage().sendToTarget();
			}
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_coach_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog = new LoadingDialog(this);
		aQuery = new AQuery(this);
		bgDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.bg2);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.coach_xq);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvRemark = (TextView) findViewById(R.id.tv_bz);
		tvLevel = (TextView) findViewById(R.id.tv_dj);
		tvFeature = (TextView) findViewById(R.id.tv_xy);
		tvExperience=(TextView)findViewById(R.id.tv_jl);
		tvAchievements=(TextView)findViewById(R.id.tv_cj);
		tvTraining=(TextView)findViewById(R.id.tv_tc);
		photoView = (ImageView) findViewById(R.id.iv_photo);
		sexView = (ImageView) findViewById(R.id.iv_sex);
		llPhone = (LinearLayout) findViewById(R.id.ll_phone);
		llSms = (LinearLayout) findViewById(R.id.ll_sms);
		llPhone.setOnClickListener(this);
		llSms.setOnClickListener(this);

		expIcon = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_jl);
		avatarSize = (int) getResources().getDimensionPixelSize(
				R.dimen.avatar_size);

		// If the data extra yields a Coach, its id and tel are used; otherwise separate id and tel
		// extras are read. Both paths fill coachId and coachTel before initData sends them.
		coach = JSON.parseObject(getIntent().getStringExtra(EXTRA_DATA),
				Coach.class);
		if (coach != null) {
			coachId = coach.getId();
			coachTel = coach.getTel();
		} else {
			coachId = getIntent().getStringExtra("id");
			coachTel = getIntent().getStringExtra("tel");
		}

		llDots = (LinearLayout) findViewById(R.id.ll_dotLayout);
		rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
		// Gives the banner a 16:9 height based on the screen width. The division happens first, so
		// a width of 1080 gives 1080 / 16 = 67 and a height of 603.
		rlTitle.getLayoutParams().height = MainActivity.screenWidth / 16 * 9;
		viewPager = (ViewPager) findViewById(R.id.vp_image);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_phone:
			// Both rows open the same popup with the coach's number and smsContent. Only the mode
			// string differs: 1 for the phone row and 2 for the SMS row.
			new PhoneContactPopup(this, coachTel, "1", smsContent).showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		case R.id.ll_sms:
			new PhoneContactPopup(this, coachTel, "2", smsContent).showAtLocation(v, Gravity.CENTER, 0, 0);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("mid", coachId);
		map.put("tel", coachTel);
		aQuery.progress(loadingDialog).ajax(
				ApiEndpoints.GET_CD, map,
				String.class, new CoachDetailCallback(this));
	}

	@Override
	public void onStart() {
		super.onStart();
		// A new executor is created on every start because onStop shuts down the previous one, and
		// a shut-down executor cannot be reused. The first tick comes after 1 second, then one
		// every 3 seconds.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new AutoPlayTask(), 1, 3,
				TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		// Stops further banner ticks while the screen is stopped; a tick that is already running
		// may still finish.
		scheduler.shutdown();
		super.onStop();
	}

	private Handler pageHandler = new PageSwitchHandler(this);

	/**
	 * Rebuilds the dot row from bannerAdapter's count, so the adapter must be set first. Each dot
	 * is 12 by 12 pixels with 4 px side margins and 2 px vertical margins, and only the first
	 * starts focused, to match page 0.
	 */
	final void refreshDots() {
		llDots.removeAllViews();
		for (int i = 0; i < bannerAdapter.getCount(); i++) {
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);
			layoutParams.setMargins(4, 2, 4, 2);
			imageView.setLayoutParams(layoutParams);

			imageView.setBackgroundResource(R.drawable.dot_normal);
			dotViews.add(imageView);
			if (i == 0) {
				dotViews.get(i).setBackgroundResource(
						R.drawable.dot_focused);
			} else {
				dotViews.get(i).setBackgroundResource(R.drawable.dot_normal);
			}
			llDots.addView(dotViews.get(i));
		}
	}
}
