/*
 * Shows one team's details, which arrive as a JSON string in the intent under DATA_KEY7 and are
 * parsed with fastjson into a MyTeamDetails. initViews fills the header, the logo and the text
 * views from that object. The role value picks one of three resource strings, and a null role
 * picks a fourth string and hides the announcement row. The back arrow finishes the activity; the
 * announcement row gets this listener too, but onClick acts only on the back arrow's id.
 */
package com.android.lovegolf.ui;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.base.BaseActivity;
import com.android.lovegolf.model.MyTeamDetails;
import com.android.lovegolf.widgets.LoadingDialog;
import com.androidquery.AQuery;

/**
 * 团队详细信息界面
 */
public class MyTeamDetailsInformationActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backView;
	private TextView titleView;

	private LoadingDialog progressDialog;
	private AQuery query;
	private int avatarSize;
	private BitmapDrawable defaultAvatar;

	private ImageView logoView;
	private TextView nameView;
	private TextView addressView;
	private TextView annView;
	private TextView introView;
	private TextView roleView;
	private TextView purposeView;

	private LinearLayout annLayout;
	private MyTeamDetails teamDetails;
	private String cachedText;

	/**
	 * Intent extra key under which the caller puts the team as a JSON string.
	 */
	public static final String DATA_KEY7 = "data";

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_myteam_details_information);
	}

	@Override
	protected void initViews() {
		super.initViews();

		progressDialog = new LoadingDialog(this);
		query = new AQuery(this);
		defaultAvatar = (BitmapDrawable) this.getResources().getDrawable(
				R.drawable.ic_qd);
		avatarSize = getResources().getDimensionPixelSize(R.dimen.avatar_size);

		logoView = (ImageView) findViewById(R.id.iv_image);

		backView = (ImageView) findViewById(R.id.iv_back);
		backView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		// Placeholder title, replaced by the team name below once a MyTeamDetails has been parsed.
		titleView.setText(R.string.members_wqd);

		addressView = (TextView) findViewById(R.id.tv_address);
		annView = (TextView) findViewById(R.id.tv_gg);
		introView = (TextView) findViewById(R.id.tv_content);
		nameView = (TextView) findViewById(R.id.tv_name);
		roleView = (TextView) findViewById(R.id.tv_zw);
		purposeView = (TextView) findViewById(R.id.tv_zz);
		annLayout = (LinearLayout) findViewById(R.id.ll_gg);
		annLayout.setOnClickListener(this);

		teamDetails = com.alibaba.fastjson.JSON.parseObject(getIntent()
				.getStringExtra(DATA_KEY7), MyTeamDetails.class);

		// A null parse result leaves every view with its layout defaults.
		if (teamDetails != null) {
			// Loads the logo with memory and file caching, sized toward avatarSize, with
			// defaultAvatar's bitmap shown while loading and ic_qd used if the load fails.
			query.id(logoView).image(teamDetails.getLogo(), true, true,
					avatarSize, R.drawable.ic_qd,
					defaultAvatar.getBitmap(), -2, 1.0f);
			nameView.setText(teamDetails.getName());
			titleView.setText(teamDetails.getName());
			// City and set time are joined by four spaces; by Java string concatenation, a null
			// value prints as "null".
			addressView.setText(teamDetails.getCity() + "    " + teamDetails.getSettime());
			introView.setText(teamDetails.getIntroduce());
			annView.setText(teamDetails.getAnn());
			// Role "1", "2" and "3" each map to their own string, and any other non-null value
			// leaves roleView as it was. Only a null role hides annLayout.
			if(teamDetails.getRole() != null){
				if(teamDetails.getRole().equals("1")){
					roleView.setText(R.string.team_details_dz);
				}else if(teamDetails.getRole().equals("2")){
					roleView.setText(R.string.team_details_msz);
				}else if(teamDetails.getRole().equals("3")){
					roleView.setText(R.string.team_details_dy);
				}
			}else{
				roleView.setText(R.string.team_details_yk);
				annLayout.setVisibility(View.GONE);
			}
			purposeView.setText(teamDetails.getPurpose());
		}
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
