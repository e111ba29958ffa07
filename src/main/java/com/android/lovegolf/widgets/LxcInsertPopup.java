/*
 * Full-screen popup that asks for a number and submits it against one order. Pressing OK with
 * non-empty text posts the order id, the number and the user's tel and token through AQuery, with
 * a loading dialog shown meanwhile. LxcInsertCallback then broadcasts, dismisses and shows a
 * toast. Touches around the central panel go to LxcInsertTouchListener, which reads the
 * package-visible activity and contentView fields.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class LxcInsertPopup extends PopupWindow implements OnClickListener{
    
    /**
     * activity and contentView are package-visible because LxcInsertCallback and
     * LxcInsertTouchListener read them directly.
     */
    Activity activity ;
    View contentView ;
    private AQuery aquery;
    private LoadingDialog loadingDialog;
    private EditText sessionInput ;
    private String orderId ;
    private Button okButton ;
    
    private String title ;
    private String remark ;

    private boolean confirmed = false ;
    
    @SuppressLint("InflateParams")
    public LxcInsertPopup(Activity activity,String orderId){
        super(activity);
        this.activity=activity;
        this.orderId = orderId ;

        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // setWidth and setHeight calls below give the popup its size.
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_lx_insert, null);

        loadingDialog = new LoadingDialog(this.activity);
        aquery = new AQuery(this.activity);
        
        sessionInput =  (EditText) contentView.findViewById(R.id.edseeion);
        
        okButton = (Button)contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this) ;
        
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Focusable so the EditText can take the keyboard and typed text.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(
                R.color.golf_b000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new LxcInsertTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent();
        switch (v.getId()) {
        case R.id.btn_ok:
            // Only an exactly empty string is rejected; whitespace such as a single space is still
            // sent as num. Example: typing 3 sends num=3 together with id=orderId.
            if(!"".equals(sessionInput.getText().toString())){
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("id", orderId);
                params.put("num", sessionInput.getText().toString());
                params.put("tel", LoveGolfApplication.getTel());
                params.put("token", LoveGolfApplication.getToken()) ;
                // progress() shows loadingDialog while the request runs; the fresh intent travels
                // with the callback, which broadcasts it only on a 200 reply.
                aquery.progress(loadingDialog).ajax(ApiEndpoints.ADD_LX_SITE, params,
                        String.class, new LxcInsertCallback(this,resultIntent));
            }
            break;
    }
 }
 
}
