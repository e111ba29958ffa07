/*
 * Shows the account's evaluations page by page and lets one be closed. initData posts page
 * pageIndex with a page size of 10 to FIELD_EVAL_LIST, the reply goes to EvaluationListCallback,
 * and the list shows evaluationList through evaluationAdapter. Scroll callbacks only record the
 * position; the next request starts when scrolling stops at the bottom, guarded by isLoading and
 * hasMore.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Evaluation;
import com.android.lovegolf.model.PageInfo;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubEvaluationActivity extends BaseActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {
	private ImageView backImage;

	private TextView titleView;
	protected LayoutInflater inflater;
	BitmapDrawable defaultAvatar;
	
	int avatarSize;
	/**
	 * Page number sent as "pages"; it starts at 1.
	 */
	int pageIndex = 1;
	PageInfo pageInfo ;
	private LoadingDialog loadingDialog;
	/**
	 * isLoading blocks a second request while one is open, and hasMore starts true so the bottom
	 * of the list can trigger a load.
	 */
	boolean isLoading, hasMore=true;
	private ListView listView;
	AQuery query;
	private int firstVisibleItem;
	private int visibleItemCount;
	private int totalItemCount;
	private int scrollState;

	List<Evaluation> evaluationList = new ArrayList<Evaluation>();
	BaseListAdapter<Evaluation> evaluationAdapter = new EvaluationAdapter(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}

	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_club_evaluation);

	}

	@Override
	protected void initViews() {
		super.initViews();
		backImage = (ImageView) findViewById(R.id.iv_back);
		backImage.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.club_account_pj);

		loadingDialog = new LoadingDialog(this);
		query = new AQuery(this);
		// Placeholder avatar and its pixel size, read once at setup.
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_photo);
		inflater = getLayoutInflater();
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(evaluationAdapter);
		listView.setOnScrollListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		// An Object map is used because pageIndex goes in as an Integer; "id" and "mid" both carry
		// the account id.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("id",  LoveGolfApplication.getId());
		params.put("pagesize", "10");
		params.put("pages", pageIndex);
		params.put("mid",  LoveGolfApplication.getId());
		query.progress(loadingDialog).ajax(ApiEndpoints.FIELD_EVAL_LIST, params, 
				String.class, new EvaluationListCallback(this));
	}
	
	/**
	 * 关闭点评
	 */
	final void closeEvaluation(String id){
		// Sends the evaluation id with the login tel and token; EvaluationActionCallback handles
		// the reply.
		Map<String, String> params = new HashMap<String, String>();
		params.put("id",  id);
		params.put("tel",  LoveGolfApplication.getTel());
		params.put("token",  LoveGolfApplication.getToken());
		query.progress(loadingDialog).ajax(ApiEndpoints.CLOSE_EVAL, params, 
				String.class, new EvaluationActionCallback(this));
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Only stores the values; the load check runs in onScrollStateChanged, so a fling does not
		// start requests midway.
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	private void checkLoadMore() {
		// Fires when the last row is visible, for example first 5 plus visible 5 reaching a total
		// of 10, with rows on screen, scrolling idle, no request open and more pages expected.
		if (firstVisibleItem + visibleItemCount >= totalItemCount
				&& visibleItemCount > 0 && scrollState==AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoading && hasMore) {
			initData();
			// The AQuery call is asynchronous, so the flag is set before its callback can run.
			isLoading = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The state is stored first because checkLoadMore reads it.
		this.scrollState = scrollState;
		checkLoadMore();
	}
	
	class EvaluationHolder extends BaseListAdapter.ViewHolder {
		TextView nameView;
		TextView scoreView;
		TextView dateView;
		TextView contentView;
		ImageView avatarView;
		Button closeButton;
	}
}
