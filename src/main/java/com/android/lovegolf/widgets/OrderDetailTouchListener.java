/*
 * Closes OrderDetailPopup when the user touches above or below its panel, first broadcasting the
 * same EXTRA_DATA action as the popup's OK button.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.android.lovegolf.ui.R;

class OrderDetailTouchListener implements OnTouchListener{
    
    final OrderDetailPopup orderDetailPopup ;

    OrderDetailTouchListener(OrderDetailPopup orderDetailPopup){
        this.orderDetailPopup = orderDetailPopup ;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: panel top 300, bottom 900; a release at y=100 or a press at y=950 broadcasts
        // and dismisses, while a press at y=100 or any touch between 300 and 900 does neither.
        int height=orderDetailPopup.contentView.findViewById(R.id.pop_layout).getTop();
        int bottom = orderDetailPopup.contentView.findViewById(R.id.pop_layout).getBottom() ;
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                Intent resultIntent = new Intent() ;
                resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA") ;
                orderDetailPopup.activity.sendBroadcast(resultIntent) ;
                orderDetailPopup.dismiss();
            }
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){ 
            if(y>bottom) {
                Intent resultIntent = new Intent() ;
                resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA") ;
                orderDetailPopup.activity.sendBroadcast(resultIntent) ;
                orderDetailPopup.dismiss();
            } 
        }
        // Returning true for the down event is what lets the later up event of the same gesture
        // reach this listener.
        return true;        
    }

}
