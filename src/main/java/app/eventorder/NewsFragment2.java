/*
 * Shows an article feed with a banner carousel at the top. When arguments are present, bindViews
 * reads the category and fires two requests: banner headlines, answered in NewsListCallback, and
 * the paged article list, answered in GeneListCallback. The article list, banner index, dots and
 * paging info live in package-visible fields that those helper classes read and write. Stopping
 * the scroll at the bottom requests the next page, and pull-to-refresh resets to page 1 after a
 * delay. While the fragment is started, a background task advances the banner index every 3
 * seconds and posts to a handler that moves the pager.
 */
package app.eventorder;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BannerPagerAdapter;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseFragment;
import com.android.lovegolf.model.Gene;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.ui.MainActivity;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class NewsFragment2 extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

	ListView listView;
	private View headerView;
	private View progressBar;
	AQuery aQuery;
	ViewPager bannerPager;
	BannerPagerAdapter bannerAdapter;
	List<String> picUrls = new ArrayList<String>();
	List<String> bannerTitles = new ArrayList<String>();
	/**
	 * Index of the banner page to show. The page listener writes it on selection, the timer task
	 * writes it on each tick, and the handler reads it.
	 */
	int bannerIndex = 0;
	/**
	 * Index of the dot currently drawn as selected; it is reset to 0 whenever the dots are
	 * rebuilt.
	 */
	int currentDot = 0;

	List<ImageView> dots = new ArrayList<ImageView>();
	private String typeName;
	private String typeId;
	private String typeValue;
	/**
	 * One-based page number for the article list. Page 1 makes the callback clear the list before
	 * appending.
	 */
	int page = 1;
	int pageSize = 15;
	/**
	 * Paging info from the last article response. It stays null until a response arrives, and
	 * load-more is blocked while it is null.
	 */
	PageInfo pageInfo;
	private boolean autoLoad = true;
	List<Gene> genes = new ArrayList<Gene>();
	BaseListAdapter<Gene> genesAdapter = new NewsAdapter(this);
	private LinearLayout dotLayout;
	private RelativeLayout titleLayout;
	/**
	 * Built in a field initializer with the no-argument Handler constructor, so it binds to the
	 * looper of the thread that constructs the fragment.
	 */
	private Handler bannerHandler = new BannerHandler(this);
	SwipeRefreshLayout refreshLayout;
	BitmapDrawable placeholderBitmap;
	LayoutInflater inflater;
	int avatarSize;
	BitmapDrawable defaultImage;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		this.inflater = inflater;
		return inflater.inflate(R.layout.fragment_news, null);
	}

	@Override
	protected void bindViews(View view) {
		super.bindViews(view);
		progressBar = view.findViewById(R.id.progressBar1);
		aQuery = new AQuery(getActivity());
		Bundle args = getArguments();
		// Both requests run only when arguments were supplied. The category value becomes the
		// class parameter of each request.
		if (args != null) {
			typeName = args != null ? args.getString("type_name") : "";
			typeId = args != null ? args.getString("type_id") : "";
			typeValue = args != null ? args.getString("type_value") : "";
			loadHeadlines();
			loadGenes();
		}
		progressBar = view.findViewById(R.id.progressBar1);
		aQuery = new AQuery(getActivity());
		// Replaces the inflater saved in createView with the activity's inflater. The header and
		// the adapter rows both use this field.
		inflater = getActivity().getLayoutInflater();

		placeholderBitmap=  (BitmapDrawable) getResources().getDrawable(R.drawable.ic_xc); 
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		defaultImage= (BitmapDrawable) getResources().getDrawable(com.huewu.pla.lib.R.drawable.ic_launcher); 
		listView = (ListView) view.findViewById(R.id.listView1);
		headerView = inflater.inflate(R.layout.item_news_head, null);
		// The header is added before setAdapter, as older ListView versions require. It takes
		// position 0, which the item click listener offsets by one.
		listView.addHeaderView(headerView);
		listView.setAdapter(genesAdapter);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new NewsItemClickListener(this));
		dotLayout = (LinearLayout) view.findViewById(R.id.ll_dotLayout);
		titleLayout = (RelativeLayout) view.findViewById(R.id.ll_title);
		// The banner area's height is a fixed share of the screen height; for example, 1920 px /
		// 3.5 = 548.57, truncated to 548.
		titleLayout.getLayoutParams().height = (int) ((double) MainActivity.screenHeight / 3.5);
		bannerPager = (ViewPager) view.findViewById(R.id.vp_image);
		bannerPager.setOnPageChangeListener(new BannerPageListener(this));

		refreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swipe_container);
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		refreshLayout.setOnRefreshListener(this);
	}

	protected void loadHeadlines() {
		String url = ApiEndpoints.LOVE_READ_INDEX;
		Map<String, Object> params = new HashMap<String, Object>();
		// Headlines always ask for page 1 with the article page size, whatever the article page
		// counter holds.
		params.put("pages", "1");
		params.put("pagesize", pageSize);
		params.put("class", typeValue);
		aQuery.progress(progressBar)
				.ajax(url, params, String.class, new NewsListCallback(this));
	}

	@SuppressLint("NewApi")
	protected void loadGenes() {

	
	
			DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;  
            float density = dm.density; // 获取屏幕密度（方法1） 
            
            
            
		String url = ApiEndpoints.LOVE_READ_INDEX;
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pages", page);
		params.put("pagesize", pageSize);
		params.put("class", typeValue);
		// c_width is the screen width in density-independent pixels; for example, 1080 px at
		// density 3.0 sends "360.0".
		params.put("c_width",  String.valueOf(screenWidth / density));
		aQuery.progress(progressBar).ajax(url, params, String.class,
				new GeneListCallback(this));
	}
