/*
 * Closes StadiumOrderPopup when the user touches outside its panel, after broadcasting the same
 * EXTRA_DATA1 action as the OK button.
 */
package com.android.lovegolf.widgets;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.android.lovegolf.ui.R;

class StadiumOrderTouchListener implements OnTouchListener{
    
    final StadiumOrderPopup stadiumOrderPopup ;

    StadiumOrderTouchListener(StadiumOrderPopup stadiumOrderPopup){
        this.stadiumOrderPopup = stadiumOrderPopup ;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Panel bounds come from pop_layout. Example: top 300, bottom 900; releasing at y=100 or
        // pressing at y=950 broadcasts and dismisses, but pressing at y=100 does not.
        int height=stadiumOrderPopup.contentView.findViewById(R.id.pop_layout).getTop();
        int bottom = stadiumOrderPopup.contentView.findViewById(R.id.pop_layout).getBottom() ;
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                Intent resultIntent = new Intent() ;
                resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA1") ;
                stadiumOrderPopup.activity.sendBroadcast(resultIntent) ;
                stadiumOrderPopup.dismiss();
            }
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){ 
            if(y>bottom) {
                Intent resultIntent = new Intent() ;
                resultIntent.setAction("com.android.lovegolf.action.EXTRA_DATA1") ;
                stadiumOrderPopup.activity.sendBroadcast(resultIntent) ;
                stadiumOrderPopup.dismiss();
            } 
        }
        // Returning true for the down event keeps the gesture's up event coming to this listener.
        return true;        
    }

}
