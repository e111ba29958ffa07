/*
 * Shows one member's profile, photos and teams. initViews parses a NearMember from the JSON "data"
 * extra and takes memberId from it, or from the "id" extra when parsing yields null. It also binds
 * every view and wires the avatar, back and add-friend clicks. initData depends on memberId and
 * query from initViews, and posts the member id with the session's id, token and tel to the
 * member-detail endpoint, handing the reply to MemberInfoCallback. showPhotos and showTeams
 * rebuild their horizontal strips with 70-dimension thumbnails loaded through AQuery. Each photo
 * thumbnail opens a click listener keyed by its index, and each team thumbnail opens one bound to
 * its MyTeam.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.ClubPhoto;
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.model.NearMember;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberDetailsActivity extends BaseActivity {

	/**
	 * The intent key under which the caller passes a NearMember as a JSON string.
	 */
	public static final String EXTRA_DATA = "data";
	private TextView titleView;
	private ImageView backButton;
	private NearMember member;

	private ViewGroup photoLayout, teamLayout;
	private LinearLayout siteLayout, sitesLayout;
	String memberId;
	TextView nameView, dqView, sgView, teamJoinView, xcView, strView,
			cdView;
	ImageView avatarImage, sexImage, honorImage1,honorImage2
			,honorImage3,honorImage4,honorImage5,honorImage6,
			honorImage7,honorImage8,honorImage9,honorImage10;
	String[] photoUrls;
	Button addButton;
	String[] urls;
	AQuery query;
	BitmapDrawable defaultAvatar;
	int avatarSize;
	LoadingDialog loadingDialog;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_nearmember_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		loadingDialog=new LoadingDialog(this);
		query = new AQuery(this);
		photoLayout = (ViewGroup) findViewById(R.id.fl_recommend_layout);
		teamLayout = (ViewGroup) findViewById(R.id.fl_recommend_layouts);
		// If the extra is absent or does not parse to an object, member stays null and the
		// fallback below applies.
		member = JSON.parseObject(getIntent().getStringExtra(EXTRA_DATA),
				NearMember.class);
		defaultAvatar = (BitmapDrawable) getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(
				R.dimen.avatar_size);

		backButton = (ImageView) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new MemberDetailsFinishListener(this));
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.members_details);

		siteLayout = (LinearLayout) findViewById(R.id.ll_site);
		sitesLayout = (LinearLayout) findViewById(R.id.ll_sites);
		// A full NearMember supplies the id; otherwise a bare "id" extra is expected.
		if (member != null) {
			memberId = member.getId();
		} else {
			memberId = getIntent().getStringExtra("id");
		}
		strView = (TextView) findViewById(R.id.tv_str);
		avatarImage = (ImageView) findViewById(R.id.iv_image);
		avatarImage.setOnClickListener(new ShowPhotoClickListener(this));
		sexImage = (ImageView) findViewById(R.id.iv_sex);
		cdView = (TextView) findViewById(R.id.tv_cd);
		nameView=(TextView) findViewById(R.id.tv_name);
		dqView= (TextView) findViewById(R.id.tv_dq);
		sgView = (TextView) findViewById(R.id.tv_sg);
		teamJoinView = (TextView) findViewById(R.id.tv_team_join);
		xcView = (TextView) findViewById(R.id.tv_xc);
		addButton = (Button) findViewById(R.id.btn_add);
		addButton.setOnClickListener(new AddFriendClickListener(this));
		// A one-slot URL array, sized for a single image.
		urls=new String[1];
		honorImage1 = (ImageView) findViewById(R.id.iv_hx1);
		honorImage2 = (ImageView) findViewById(R.id.iv_hx2);
		honorImage3 = (ImageView) findViewById(R.id.iv_hx3);
		honorImage4 = (ImageView) findViewById(R.id.iv_hx4);
		honorImage5= (ImageView) findViewById(R.id.iv_hx5);
		honorImage6 = (ImageView) findViewById(R.id.iv_hx6);
		honorImage7= (ImageView) findViewById(R.id.iv_hx7);
		honorImage8 = (ImageView) findViewById(R.id.iv_hx8);
		honorImage9 = (ImageView) findViewById(R.id.iv_hx9);
		honorImage10 = (ImageView) findViewById(R.id.iv_hx10);
	}
	/**请求网络得到获取会员详情结果信息
	 */
	@Override
	protected void initData() {
		// The request needs memberId and query, both set in initViews, so initViews must run
		// first.
		super.initData();
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", memberId);
		map.put("mid", LoveGolfApplication.getId());
		map.put("token", LoveGolfApplication.getToken());
		map.put("tel", LoveGolfApplication.getTel());
		query.progress(loadingDialog).ajax(ApiEndpoints.MEMBER_DETAIL, map,
				String.class, new MemberInfoCallback(this));
	}
	//显示会员照片
	final void showPhotos(List<ClubPhoto> pics) {
		// Clearing first makes repeated calls replace the strip rather than append to it.
		photoLayout.removeAllViews();
		// Gravity switches on the count: 4 photos are centred, while 3 or fewer are left-aligned.
		if (pics.size() > 3) {
			siteLayout.setGravity(Gravity.CENTER);
		} else {
			siteLayout.setGravity(Gravity.LEFT);
		}
		// photoUrls is filled in the same order as the thumbnails, so a tapped index i matches
		// photoUrls[i].
		photoUrls = new String[pics.size()];
		for (int i = 0; i < pics.size(); i++) {
			ClubPhoto photo = pics.get(i);
			// Member id "1" reads the getFieldp/getPicaddr120 fields; every other member uses
			// getPicurl/getPicurl120.
			if (memberId.equals("1")) {
				photoUrls[i] = photo.getFieldp();
				addPhotoView(photoLayout, photo, photo.getPicaddr120(), i);

			} else {
				photoUrls[i] = photo.getPicurl();
				addPhotoView(photoLayout, photo, photo.getPicurl120(), i);
			}
		}
	}
	//显示所属球队
	final void showTeams(List<MyTeam> listTeam) {
		// Rebuilds the team strip, using the same centring rule as the photos for more than 3
		// entries.
		teamLayout.removeAllViews();

		if (listTeam.size() > 3) {
			sitesLayout.setGravity(Gravity.CENTER);
		} else {
			sitesLayout.setGravity(Gravity.LEFT);
		}

		for (int i = 0; i < listTeam.size(); i++) {
			MyTeam team = listTeam.get(i);
			addTeamView(teamLayout, team, team.getLogo(), i,team);
		}
	}
	/**
	 * Opens ImagePagerActivity at the given index, passing the URL array under "image_urls" and
	 * the index under "image_index".
	 */
	private void openImagePager(int position, String[] remoteUrls) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", remoteUrls);
		intent.putExtra("image_index", position);
		startActivity(intent);

	}
	/**
	 * Sends the same extras as openImagePager, but is package-visible for use outside this class.
	 */
	final void showImagePager(int position, String[] remoteUrls) {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urls", remoteUrls);
		intent.putExtra("image_index", position);
		startActivity(intent);

	}

	private ImageView addPhotoView(ViewGroup group, Object obj, String url,
			int position) {
		// Builds a square thumbnail of avatar_size_70 with a 10px left margin and small padding,
		// and appends it to group.
		int padding = getResources()
				.getDimensionPixelSize(R.dimen.padding_small);
		ImageView view = new ImageView(this, null);
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
				getResources().getDimensionPixelSize(
						R.dimen.avatar_size_70), getResources()
						.getDimensionPixelSize(R.dimen.avatar_size_70));
		margin.setMargins(10, 0, 0, 0);
		view.setLayoutParams(margin);
		// AQuery loads the URL with memory and file caching, targets the thumbnail width, and
		// falls back to ic_qy. It shows defaultAvatar's bitmap while loading and passes -2 and
		// 1.0f as its animation and ratio arguments.
		query.id(view).image(url, true, true,
				getResources().getDimensionPixelSize(R.dimen.avatar_size_70),
				R.drawable.ic_qy, defaultAvatar.getBitmap(), -2, 1.0f);
		view.setPadding(padding, padding, padding, padding);
		view.setTag(obj);
		view.setClickable(true);
		view.setEnabled(true);
		// The position lets the listener know which photo index was tapped.
		View.OnClickListener listener = new IndexedActionClickListener(this,position);
		view.setOnClickListener(listener);
		group.addView(view);
		return view;
	}
	private ImageView addTeamView(ViewGroup group, Object obj, String url,
			int position, MyTeam team) {
		// Same layout as addPhotoView, but ic_qd is the fallback image and a click opens the given
		// team.
		int padding = getResources()
				.getDimensionPixelSize(R.dimen.padding_small);
		ImageView view = new ImageView(this, null);
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
				getResources().getDimensionPixelSize(
						R.dimen.avatar_size_70), getResources()
						.getDimensionPixelSize(R.dimen.avatar_size_70));
		margin.setMargins(10, 0, 0, 0);
		view.setLayoutParams(margin);
		query.id(view).image(url, true, true,
				getResources().getDimensionPixelSize(R.dimen.avatar_size_70),
				R.drawable.ic_qd, defaultAvatar.getBitmap(), -2, 1.0f);
		view.setPadding(padding, padding, padding, padding);
		// The model object is kept on the view as its tag; showTeams passes the same MyTeam as
		// both obj and team.
		view.setTag(obj);
		view.setClickable(true);
		view.setEnabled(true);
		View.OnClickListener listener = new TeamDetailsClickListener(this, team);
		view.setOnClickListener(listener);
		group.addView(view);
		return view;
	}

}
