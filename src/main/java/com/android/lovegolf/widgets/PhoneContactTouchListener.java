/*
 * Closes a PhoneContactPopup when a tap lands outside its pop_layout panel. A touch-up above the
 * panel's top closes it, and so does a touch-down below its bottom.
 */
package com.android.lovegolf.widgets;

import android.view.MotionEvent;
import android.view.View;

import com.android.lovegolf.ui.R;

class PhoneContactTouchListener implements View.OnTouchListener {
    final PhoneContactPopup popup;

    PhoneContactTouchListener(PhoneContactPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // y and the panel's top share the layout's frame. With top 300, a touch-up at y=120
        // dismisses the popup.
        int height = popup.layout.findViewById(R.id.pop_layout).getTop();
        int y=(int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y<height) {
                popup.dismiss();
            }
        }
        else if(event.getAction() == MotionEvent.ACTION_DOWN){

            int heightTwo = popup.layout.findViewById(R.id.pop_layout).getBottom();

            if (y>heightTwo) {
                popup.dismiss();
            }
        }
        // Every event is consumed, so nothing under the popup receives touches.
        return true;
    }
}
