/*
 * Team home page. initViews parses the team from the "data" JSON and shows it at once with a null
 * role, so only member-level rows can appear. initData posts the team id, member id, phone and
 * token to the team index endpoint and passes the reply to TeamIndexCallback with this activity.
 * onClick opens the matching subscreen with "tid" added or posts a team delete. An
 * ACTION_EXTRA_DATA broadcast reloads the data.
 */
package com.android.lovegolf.ui;

import app.endpoints.ApiEndpoints;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.MyTeam;
import com.android.lovegolf.model.MyTeamDetails;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

/**
 * 球队主页。type "1" 本队队员，"2" 其他人；data 为 MyTeam 的 json。
 * 资料人人可看；队员可看成员和活动；队长、副队长还可审核入队、发公告、发起活动；队长可解散球队。
 */
public class MyTeamDetailsActivity extends BaseActivity implements View.OnClickListener {
	AQuery query;
	LoadingDialog progressDialog;
	MyTeam team;
	MyTeamDetails details;
	private String type;
	private ImageView logoView;
	private TextView nameView;
	private TextView addressView;

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_details);
	}

	@Override
	protected void initViews() {
		super.initViews();
		query = new AQuery(this);
		progressDialog = new LoadingDialog(this);
		type = getIntent().getStringExtra("type");
		// The team object must be present: its logo, name and city are shown below, and its id
		// goes into every request and intent.
		team = JSON.parseObject(getIntent().getStringExtra("data"), MyTeam.class);
		findViewById(R.id.iv_back).setOnClickListener(this);
		logoView = (ImageView) findViewById(R.id.iv_image);
		nameView = (TextView) findViewById(R.id.tv_name);
		addressView = (TextView) findViewById(R.id.tv_address);
		int[] rows = { R.id.tv_information, R.id.tv_join, R.id.tv_member, R.id.tv_notice, R.id.tv_record,
				R.id.tv_initiate, R.id.btn_del };
		for (int id : rows) {
			findViewById(id).setOnClickListener(this);
		}
		// With a null role, the join, notice, initiate and delete rows stay hidden until showTeam
		// is called again with a real role.
		showTeam(team.getLogo(), team.getName(), team.getCity(), null);
	}

	@Override
	protected void initData() {
		super.initData();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("tid", team.getId());
		params.put("mid", LoveGolfApplication.getId());
		params.put("tel", LoveGolfApplication.getTel());
		params.put("token", LoveGolfApplication.getToken());
		query.progress(progressDialog).ajax(ApiEndpoints.TEAM_INDEX, params, String.class,
				new TeamIndexCallback(this));
	}

	@Override
	protected void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if (ACTION_EXTRA_DATA.equals(intent.getAction())) {
			initData();
		}
	}

	final void showTeam(String logo, String name, String city, String role) {
		((TextView) findViewById(R.id.tv_title)).setText(name);
		nameView.setText(name);
		addressView.setText(getString(R.string.team_ssd) + city);
		query.id(logoView).image(logo, true, true, getResources().getDimensionPixelSize(R.dimen.avatar_size),
				R.drawable.ic_qd);
		// Worked example: type "1" with role "2" shows the member, record, join, notice and
		// initiate rows but hides delete; type "2" hides all of them whatever the role.
		boolean member = "1".equals(type);
		boolean manager = member && ("1".equals(role) || "2".equals(role));
		findViewById(R.id.tv_member).setVisibility(member ? View.VISIBLE : View.GONE);
		findViewById(R.id.tv_record).setVisibility(member ? View.VISIBLE : View.GONE);
		findViewById(R.id.tv_join).setVisibility(manager ? View.VISIBLE : View.GONE);
		findViewById(R.id.tv_notice).setVisibility(manager ? View.VISIBLE : View.GONE);
		findViewById(R.id.tv_initiate).setVisibility(manager ? View.VISIBLE : View.GONE);
		findViewById(R.id.btn_del).setVisibility(member && "1".equals(role) ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		// Until details are loaded, or when they carry no role, role defaults to "3".
		String role = details == null || details.getRole() == null ? "3" : details.getRole();
		Intent intent = null;
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			return;
		case R.id.tv_information:
			// The information row does nothing until details have been loaded.
			if (details != null) {
				intent = new Intent(this, MyTeamDetailsInformationActivity.class);
				intent.putExtra(MyTeamDetailsInformationActivity.DATA_KEY7, JSON.toJSONString(details));
			}
			break;
		case R.id.tv_join:
			intent = new Intent(this, MyTeamJoinActivity.class);
			break;
		case R.id.tv_member:
			intent = new Intent(this, MyTeamMemberActivity.class);
			intent.putExtra("role", role);
			break;
		case R.id.tv_notice:
			intent = new Intent(this, AnnouncementActivity.class);
			break;
		case R.id.tv_record:
			intent = new Intent(this, RecordActivity.class);
			intent.putExtra("role", role);
			break;
		case R.id.tv_initiate:
			intent = new Intent(this, RecordInitiateActivity.class);
			break;
		case R.id.btn_del:
			// The delete request is posted as soon as the button is clicked; DeleteTeamCallback
			// handles the reply.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("tid", team.getId());
			params.put("tel", LoveGolfApplication.getTel());
			params.put("token", LoveGolfApplication.getToken());
			query.progress(progressDialog).ajax(ApiEndpoints.DELETE_TEAM, params, String.class,
					new DeleteTeamCallback(this));
			// Returns so the shared intent step below is skipped.
			return;
		default:
			return;
		}
		// Every screen opened from here receives the team id as "tid".
		if (intent != null) {
			intent.putExtra("tid", team.getId());
			startActivity(intent);
		}
	}
}
