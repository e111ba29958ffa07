/*
 * Dismisses TeamCheckPopup when the user taps above or below its central panel.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.android.lovegolf.ui.R;

class TeamCheckTouchListener implements OnTouchListener{

    final TeamCheckPopup teamCheckPopup ;
    
    TeamCheckTouchListener(TeamCheckPopup teamCheckPopup){
        this.teamCheckPopup = teamCheckPopup ;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
       // Example: panel top 300, bottom 900; a release at y=100 or a press at y=950 closes the
       // popup, while a press at y=100 leaves it open until the release there.
       int height=teamCheckPopup.contentView.findViewById(R.id.pop_layout).getTop();
        int bottom = teamCheckPopup.contentView.findViewById(R.id.pop_layout).getBottom() ;
        int y=(int) event.getY();
        if(event.getAction()==MotionEvent.ACTION_UP){
            if(y<height){
            	teamCheckPopup.dismiss();
            }
        }
        if(event.getAction()==MotionEvent.ACTION_DOWN){ 
            if(y>bottom) {
            	teamCheckPopup.dismiss();
            } 
        }
        return true;        
    }

}
