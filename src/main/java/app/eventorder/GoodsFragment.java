package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseFragment;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.model.SalesGoods;
import com.android.lovegolf.ui.R;
import com.android.lovegolf.ui.SaleGoodsActivity;
import com.android.lovegolf.ui.ShopReleaseActivity;
import com.android.lovegolf.untils.DisplayUtils;
import com.android.lovegolf.untils.NewVersionDialog;
import com.android.lovegolf.widget.xlist.XListView;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 发现-二手商城(主界面)
 */
public class GoodsFragment extends BaseFragment implements View.OnClickListener,
		XListView.OnLoadListener {
	public static final String ACTION_EXTRA_DATA = "com.android.lovegolf.action.EXTRA_DATA";
	XListView listView;
	LayoutInflater inflater;
	AQuery aQuery;
	PageInfo pageInfo;
	private int imageSize;
	BitmapDrawable defaultBitmap;
	private LoadingDialog loadingDialog;
	private LinearLayout fbLayout;// 发布
	private LinearLayout jlLayout;// 鉴定
	private LinearLayout maskLayout;// 遮罩
	private ImageView fbIcon;// 发布图标
	private ImageView jlIcon;// 鉴定图标
	private TextView fbText;// 发布文本
	private TextView jlText;// 鉴定文本
	private TextView unreadText;// 未读消息数
	private View footerView;// 底部视图
	private String goodsName;// 商品名称
	private String typeName;// 类型名称
	private String typeId;// 类型id
	private String isRec;// 是否推荐
	private String isRush;// 是否抢贷
	private String orderType;// 排序
	int page = 0;
	private int pageSize = 5;
	private boolean firstLoad = true;// 是否第一次加载
	private boolean loaded = false;
	List<SalesGoods> goods = new ArrayList<SalesGoods>();
	BaseListAdapter<SalesGoods> adapter = new GoodsAdapter(this);

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_goods, null);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		aQuery = new AQuery(getActivity());
		loadingDialog = new LoadingDialog(getActivity());
		Bundle bundle = getArguments();// 获取参数
		if (bundle != null) {
			typeName = bundle != null ? bundle.getString("type_name") : "";
			typeId = bundle != null ? bundle.getString("type_id") : "";
			if (typeId.equals("-1")) {
				isRec = "1";// 推荐
			} else if (typeId.equals("0")) {
				isRush = "1";// 抢贷
			} else if (typeId.equals("-2")) {
				// 全部默认
			} else {// 其他依照分类来
				isRec = "";
				isRush = "";
			}
			loadGoods();
		}
		fbLayout = (LinearLayout) view.findViewById(R.id.ll_fb);
		jlLayout = (LinearLayout) view.findViewById(R.id.ll_jl);
		fbLayout.setOnClickListener(this);
		jlLayout.setOnClickListener(this);
		fbText = (TextView) view.findViewById(R.id.tv_fb);
		jlText = (TextView) view.findViewById(R.id.tv_jl);
		fbIcon = (ImageView) view.findViewById(R.id.iv_fb);
		jlIcon = (ImageView) view.findViewById(R.id.iv_jl);
		unreadText = (TextView) view.findViewById(R.id.unread_msg_number);
		fbIcon.setImageResource(R.drawable.ic_shop_fb2);
		jlIcon.setImageResource(R.drawable.ic_shop_ls2);
		fbText.setTextColor(getActivity().getBaseContext().getResources()
				.getColor(R.color.golf_black));
		jlText.setTextColor(getActivity().getBaseContext().getResources()
				.getColor(R.color.golf_black));
		fbLayout.setBackgroundResource(R.color.golf_bg_white);
		jlLayout.setBackgroundResource(R.color.golf_bg_white);
		maskLayout = (LinearLayout) view.findViewById(R.id.ll_mask);
		maskLayout.setVisibility(View.VISIBLE);
		imageSize = DisplayUtils.dipToPx(getActivity(), 120.0f);// 图片
		defaultBitmap = (BitmapDrawable) getResources().getDrawable(
				com.huewu.pla.lib.R.drawable.ic_launcher);
		listView = (XListView) view.findViewById(R.id.xListView);
		footerView = inflater.inflate(R.layout.item_footerview, null);// 初始化脚布局
		listView.addFooterView(footerView);
		listView.setPullLoadEnable(false);// 设置底部视图不可用
		listView.setPullRefreshEnable(true);// 设置下拉刷新可用
		listView.setXListViewListener(this);// 设置刷新接口
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new GoodsItemClickListener2(this));
		if (getUnreadCount() > 0) {
			unreadText.setText(String.valueOf(getUnreadCount()));
		} else {
			unreadText.setVisibility(View.GONE);
		}
		registerAction(ACTION_EXTRA_DATA);
		registerAction("com.android.lovegolf.action.ACTION_CHAT");
	}

	/** 刷新 **/
	@Override
	public void onRefresh() {
		goodsName = "";// 商品名称
		page = 0;
		loadGoods();
	}

	/** 加载 **/
	@Override
	public void onLoadMore() {
		page++;
		loadGoods();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisible() && isLazyLoadEnabled() && isVisibleToUser && !loaded) {
			loaded = true;
			loadGoods();
		}
	}

	public boolean isLazyLoadEnabled() {
		return false;
	}

	/** ui holder **/
	class GoodsHolder extends BaseListAdapter.ViewHolder {
		ImageView image;
		TextView title;
		TextView count;
		TextView price;
		TextView upCount;
		TextView newDegree;
		TextView originalPrice;
	}

	public void stopRefreshing() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}

	public int getUnreadCount() {
		int unreadCount = EMChatManager.getInstance().getUnreadMsgsCount();// 全部未读
		unreadCount = 0;
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		for (EMConversation conversation : conversations.values()) {
			if (!conversation.isGroup()) {
				unreadCount = conversation.getUnreadMsgCount() + unreadCount;
			}
		}
		return unreadCount;
	}

	private void loadGoods() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("goods_name", goodsName);
		params.put("cate_id", "2");
		params.put("type", "");
		params.put("is_rec", isRec);
		params.put("is_rush", isRush);
		params.put("order_type", orderType);
		params.put("page", page);
		params.put("page_size", pageSize);
		aQuery.ajax(ApiEndpoints.GET_GOODS_LIST, params,
				String.class, new GoodsResponseCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if ("com.android.lovegolf.action.ACTION_DATA".equals(intent.getAction())) {
			orderType = intent.getStringExtra("data");
			goodsName = intent.getStringExtra("data_inf");
			page = 0;
			loadGoods();// 加载商品
		} else if (ACTION_EXTRA_DATA.equals(intent.getAction())) {// 请求更新(发布成功，需要刷新
			page = 0;
			loadGoods();// 加载商品
		} else if ("com.android.lovegolf.action.ACTION_CHAT".equals(intent
				.getAction())) {
			if (getUnreadCount() > 0) {
				unreadText.setText(String.valueOf(getUnreadCount()));
			} else {
				unreadText.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_fb:// 发布
			if (LoveGolfApplication.getToken() != null) {
				fbLayout.setBackgroundResource(R.color.golf_2a5c);
				fbIcon.setImageResource(R.drawable.ic_shop_fb);
				fbText.setTextColor(getActivity().getBaseContext()
						.getResources().getColor(R.color.golf_white));
				jlLayout.setBackgroundResource(R.color.golf_white);
				jlIcon.setImageResource(R.drawable.ic_shop_ls2);
				jlText.setTextColor(getActivity().getBaseContext()
						.getResources().getColor(R.color.golf_black));
				startActivity(new Intent(getActivity(),
						ShopReleaseActivity.class));
			} else {
				NewVersionDialog.showNewVersionDialog(getActivity());
			}
			break;

		case R.id.ll_jl:// 鉴定
			if (LoveGolfApplication.getToken() != null) {
				jlLayout.setBackgroundResource(R.color.golf_2a5c);
				jlIcon.setImageResource(R.drawable.ic_shop_ls);
				jlText.setTextColor(getActivity().getBaseContext()
						.getResources().getColor(R.color.golf_white));
				fbLayout.setBackgroundResource(R.color.golf_white);
				fbIcon.setImageResource(R.drawable.ic_shop_ls2);
				fbText.setTextColor(getActivity().getBaseContext()
						.getResources().getColor(R.color.golf_black));
				startActivity(new Intent(getActivity(),
						SaleGoodsActivity.class));
			} else {
				NewVersionDialog.showNewVersionDialog(getActivity());
			}
			break;
		}
	}
}
