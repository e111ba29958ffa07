/*
 * Closes LxcInsertPopup when the user taps the area above or below its central panel.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.android.lovegolf.ui.R;

class LxcInsertTouchListener implements OnTouchListener{
    
    final LxcInsertPopup lxcInsertPopup ;
    
    LxcInsertTouchListener(LxcInsertPopup lxcInsertPopup){
        this.lxcInsertPopup = lxcInsertPopup ;
        
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The panel edges come from pop_layout and are compared with the touch's y in contentView.
        // Example: top 300, bottom 900; a release at y=120 or a press at y=950 dismisses, a press
        // at y=120 does not.
        int height = lxcInsertPopup.contentView.findViewById(R.id.pop_layout).getTop();
        int bottom = lxcInsertPopup.contentView.findViewById(R.id.pop_layout).getBottom() ;
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
                lxcInsertPopup.dismiss();
            }
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){ 
            if(y>bottom) {
                lxcInsertPopup.dismiss();
            } 
        }
        // Returning true for the down event is what lets the later up event of the same gesture
        // reach this listener.
        return true;        
    }
}
