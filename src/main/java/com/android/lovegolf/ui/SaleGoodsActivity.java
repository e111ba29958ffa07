/*
 * Shows the user's goods for sale in a paged list and handles edit, delete and status-change
 * requests for them. It also signs into the chat service and shows a badge counting unread
 * one-to-one chat messages. initData asks GET_SALE_GOODS for pages of five items. The scroll
 * callbacks record where the list is; when it comes to rest with its last row visible,
 * loadMoreIfAtEnd advances currentPage and calls initData again, and the loading flag blocks
 * overlapping requests until the reply arrives. Broadcasts registered in initViews reload from
 * page 0 or refresh the badge, and contact sync stores a username-keyed map in memory and in the
 * local database.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.activity.Main2Activity;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.EMLog;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleGoodsActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Last values reported by onScroll and onScrollStateChanged; loadMoreIfAtEnd reads all four of
	 * them to decide whether the bottom of the list has been reached while idle.
	 */
	private int firstVisible;
	private int visibleCount;
	private int totalCount;
	private int scrollState;
	/**
	 * True from the moment a next page is requested until initData's callback returns, so repeated
	 * idle events at the bottom do not request the same page twice.
	 */
	private boolean loading;
	private boolean canLoadMore = true;
	private LinearLayout orderPanel;
	private ImageView backButton;
	private TextView titleView;
	private TextView unreadBadge;
	private ListView listView;
	private View progressBar;
	AQuery aQuery;
	private LoadingDialog loadingDialog;
	LayoutInflater inflater;
	/**
	 * Paging state read by loadMoreIfAtEnd; while it is null no further page is requested.
	 */
	PageInfo pageInfo;
	BitmapDrawable placeholderIcon;
	/**
	 * Page index sent as "page" with each list request. The first request sends 0; each extra page
	 * adds 1, and the EXTRA_DATA broadcast resets it to 0.
	 */
	int currentPage = 0;
	private int pageSize = 5;
	List<SalesGoods> goodsList = new ArrayList<SalesGoods>();
	/**
	 * Created when the activity object is constructed, with this activity as context, and attached
	 * to the list view in initViews.
	 */
	BaseListAdapter<SalesGoods> goodsAdapter = new SaleGoodsAdapter(
			SaleGoodsActivity.this);

	/**
	 * Posts the user id, token and goods id to DELETE_GOODS while the loading dialog shows;
	 * SaleGoodsDeleteCallback handles the reply.
	 */
	final void deleteGoods(String goodsId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token",
				LoveGolfApplication.getToken());
		params.put("goods_id", goodsId);
		AjaxCallback<String> callback = new SaleGoodsDeleteCallback(this);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.DELETE_GOODS, params,
				String.class, callback);
	}

	/**
	 * Opens EditGoodsActivity with the goods id passed as the "goods_id" extra.
	 */
	final void editGoods(String goodsId) {
		Intent intent = new Intent(SaleGoodsActivity.this,
				EditGoodsActivity.class);
		intent.putExtra("goods_id", goodsId);
		startActivity(intent);
	}

	/**
	 * Same request shape as deleteGoods plus the new status value, sent to CHANGE_GOODS_STATUS and
	 * handled by SaleGoodsUpdateCallback.
	 */
	void changeGoodsStatus(String goodsId, int status) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token",
				LoveGolfApplication.getToken());
		params.put("goods_id", goodsId);
		params.put("status", status);
		AjaxCallback<String> callback = new SaleGoodsUpdateCallback(this);
		aQuery.progress(loadingDialog).ajax(ApiEndpoints.CHANGE_GOODS_STATUS,
				params, String.class, callback);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_sales_goods);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressBar = findViewById(R.id.progressBar1);
		aQuery = new AQuery(this);
		loadingDialog = new LoadingDialog(this);
		inflater = getLayoutInflater();
		placeholderIcon = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.shop_wcs);
		orderPanel = (LinearLayout)findViewById(R.id.ll_order);
		orderPanel.setOnClickListener(this);
		// Chat login starts here, before the list is wired up; ChatLoginCallback4 receives its
		// result.
		login();
		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(goodsAdapter);
		listView.setOnItemClickListener(new SaleGoodsItemClickListener2(this));
		listView.setOnScrollListener(this);
		unreadBadge = (TextView)findViewById(R.id.unread_msg_number);
        // getUnreadCount is evaluated once for the test and again for the text; the badge is
        // hidden when the count is zero.
        if(getUnreadCount()>0){
	    	unreadBadge.setVisibility(View.VISIBLE);
			unreadBadge.setText(String.valueOf(getUnreadCount()));
	    }else{
	    	unreadBadge.setVisibility(View.GONE);
	    }
		// Both actions are dispatched to handleBroadcast below.
		registerAction("com.android.lovegolf.action.EXTRA_DATA");
		registerAction("com.android.lovegolf.action.ACTION_CHAT");
	}
	
	/**
	 * Sums getUnreadMsgCount over conversations that are not groups. The library total read first
	 * is overwritten with 0, so group messages never reach the badge. Example: chats with 3 and 2
	 * unread plus a group with 4 unread give 5.
	 */
	public int getUnreadCount() {
		int unreadMsgCount = EMChatManager.getInstance().getUnreadMsgsCount();
		unreadMsgCount = 0;
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			if (!conversation.isGroup())
				unreadMsgCount += conversation.getUnreadMsgCount();
		}
		return unreadMsgCount;
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", LoveGolfApplication.getGid());
		params.put("token",LoveGolfApplication.getToken());
		params.put("page", currentPage);
		params.put("page_size", pageSize);
		// The anonymous subclass lets SaleGoodsListCallback process the reply first and then
		// clears loading so the next page can be requested; this also runs after the first load
		// and after reloads.
		AjaxCallback<String> callback = new SaleGoodsListCallback(this) {
			@Override
			public void callback(String url, String object, AjaxStatus status) {
				super.callback(url, object, status);
				loading = false;
			}
		};
		// The progress bar, not the loading dialog, is shown while a page loads.
		aQuery.progress(progressBar).ajax(ApiEndpoints.GET_SALE_GOODS, params,
				String.class, callback);

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisible = firstVisibleItem;
		this.visibleCount = visibleItemCount;
		this.totalCount = totalItemCount;

	}

	/**
	 * The end-of-list check runs only when the scroll state changes, so a fling that stops at the
	 * bottom triggers it once the list becomes idle.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		this.loadMoreIfAtEnd();

	}

	/**
	 * 
	 * can load more data if scroll to the bottom of list,this is used for load
	 * more data pagination
	 */
	private void loadMoreIfAtEnd() {
		// The last row is visible when firstVisible + visibleCount reaches totalCount; for
		// example, rows 3 and 4 visible in a 5-row list give 3 + 2 >= 5. visibleCount > 0 skips
		// reports made before any row is shown. No request is sent while pageInfo is missing,
		// while it marks the last page, or while a load is in flight.
		if (this.firstVisible + this.visibleCount >= this.totalCount
				&& this.visibleCount > 0 && this.scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && !pageInfo.isLast() && !loading) {
			// loading is set before the page index advances and the request goes out, so a second
			// idle event sees it already set.
			loading = true;
			currentPage++;
			this.initData();
		}
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.EXTRA_DATA".equals(intent.getAction())) {
			// A reload starts again from the first page; loading is not changed here.
			currentPage = 0;
			initData();
		} else if("com.android.lovegolf.action.ACTION_CHAT".equals(intent.getAction())){
			if(getUnreadCount()>0){
				unreadBadge.setVisibility(View.VISIBLE);
				unreadBadge.setText(String.valueOf(getUnreadCount()));
			}else{
				unreadBadge.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.iv_back:
				Intent intent2 = new Intent();
	    		// Broadcasting ACTION_CHAT before finishing lets receivers of that action refresh
	    		// their unread badge; the hardware back key in onKeyDown does the same.
	    		intent2.setAction("com.android.lovegolf.action.ACTION_CHAT");
	    		sendBroadcast(intent2);
				this.finish();
				break;
			case R.id.ll_order:
				// The value passed to setPicture is stored in the application before Main2Activity
				// opens.
				LoveGolfApplication.setPicture("2");
	    		startActivity(new Intent(SaleGoodsActivity.this,Main2Activity.class));
				break;
			default:break;
		}
	}
	
	/**
	 * 登陆
	 */
	private void login() {
		// 调用sdk登陆方法登陆聊天服务器
		EMChatManager.getInstance().login(LoveGolfApplication.getTel(), "123456", new ChatLoginCallback4(this));
	}
	
	/**
	 * Runs ChatLoginTask2 on a new thread rather than on the UI thread.
	 */
	final void startContactSync() {
		new Thread(new ChatLoginTask2(SaleGoodsActivity.this)).start();
	}
	
	/**
	 * 主动查询联系人，黑名单，群聊并保存
	 * 
	 * @throws EaseMobException
	 */
	final void syncContacts() throws EaseMobException {
		// 先获取联系人集合，从服务器获取并保存在本地
		List<String> usernames = EMContactManager.getInstance()
				.getContactUserNames();
		EMLog.d("roster", "contacts size: " + usernames.size());
		// Keyed by username, so a name repeated in the server list ends up as one entry.
		Map<String, User> userlist = new HashMap<String, User>();
		for (String username : usernames) {
			User user = new User();
			user.setUsername(username);
			assignHeader(username, user);
			userlist.put(username, user);
		}
		// Two fixed entries are added after the real contacts. "item_new_friends" gets no header
		// here, and "item_groups" gets an empty one; each is named by a localized string.
		User newFriends = new User();
		newFriends.setUsername("item_new_friends");
		String strNew = getResources().getString(R.string.Application_and_notify);
		newFriends.setNick(strNew);
		userlist.put("item_new_friends", newFriends);
		User groupUser = new User();
		String strChat = getResources().getString(R.string.group_chat);
		groupUser.setUsername("item_groups");
		groupUser.setNick(strChat);
		groupUser.setHeader("");
		userlist.put("item_groups", groupUser);

		// 存入内存
		LoveGolfApplication.getInstance().setContactList(userlist);
		// 存入db
		System.out.println("----------------"+userlist.values().toString());
		// The same users stored in memory above are written to the database. A later failure in
		// the blacklist or group calls does not undo this, and its EaseMobException reaches the
		// caller.
		UserDao dao = new UserDao(this);
		List<User> users = new ArrayList<User>(userlist.values());
		dao.saveContactList(users);

		// 获取黑名单列表
		List<String> blackList = EMContactManager.getInstance()
				.getBlackListUsernamesFromServer();
		// 保存黑名单
		EMContactManager.getInstance().saveBlackList(blackList);
		// 获取群聊列表
		EMGroupManager.getInstance().getGroupsFromServer();
	}
	
	/**
	 * Sets the index letter shown for a contact. The nick is preferred, but syncContacts never
	 * sets one first, so the username is used there. The name must be non-empty, because charAt(0)
	 * throws on an empty string. Example: "9hole" gets "#", and "item_new_friends" gets an empty
	 * header.
	 */
	protected void assignHeader(String username, User user) {
		String headerName = null;
		if (!TextUtils.isEmpty(user.getNick())) {
			headerName = user.getNick();
		} else {
			headerName = user.getUsername();
		}
		if (username.equals("item_new_friends")) {
			user.setHeader("");
		} else if (Character.isDigit(headerName.charAt(0))) {
			user.setHeader("#");
		} else {
			// The first character is converted with HanziToPinyin and the first letter of the
			// result is upper-cased; any initial outside a to z falls back to "#".
			user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
			char header = user.getHeader().toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				user.setHeader("#");
			}
		}
	}
	
	/**
	 * The back key sends the same ACTION_CHAT broadcast as the back button and returns true, so
	 * the framework does not handle it as well; other keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent2 = new Intent();
    		intent2.setAction("com.android.lovegolf.action.ACTION_CHAT");
    		sendBroadcast(intent2);
			this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;

	}

	/**
	 * Row view references for one goods item, extending the adapter's ViewHolder.
	 */
	class GoodsViewHolder extends BaseListAdapter.ViewHolder {
		ImageView photo;
		TextView title;
		TextView price;
		TextView seller;
		TextView category;
		TextView stock;
		TextView time;
		TextView distance;
		TextView area;
	}

}
