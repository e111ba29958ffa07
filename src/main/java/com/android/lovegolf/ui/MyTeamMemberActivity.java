/*
 * Shows a team's members, fetched in a single request for up to 1000 entries from TEAM_MEN_LIST,
 * with a MemberListCallback bound to this activity. showMembers sorts each member by role. Role
 * "1" fills the fixed leader slot, role "2" fills the fixed deputy slot, and role "3" gets a small
 * avatar-and-name cell that addMemberView appends to memberLayout. The viewer's own role comes
 * from the "role" extra: when it is "3" the tip text is hidden, and otherwise each member cell
 * also gets a long-press listener. showDeleteConfirm shows a confirmation dialog whose positive
 * button hands an id to DeleteMemberClickListener.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyTeamMember;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队成员列表
 */
public class MyTeamMemberActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backView;
	private TextView titleView;
	AQuery query;
	LoadingDialog progressDialog;

	private BitmapDrawable defaultAvatar;
	private int avatarSize;
	private ViewGroup memberLayout;

	private String teamId;
	private TextView leaderNameView;
	private TextView deputyNameView;
	private ImageView leaderAvatar;
	private ImageView deputyAvatar;
	private LinearLayout siteLayout;
	/**
	 * The viewer's role from the intent. It must be non-null, because initViews and addMemberView
	 * call equals on it.
	 */
	private String role;
	private TextView tipView;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_member);
	}

	@Override
	protected void initViews() {
		super.initViews();
		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);
		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(R.string.team_details_dy);
		memberLayout = (ViewGroup) findViewById(R.id.fl_recommend_layouts);
		defaultAvatar = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_qy);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);
		leaderNameView = (TextView) findViewById(R.id.tv_name);
		deputyNameView = (TextView) findViewById(R.id.tv_name1);
		leaderAvatar = (ImageView) findViewById(R.id.iv_image);
		deputyAvatar = (ImageView) findViewById(R.id.iv_image1);
		siteLayout = (LinearLayout) findViewById(R.id.ll_site);
		tipView = (TextView) findViewById(R.id.tv_ts);
		
		role = this.getIntent().getStringExtra("role");
		if(role.equals("3")){
			tipView.setVisibility(View.GONE);
		}else{
			tipView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void initData() {
		super.initData();
		// The team id is read here, on each data load, rather than in initViews.
		teamId = this.getIntent().getStringExtra("tid");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tid", teamId);
		params.put("pages", "1");
		// One page of 1000 lets a single response carry the whole roster, so this screen does no
		// paging.
		params.put("pagesize", "1000");
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		// The loading dialog stays up while the request runs.
		query.progress(progressDialog);
		query.ajax(ApiEndpoints.TEAM_MEN_LIST, params, String.class,
				new MemberListCallback(this));
	}

	void showMembers(List<MyTeamMember> users) {
		// Clearing first keeps repeated calls from stacking duplicate cells.
		memberLayout.removeAllViews();
		// The threshold counts every user, leaders included: 6 users align left and 7 align
		// center.
		if (users.size() <= 6) {
			siteLayout.setGravity(Gravity.LEFT);
		} else {
			siteLayout.setGravity(Gravity.CENTER);
		}
		for (int i = 0; i < users.size(); i++) {
			MyTeamMember user = users.get(i);
			// Users with a null role, or a role other than "1", "2" or "3", are skipped. If two
			// users share role "1" or "2", the later one overwrites that slot.
			if (user.getRole() != null) {
				// 队员
				if (user.getRole().equals("3")) {
					// mid goes to the tap listener and id goes to the long-press listener, as the
					// id and didelte parameters.
					addMemberView(memberLayout, user, user.getTeamhead(),
							user.getTeamcard(), user.getMid(),
							user.getId(), user.getRole());
					// 队长
				} else if (user.getRole().equals("1")) {
					leaderNameView.setText(user.getTeamcard());
					query.id(leaderAvatar)
							.image(user.getTeamhead(),
									true,
									true,
									avatarSize,
									R.drawable.ic_launcher,
									defaultAvatar.getBitmap(),-2,1.0f);
					// The leader slot uses MemberCardClickListener, while the deputy slot below
					// uses MemberPhotoClickListener.
					MemberCardClickListener localMemberClickListener = new MemberCardClickListener(MyTeamMemberActivity.this,user);
					leaderAvatar.setOnClickListener(localMemberClickListener);
					

					// 副队长
				} else if (user.getRole().equals("2")) {
					deputyNameView.setText(user.getTeamcard());
					query.id(deputyAvatar)
							.image(user.getTeamhead(),
									true,
									true,
									avatarSize,
									R.drawable.ic_launcher,
									defaultAvatar.getBitmap(),-2,1.0f);
					MemberPhotoClickListener localMemberPhotoClickListener1 = new MemberPhotoClickListener(MyTeamMemberActivity.this,user);
					deputyAvatar.setOnClickListener(localMemberPhotoClickListener1);
					 

				}
			}

		}
	}

	/**
	 * Builds one vertical cell with a square avatar above a name, appends it to layout and returns
	 * the name view. Both views carry object as their tag.
	 */
	private TextView addMemberView(ViewGroup layout, Object object,
			String avatarPath, String name, String id, String didelte,String role1) {
		int paddingSmall = getResources().getDimensionPixelSize(
				R.dimen.padding_small);
		int paddingMedium = getResources().getDimensionPixelSize(
				R.dimen.padding_medium);
		int paddingMediums = getResources().getDimensionPixelSize(
				R.dimen.padding_mediums);

		LinearLayout linearLayout = new TouchBlockingLayout(this, this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);

		ImageView avatar = new ImageView(this, null);

		// Square of avatar_size on each side, with padding_small margins all round.
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(getResources()
				.getDimensionPixelSize(R.dimen.avatar_size),
				getResources().getDimensionPixelSize(R.dimen.avatar_size));
		params.setMargins(paddingSmall, paddingSmall, paddingSmall,
				paddingSmall);
		avatar.setLayoutParams(params);
		avatar.setPadding(paddingSmall, paddingSmall, paddingSmall, paddingSmall);

		query.id(avatar).image(avatarPath, true, true, avatarSize,
				R.drawable.ic_launcher, defaultAvatar.getBitmap(), -2, 1.0f);
		avatar.setTag(object);
		avatar.setOnClickListener(new MemberIdClickListener(MyTeamMemberActivity.this,id));
		// Only viewers whose role is not "3" get the long-press listener, which receives didelte.
		if(!role.equals("3")){
			avatar.setOnLongClickListener(new MemberIdLongClickListener(MyTeamMemberActivity.this,didelte));
		}	

		linearLayout.addView(avatar);

		TextView nameView = new TextView(this, null);
		ViewGroup.MarginLayoutParams nameParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		nameParams.setMargins(paddingMediums, paddingMediums, paddingMediums,
				paddingMediums);
		nameView.setLayoutParams(nameParams);
		nameView.setText(name);

		// Horizontal padding uses padding_mediums and vertical padding uses padding_medium.
		nameView.setPadding(paddingMediums, paddingMedium, paddingMediums,
				paddingMedium);
		nameView.setGravity(Gravity.CENTER);
		nameView.setTag(object);
		linearLayout.addView(nameView);

		layout.addView(linearLayout);

		return nameView;
	}


	

	/**
	 * Positive button runs DeleteMemberClickListener with id; negative button runs
	 * CancelMemberDialogListener.
	 */
	final void showDeleteConfirm(final String id) {
		android.app.AlertDialog.Builder localBuilder = new android.app.AlertDialog.Builder(
				this);
		localBuilder.setMessage(getBaseContext().getResources().getString(R.string.team_dy))
				.setPositiveButton(getBaseContext().getResources().getString(R.string.club_account_reservation_ok), new DeleteMemberClickListener(MyTeamMemberActivity.this,id))
				.setNegativeButton(getBaseContext().getResources().getString(R.string.club_account_reservation_cancel), new CancelMemberDialogListener(MyTeamMemberActivity.this));
				android.app.AlertDialog localAlertDialog = localBuilder.create();
				localAlertDialog.show();
	}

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
}
