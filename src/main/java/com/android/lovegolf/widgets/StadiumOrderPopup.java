/*
 * Popup that shows the SMS text for one stadium order and sends a broadcast when it closes. The
 * constructor finds smsView, then loadSmsInfo posts the order number through AQuery so
 * StadiumOrderCallback can fill it in. The OK button and StadiumOrderTouchListener both broadcast
 * the EXTRA_DATA1 action before dismissing. The underlined booking text dials a fixed number.
 */
package com.android.lovegolf.widgets;


import app.endpoints.ApiEndpoints;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.ui.R;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class StadiumOrderPopup extends PopupWindow implements OnClickListener{
    
    Activity activity ;
    View contentView ;
    private AQuery aquery;
    private LoadingDialog loadingDialog;
    private String orderNo ;
    
    private Button okButton ;

    private TextView bookView ;
    
    /**
     * Package-visible because StadiumOrderCallback sets its text.
     */
    TextView smsView ;

    @SuppressLint("InflateParams")
    public StadiumOrderPopup(Activity activity,String orderNo){
        super(activity);
        this.activity=activity;
        this.orderNo = orderNo ;

        // Inflated with a null parent, so the popup's size comes from the setWidth and setHeight
        // calls below.
        contentView = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_order_stadium, null);

        loadingDialog = new LoadingDialog(this.activity);
        aquery = new AQuery(this.activity);
        
        smsView =  (TextView) contentView.findViewById(R.id.tv_content);
        
        bookView =  (TextView) contentView.findViewById(R.id.tv_yd) ;

        bookView.setOnClickListener(this) ;
        bookView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        okButton = (Button)contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this) ;
        
        // Started before the popup is shown; smsView is found above, so the reply can arrive at
        // any point afterwards.
        loadSmsInfo();
        
        setContentView(contentView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // Not focusable, as the popup has no text input.
        this.setFocusable(false);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(activity.getResources().getDrawable(
                R.color.golf_b000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        contentView.setOnTouchListener(new StadiumOrderTouchListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_ok:
            Intent resultIntent = new Intent() ;
            // Same action the touch listener sends, so receivers learn of the close whichever way
            // it happens.
            resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA1") ;
            activity.sendBroadcast(resultIntent) ;
            dismiss() ;
            break;
        case R.id.tv_yd:
            // ACTION_CALL places the call directly and requires the CALL_PHONE permission.
            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")); 
            activity.startActivity(it); 
}
    }
    
    private void loadSmsInfo() {
        // Only the order number is sent, with no token or tel; progress() keeps loadingDialog up
        // until the reply.
        final Map<String, Object> params = new HashMap<String, Object>();
        params.put("orderno", orderNo);
        aquery.progress(loadingDialog).ajax(ApiEndpoints.ORDER_SMS_INFO,
                params, String.class, new StadiumOrderCallback(this));
    }

}
