/*
 * Dismisses LxcOrderPopup when the user taps above or below its central panel.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.android.lovegolf.ui.R;

class LxcOrderTouchListener implements OnTouchListener{

    final LxcOrderPopup lxcOrderPopup ;
    
    LxcOrderTouchListener(LxcOrderPopup lxcOrderPopup){
        this.lxcOrderPopup = lxcOrderPopup;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: with the panel's top at 300 and bottom at 900, releasing at y=100 or pressing
        // at y=950 closes the popup; pressing at y=100 alone does not, only the release above
        // counts.
        int height = lxcOrderPopup.contentView.findViewById(R.id.pop_layout).getTop();
        int bottom = lxcOrderPopup.contentView.findViewById(R.id.pop_layout).getBottom() ;
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
            	lxcOrderPopup.dismiss();
            }
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){ 
            if(y>bottom) {
            	lxcOrderPopup.dismiss();
            } 
        }
        return true;        
    }

}
