package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.SeenoreAdorderNum;
import com.android.lovegolf.model.ShopList;
import com.android.lovegolf.untils.ColumnHorizontalScrollView;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.untils.ScreenUtils;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.activity.Main2Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.eventorder.GoodsFragment;
import app.eventorder.GoodsListFragment;

/**
 * 商城界面类
 */

@SuppressWarnings("deprecation")
public class ShopActivity extends BaseActivity implements
        OnClickListener, OnDismissListener {

    /**
     * 商城分类按钮
     **/
    private ColumnHorizontalScrollView mColumnHorizontalScrollView;
    LinearLayout mRadioGroup_content;
    ViewPager mViewPager;

    /**
     * 屏幕宽度
     **/
    private int mScreenWidth = 0;
    /**
     * Item宽度
     **/
    private int mItemWidth = 0;

    /**
     * 当前选中的栏目
     **/
    private int columnSelectIndex = 0;
    /**
     * 标题
     **/
    private ImageView ivBack;
    private TextView tvTitle;

    /**
     * 距离排序栏
     **/
    private LinearLayout llParticipation;
    /**
     * 距离排序下拉箭头
     **/
    private ImageView ivParticipationDown;
    /**
     * 距离排序标签
     **/
    private TextView tvParticipation;

    /**
     * 价格排序栏
     **/
    private LinearLayout llPrice;
    /**
     * 价格排序箭头
     **/
    private ImageView ivPriceDown;
    /**
     * 价格排序标签
     **/
    private TextView tvPrice;

    /**
     * 订单栏
     **/
    private LinearLayout llOrder;
    /**
     * 客服栏
     **/
    private LinearLayout llKf;
    /**
     * 总排序栏
     **/
    private LinearLayout llTotalSorting;
    //标题栏目
    List<ShopList> columnList;
    //当前activity的Fragment集合
    ArrayList<Fragment> shopNewsFragments = new ArrayList<Fragment>();
    //布局加载器
    protected LayoutInflater mInflater;
    // 搜索按钮
    private TextView tvSearch;
    //升降序标识
    private boolean dA = false;
    private boolean pA = false;
    private String sortType;

    //未读消息提示框
    private TextView unreadLabel;
    //未读订单提示框
    TextView unreadAddressLable;
    SeenoreAdorderNum seenoreAdorderNum;
    private AQuery aQuery;

    private LoadingDialog loadingDialog;

    /**
     * 搜索界面布局
     **/
    private View layoutSearch;
    PopupWindow pwSearch;
    private EditText etSearch;
    private TextView tvSearchCancel;
    private TextView tvSearchOk;
    private View vAlpha;
    int statusBarTop;
    int titleHeight;
    RelativeLayout titleLayout;
    LinearLayout content_layout;

    public static final String EXTRA_ACTION = "com.android.lovegolf.action.EXTRA_DATA";
    private static final String ACTION_CHAT = "com.android.lovegolf.action.ACTION_CHAT";
    private static final String ACTION_DATA = "com.android.lovegolf.action.ACTION_DATA";
    private static final String ACTION_UNREAD = "com.android.lovegolf.action.ACTION_UNREAD";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shop);
    }

    // 初始化控件
    @Override
    protected void initViews() {
        super.initViews();
        loadingDialog = new LoadingDialog(this);
        aQuery = new AQuery(this);
        mScreenWidth = ScreenUtils.getScreenWidth(this);
        mItemWidth = mScreenWidth / 4;// 一个Item宽度为屏幕的1/4

        mColumnHorizontalScrollView = (ColumnHorizontalScrollView) findViewById(R.id.mColumnHorizontalScrollView);
        mRadioGroup_content = (LinearLayout) findViewById(R.id.mRadioGroup_content);
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(R.string.home_tv_six);

        ivBack.setOnClickListener(this);

        llParticipation = (LinearLayout) findViewById(R.id.ll_distance);
        llPrice = (LinearLayout) findViewById(R.id.ll_price);

        llParticipation.setOnClickListener(this);
        llPrice.setOnClickListener(this);

        ivParticipationDown = (ImageView) findViewById(R.id.iv_distance_down);
        ivPriceDown = (ImageView) findViewById(R.id.iv_price_down);

        tvParticipation = (TextView) findViewById(R.id.tv_distance);
        tvPrice = (TextView) findViewById(R.id.tv_price);

        llOrder = (LinearLayout) findViewById(R.id.ll_order);
        llOrder.setOnClickListener(this);

        llKf = (LinearLayout) findViewById(R.id.ll_kf);
        llKf.setOnClickListener(this);

        llTotalSorting = (LinearLayout) findViewById(R.id.ll_all);

        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        unreadAddressLable = (TextView) findViewById(R.id.unread_msg_number);
        unreadLabel = (TextView) findViewById(R.id.unread_msg_number1);

        mInflater = getLayoutInflater();

        content_layout = (LinearLayout) findViewById(R.id.ll_main);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        layoutSearch = mInflater.inflate(R.layout.popup_window_search, null);
        etSearch = (EditText) layoutSearch.findViewById(R.id.popup_window_et_search);
        etSearch.setFocusable(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etSearch.setOnEditorActionListener(new ShopSearchEditorListener(this));
        tvSearchCancel = (TextView) layoutSearch.findViewById(R.id.popup_window_tv_cancel);
        tvSearchCancel.setOnClickListener(this);
        tvSearchOk = (TextView) layoutSearch.findViewById(R.id.popup_window_tv_ok);
        tvSearchOk.setOnClickListener(this);
        vAlpha = layoutSearch.findViewById(R.id.popup_window_v_alpha);
        vAlpha.setOnClickListener(this);
        pwSearch = new PopupWindow(layoutSearch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//activity全屏
        pwSearch.setFocusable(true);//点击外部自动隐藏
        pwSearch.setOutsideTouchable(true);
        pwSearch.setTouchable(true);
        pwSearch.setBackgroundDrawable(new BitmapDrawable());//令外部点击生效

        pwSearch.setOnDismissListener(this);//隐藏的监听器
        if (LoveGolfApplication.getToken() != null) {
            loadUnreadOrderNum();
        }
        //未读消息数量
        if (getUnreadMsgCount() > 0) {
            unreadLabel.setVisibility(View.VISIBLE);
            unreadLabel.setText(String.valueOf(getUnreadMsgCount()));
        } else {
            unreadLabel.setVisibility(View.GONE);
        }

        registerAction(ACTION_CHAT);
        registerAction(ACTION_DATA);
        registerAction(EXTRA_ACTION);
        registerAction(ACTION_UNREAD);
    }

    /**
     * 获取未读消息数
     *
     * @return 非群聊会话的未读消息总数
     */
    public int getUnreadMsgCount() {
        int unreadMsgCount = EMChatManager.getInstance().getUnreadMsgsCount();
        unreadMsgCount = 0;
        final Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        for (final EMConversation conversation : conversations.values()) {
            if (conversation.isGroup() == false) {
                unreadMsgCount = unreadMsgCount + conversation.getUnreadMsgCount();
            }
        }
        return unreadMsgCount;
    }


    @Override
    protected void initData() {
        super.initData();
        aQuery.progress(loadingDialog).ajax(ApiEndpoints.GET_GOODS_TYPE, String.class, new ShopListCallback(this));
    }

    final void addChannelTabs() {

        int count = columnList.size();
        mColumnHorizontalScrollView.setParam(this, mScreenWidth, mRadioGroup_content);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = 5;
            params.rightMargin = 5;
            TextView columnTextView = new TextView(this);
            columnTextView.setTextAppearance(this, R.style.top_category_scroll_view_item_text);

            columnTextView.setBackgroundResource(R.drawable.radio_buttong_bg);
            columnTextView.setGravity(Gravity.CENTER);
            columnTextView.setPadding(5, 5, 5, 5);
            columnTextView.setId(i);

            columnTextView.setText(columnList.get(i).getName());
            columnTextView.setTextColor(getResources().getColorStateList(R.color.top_category_scroll_text_color_day));
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
            }
            columnTextView.setOnClickListener(new ShopTabClickListener(this));
            mRadioGroup_content.addView(columnTextView, i, params);
        }
    }

    void selectChannel(int i) {
        columnSelectIndex = i;
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(i);
            int k = checkView.getMeasuredWidth();
            int l = checkView.getLeft();
            int i2 = l + k / 2 - mScreenWidth / 2;
            mColumnHorizontalScrollView.smoothScrollTo(i2, 0);
        }
        //判断是否选中
        for (int j = 0; j < mRadioGroup_content.getChildCount(); j++) {
            View checkView = mRadioGroup_content.getChildAt(j);
            boolean ischeck;
            if (j == i) {
                ischeck = true;
            } else {
                ischeck = false;
            }
            checkView.setSelected(ischeck);
        }
    }

    final void initFragments() {
        shopNewsFragments.clear();
        int count = columnList.size();
        for (int i = 0; i < count; i++) {
            Bundle data = new Bundle();
            data.putString("type_name", columnList.get(i).getName());
            data.putString("type_id", columnList.get(i).getId());


            if (!columnList.get(i).getId().equals("-2")) {
                GoodsListFragment newFragment = new GoodsListFragment();
                newFragment.setArguments(data);
                shopNewsFragments.add(newFragment);
            } else {
                GoodsFragment newFragment1 = new GoodsFragment();
                newFragment1.setArguments(data);
                shopNewsFragments.add(newFragment1);
            }
        }
        Handler handler = new Handler();
        handler.postDelayed(new ShopPagerSetupTask(this), 100);
    }

    // ViewPager切换监听方法
    public ViewPager.OnPageChangeListener pageListener = new ShopPageChangeListener(this);

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent1 = new Intent();
                intent1.setAction(EXTRA_ACTION);
                sendBroadcast(intent1);
                finish();
                break;
            case R.id.tv_search:
                showSearchPopup();
                break;
            case R.id.ll_distance:
                if (!dA) {
                    ivParticipationDown.setBackgroundResource(R.drawable.ic_stadium_up);
                    tvParticipation.setText(R.string.goods_up);
                    dA = true;
                    sortType = "1";
                    intent.putExtra("data", sortType);
                    intent.setAction(ACTION_DATA);
                    sendBroadcast(intent);
                } else {
                    ivParticipationDown.setBackgroundResource(R.drawable.ic_stadium_down);
                    tvParticipation.setText(R.string.goods_down);
                    dA = false;
                }

                break;
            case R.id.ll_price:
                if (!pA) {
                    ivPriceDown.setBackgroundResource(R.drawable.ic_stadium_up);
                    tvPrice.setText(R.string.stadium_price_up);
                    pA = true;
                    sortType = "3";
                    intent.putExtra("data", sortType);
                    intent.setAction(ACTION_DATA);
                    sendBroadcast(intent);
                } else {
                    ivPriceDown.setBackgroundResource(R.drawable.ic_stadium_down);
                    tvPrice.setText(R.string.stadium_price_down);
                    pA = false;
                    sortType = "2";
                    intent.putExtra("data", sortType);
                    intent.setAction(ACTION_DATA);
                    sendBroadcast(intent);
                }
                break;
            case R.id.ll_order:
                if (LoveGolfApplication.getToken() != null) {
                    startActivity(new Intent(this, WeiShopOrderActivity.class));
                } else {
                    NewVersionDialog.showNewVersionDialog(this);
                }

                break;
            case R.id.ll_kf:
                // 启动会话界面
                if (LoveGolfApplication.getToken() != null) {
                    LoveGolfApplication.setPicture("2");
                    startActivity(new Intent(this, Main2Activity.class));
                } else {
                    NewVersionDialog.showNewVersionDialog(this);
                }
                break;
            case R.id.popup_window_tv_cancel:
                dismissSearchPopup();
                break;
            case R.id.popup_window_tv_ok:
                if (etSearch.length() > 0) {
                    dismissSearchPopup();
                    Intent intent2 = new Intent();
                    intent2.putExtra("data_inf", etSearch.getText().toString());
                    intent2.setAction(ACTION_DATA);
                    sendBroadcast(intent2);
                }
                break;
            case R.id.popup_window_v_alpha:
                dismissSearchPopup();
                break;

            default:
                break;
        }
    }

    /**
     * ViewPager适配器
     */
    public class GuideAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList;

        public GuideAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            Object localObject = fragmentList.get(position);
            return (Fragment) localObject;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.setAction(EXTRA_ACTION);
            sendBroadcast(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateStatusBarTop() {
        Rect rect = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarTop = rect.top;
    }

    private void showSearchPopup() {
        updateStatusBarTop();
        titleHeight = titleLayout.getHeight();
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -titleHeight);
        animation.setDuration(300);
        content_layout.startAnimation(animation);
        animation.setAnimationListener(new ShopPopupAnimationListener(this));
    }

    final void scheduleShowSearch() {
        final Timer timer = new Timer();
        final TimerTask task = new ShopKeyboardTask(this);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    timer.cancel();
                }
            }
        }, 0);
    }

    final void dismissSearchPopup() {
        if (pwSearch != null && pwSearch.isShowing()) {
            pwSearch.dismiss();
        }
    }

    private void showTitleBar() {
        titleLayout.setPadding(0, 0, 0, 0);
        titleLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -titleHeight, Animation.ABSOLUTE, 0);
        animation.setDuration(300);
        content_layout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDismiss() {
        showTitleBar();
    }

    @Override
    protected void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if (ACTION_UNREAD.equals(intent.getAction())) {
            loadUnreadOrderNum();
        } else if (ACTION_CHAT.equals(intent.getAction())) {
            if (getUnreadMsgCount() > 0) {
                unreadLabel.setVisibility(View.VISIBLE);
                unreadLabel.setText(String.valueOf(getUnreadMsgCount()));
            } else {
                unreadLabel.setVisibility(View.GONE);
            }
        } else if (EXTRA_ACTION.equals(intent.getAction())) {

        }
    }

    private void loadUnreadOrderNum() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("mid", LoveGolfApplication.getGid());
        params.put("tel", LoveGolfApplication.getTel());
        params.put("token", LoveGolfApplication.getToken());

        aQuery.progress(loadingDialog).ajax(ApiEndpoints.SEE_NO_READ_ORDER_NUM, params, String.class, new ShopOrderCountCallback(this));
    }
}
