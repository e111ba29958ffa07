/*
 * Shows a golf club's account screen, loads the club's data from the server and routes taps on its
 * menu rows to the matching club-management screens. Setup builds the views and starts the unread
 * order-count request, and initData sends the club-index and field-info requests, each through the
 * shared AQuery and loading dialog. Broadcasts re-run these loads: a data broadcast repeats both
 * initData requests and an unread broadcast repeats the order-count request, while a login
 * broadcast closes the screen. Leaving by the back arrow or back key first broadcasts the data
 * action, then finishes.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.model.Fieldinfo;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

public class ClubAccountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener {
    /**
     * Public constants, so other classes can use the same action and extra names; ACTION_DATA is
     * one of the actions registered in initViews.
     */
    public static final String DATA_EXTRA = "DATA";
    public static final String ACTION_DATA = "com.android.golf.ACTION_DATA";

    private ImageView backButton;
    private TextView title;
    ImageView avatarImage;
    TextView name;
    TextView announcement;
    TextView score;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_club_account);
    }

    @Override
    protected void initViews() {
        // The dialog and AQuery must exist before loadOrderNum runs further down, because that
        // request uses both.
        super.initViews();
        progressDialog = new LoadingDialog(this);
        query = new AQuery(this);

        score = (TextView) findViewById(R.id.tv_score);
        announcement = (TextView) findViewById(R.id.tv_announcement);
        name = (TextView) findViewById(R.id.tv_name);
        avatarImage = (ImageView) findViewById(R.id.iv_image);

        title = (TextView) findViewById(R.id.tv_title);
        title.setText(R.string.account_title);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        messageLayout = (LinearLayout) findViewById(R.id.ll_msg);
        messageLayout.setOnClickListener(this);
        introLayout = (LinearLayout) findViewById(R.id.ll_jj);
        introLayout.setOnClickListener(this);
        photoLayout = (LinearLayout) findViewById(R.id.ll_fj);
        photoLayout.setOnClickListener(this);
        certificationLayout = (LinearLayout) findViewById(R.id.ll_rz);
        certificationLayout.setOnClickListener(this);
        contactLayout = (LinearLayout) findViewById(R.id.ll_fs);
        contactLayout.setOnClickListener(this);
        orderLayout = (LinearLayout) findViewById(R.id.ll_dd);
        orderLayout.setOnClickListener(this);
        reservationLayout = (LinearLayout) findViewById(R.id.ll_qc);
        reservationLayout.setOnClickListener(this);
        drivingRangeLayout = (LinearLayout) findViewById(R.id.ll_lxc);
        drivingRangeLayout.setOnClickListener(this);
        announcementLayout = (LinearLayout) findViewById(R.id.ll_gg);
        announcementLayout.setOnClickListener(this);
        evaluationLayout = (LinearLayout) findViewById(R.id.ll_pj);
        evaluationLayout.setOnClickListener(this);
        settingsLayout = (LinearLayout) findViewById(R.id.ll_set);
        settingsLayout.setOnClickListener(this);

        unreadMsgNumber = (TextView) findViewById(R.id.unread_msg_number);
        icon = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_qy);
        // Starts the asynchronous unread order-count request as soon as the views are found,
        // before the broadcast receivers and swipe refresh are set up.
        loadOrderNum();

        // handleBroadcast acts only on the data, unread and login actions; ACTION_DATA is
        // registered but is left to the base class.
        registerAction(ACTION_DATA);
        registerAction("com.android.lovegolf.action.EXTRA_DATA");
        registerAction("com.android.lovegolf.action.ACTION_UNREAD");
        registerAction("com.android.lovegolf.action.EXTRA_LOGIN");
        
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, 
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    @Override
    public void onRefresh() {
        // The refresh work is posted with a 2000 ms delay on a Handler tied to the calling
        // thread's looper, normally the main thread, so the spinner shows for at least two
        // seconds.
        new Handler().postDelayed(new ClubAccountRefreshTask(this), 2000);
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                // Sends the data action before finishing, as onKeyDown does, so the back arrow and
                // the hardware back key behave the same.
                intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
                sendBroadcast(intent);
                finish();
                break;
            case R.id.ll_set:
                startActivity(new Intent(this, SetActivity.class));
                break;
            case R.id.ll_msg:
                intent = new Intent(this, ClubInformationActivity.class);
                // Unlike the intro and contact rows, this row serializes clubInfo without a null
                // check, so it may be tapped before any club data has arrived.
                intent.putExtra("data", JSON.toJSONString(clubInfo));
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_jj:
                intent = new Intent(this, ClubIntroductionActivity.class);
                // fieldInfo may still be null if the field-info request has not filled it; the
                // intro extra is then left out and the next screen gets no intro.
                if (fieldInfo != null)
                    intent.putExtra("intro", fieldInfo.getIntro());
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_fj:
                intent = new Intent(this, ClubPhotoActivity.class);
                // Fixed extras with literal values; the receiving screens decide what they mean.
                intent.putExtra("ids", "1");
                startActivity(intent);
                break;
            case R.id.ll_rz:
                intent = new Intent(this, CertificationActivity.class);
                intent.putExtra("pic", "-1");
                startActivity(intent);
                break;
            case R.id.ll_fs:
                intent = new Intent(this, ClubContactActivity.class);
                // Passes the current phone and address so ClubContactActivity can pre-fill its two
                // fields; without fieldInfo both extras are absent.
                if (fieldInfo != null) {
                    intent.putExtra("tel", fieldInfo.getTel());
                    intent.putExtra("site", fieldInfo.getSite());
                }
                startActivity(intent);
                break;
            case R.id.ll_dd:
                startActivity(new Intent(this, ClubOrderActivity.class));
                break;
            case R.id.ll_qc:
                startActivity(new Intent(this, ClubReservationActivity.class));
                break;
            case R.id.ll_lxc:
                startActivity(new Intent(this, ClubDrivingRangeActivity.class));
                break;
            case R.id.ll_gg:
                startActivity(new Intent(this, ClubAnnouncementActivity.class));
                break;
            case R.id.ll_pj:
                startActivity(new Intent(this, ClubEvaluationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key, returning true so the default back handling does not also
        // run; other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction("com.android.lovegolf.action.EXTRA_DATA");
            sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initData() {
        super.initData();

        // Sends the user's id, phone, token, role and right as form parameters; the response is
        // handled asynchronously by the callback, which gets this activity.
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", LoveGolfApplication.getId());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        params.put("role", LoveGolfApplication.getRole());
        params.put("right", LoveGolfApplication.getRight());
        query.progress(progressDialog).ajax(ApiEndpoints.FIELD_LOGIN_INDEX, params, String.class,
                new ClubInfoCallback2(this));

        // A fresh map for the second request, which sends the same id under the key fid and leaves
        // out role and right.
        params = new HashMap<String, String>();
        params.put("fid", LoveGolfApplication.getId());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        query.progress(progressDialog).ajax(ApiEndpoints.GET_FIELD_INFO, params, String.class,
                new FieldInfoCallback(this));
    }

    /**
     * Views and request objects shared by the setup, click and broadcast handlers; clubInfo,
     * fieldInfo and orderNumber below are only read here.
     */
    private LoadingDialog progressDialog;
    AQuery query;
    private LinearLayout messageLayout;
    private LinearLayout introLayout;
    private LinearLayout photoLayout;
    private LinearLayout certificationLayout;
    private LinearLayout contactLayout;
    private LinearLayout orderLayout;
    private LinearLayout reservationLayout;
    private LinearLayout drivingRangeLayout;
    private LinearLayout announcementLayout;
    private LinearLayout evaluationLayout;
    private LinearLayout settingsLayout;
    TextView unreadMsgNumber;
    BitmapDrawable icon;
    private int count;

    /**
     * Called from initViews and again on each unread broadcast. It asks for the count of unread
     * orders using the group id from getGid as mid, not the account id used by initData.
     */
    final void loadOrderNum() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mid", LoveGolfApplication.getGid());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());
        query.progress(progressDialog).ajax(ApiEndpoints.SEE_NO_READ_ORDER_NUM, params, String.class,
                new OrderCountCallback(this));
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        // The base class handles the broadcast first, then the three actions below are checked;
        // any other action gets no extra handling here.
        super.handleBroadcast(context, intent);
        if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
            // Repeats both server requests so the screen shows fresh club and field data.
            initData();
        } else if ("com.android.lovegolf.action.EXTRA_LOGIN".equals(intent.getAction())) {
            finish();
        } else if ("com.android.lovegolf.action.ACTION_UNREAD".equals(intent.getAction())) {
            loadOrderNum();
        }
    }
    
    SwipeRefreshLayout swipeRefresh;
    SeenoreAdorderNum orderNumber;
    ClubInformation clubInfo;
    Fieldinfo fieldInfo;
}
