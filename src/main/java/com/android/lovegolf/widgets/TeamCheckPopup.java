/*
 * Full-screen popup with two check boxes that send a team check decision. Clicking CheckBox1 sends
 * check value "1" and clicking CheckBox sends "0". check posts that value with the team id and the
 * user's token and tel through AQuery, and TeamCheckCallback shows the reply and closes the popup
 * on success. TeamCheckTouchListener closes it on taps outside the panel.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class TeamCheckPopup extends PopupWindow implements OnClickListener{
    
    Activity activity ;
    View contentView ;
    private AQuery aquery;
    private LoadingDialog loadingDialog;
    private String teamId ;
    /**
     * Last value chosen, "1" or "0"; it stays null until a box is clicked.
     */
    private String checkValue ;
    
    private CheckBox agreeBox ;
    private CheckBox declineBox ;

    @SuppressLint("InflateParams") 
    public TeamCheckPopup(Activity activity,String teamId){
        super(activity);
        this.activity=activity;
        this.teamId = teamId;
        
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_myteam_yz, null);

        loadingDialog = new LoadingDialog(activity);
        aquery = new AQuery(activity);
        
        agreeBox = (CheckBox) contentView.findViewById(R.id.CheckBox1);
        declineBox = (CheckBox) contentView.findViewById(R.id.CheckBox) ;
        
        // Both boxes share this listener, and a click toggles a CheckBox's checked mark before
        // onClick runs; the request is sent whatever the mark shows.
        agreeBox.setOnClickListener(this) ;
        declineBox.setOnClickListener(this) ;
        
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(
                R.color.golf_b000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new TeamCheckTouchListener(this));
    }
    
    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
    	switch (v.getId()) {
		// Each click sends its own request, so clicking both boxes one after the other sends "1"
		// and then "0".
		case R.id.CheckBox1:
			checkValue = "1" ;
			check(checkValue) ;
			break;
		case R.id.CheckBox:
		    checkValue = "0" ;
		    check(checkValue) ;
			break;
		}
    }
    
    /**
     * Sends tid, check, token and tel; progress() shows loadingDialog until TeamCheckCallback
     * handles the reply.
     */
    private void check(String value){
        Map<String, Object> params = new HashMap<String, Object>() ;
        params.put("tid", teamId) ;
        params.put("check", value) ;
        params.put("token",LoveGolfApplication.getToken()) ;
        params.put("tel", LoveGolfApplication.getTel()) ;
        aquery.progress(loadingDialog).ajax(ApiEndpoints.CJTP, params,
                String.class, new TeamCheckCallback(this)) ;
    }
}