// ListViewHolder
	class NewsViewHolder extends BaseListAdapter.ViewHolder {
		TextView title;
		TextView intro;
		ImageView picture;
	}

	// ////////////////////////////////////////////////////////////////////////////////
	// 跟加载更多相关的代码
	// ////////////////////////////////////////////////////////////////////////////////
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private boolean loaded;
	private int scrollState;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		updateRefreshAndLoadMore();
	}

	private void updateRefreshAndLoadMore() {
		// Pull-to-refresh is enabled only while the first visible row, counting the header, is row
		// 0. Mid-list, a downward swipe therefore scrolls the list instead of refreshing.
		if ((firstVisibleItem == 0)) {
			refreshLayout.setEnabled(true);
		} else {
			refreshLayout.setEnabled(false);
		}
		// 判断是否滚动到底部
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState == SCROLL_STATE_IDLE
				&& pageInfo != null && pageInfo.isLast() == false
				&& progressBar.getVisibility() != View.VISIBLE) {
			// Reached when the last item is visible, scrolling has stopped, the server reported
			// more pages and no request is showing the progress bar. For example, first 5 +
			// visible 10 >= total 15 triggers it.
			page++;
			loadGenes();
		} else {

		}
	}

	private ScheduledExecutorService scheduler; // 实现图片的自动轮播

	@Override
	public void onStart() {
		super.onStart();
		// A new executor is created on each start because onStop shuts down the previous one. The
		// first tick comes after 1 s, then one every 3 s.
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new BannerTask(), 1, 3, TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		scheduler.shutdown();
		super.onStop();
	}

	private class BannerTask implements Runnable {

		public void run() {
			synchronized (bannerPager) {
				// the banner adapter exists only after the headlines arrived, and may have no pages
				if (bannerAdapter == null || bannerAdapter.getCount() == 0) {
					return;
				}
				// Wraps around; for example, with 4 pages, index 3 advances to 0.
				bannerIndex = (bannerIndex + 1) % bannerAdapter.getCount();
				// The pager is only moved on the handler's thread. This background task just posts
				// an empty message, and the new index travels through the shared field.
				bannerHandler.obtainMessage().sendToTarget();
			}
		}
	}

	final void buildDots() {
		dotLayout.removeAllViews();
		dots.clear();
		currentDot = 0;
		// Creates one dot per banner page, with the first drawn as selected. The 12 by 12 size and
		// the margins are raw pixels, not dp.
		for (int i = 0; i < bannerAdapter.getCount(); i++) {
			ImageView imageView = new ImageView(getActivity());
			LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(12, 12);
			linearParams.setMargins(4, 2, 4, 2);
			imageView.setLayoutParams(linearParams);
			imageView
					.setBackgroundResource(com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_unselected);
			dots.add(imageView);
			if (i == 0) {
				dots.get(i)
						.setBackgroundResource(
								com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_turn_via_1_s);
			} else {
				dots.get(i)
						.setBackgroundResource(
								com.baidu.navisdk.R.drawable.nsdk_drawable_rg_ic_unselected);
			}
			dotLayout.addView(dots.get(i));
		}
	}

	@Override
	public void onRefresh() {
		// After 2 s on this thread's looper, RefreshTask clears the spinner and reissues both
		// requests.
		new Handler().postDelayed(new RefreshTask(this), 2000L);
	}

	/**
	 * 获取活动窗口的宽度，以像素为单位。
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		return wm.getDefaultDisplay().getWidth();
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 * 
	 * @param dipValue
	 *            显示字体的dp值
	 */
	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 3 dp at density
		// 1.5 gives 4.5 + 0.5 = 5.0, stored as 5.
		return (int) (dipValue * scale + 0.5f);
	}
}
