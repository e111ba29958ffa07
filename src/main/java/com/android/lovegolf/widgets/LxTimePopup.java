/*
 * Full-screen, focusable popup that lists LxTime ranges to pick from. The constructor copies the
 * given list into items, which LxTimeAdapter renders. A tap goes to LxTimeItemClickListener, which
 * broadcasts the chosen range and dismisses the popup. Touches outside pop_layout go to
 * LxTimeTouchListener, which closes the popup without any broadcast.
 */
package com.android.lovegolf.widgets;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.LxTime;
import com.android.lovegolf.ui.R;

import java.util.ArrayList;
import java.util.List;

public class LxTimePopup extends PopupWindow  {  
	  
    private Activity activity;
    private ListView listView;
    
    View contentView;
    protected LayoutInflater layoutInflater;
    
    private List<LxTime> initialTimes;
    
    /**
     * initialTimes may be null, which leaves the list empty; its elements are copied into items,
     * so later additions or removals on the caller's list do not reach the popup.
     */
    public LxTimePopup(Activity activity, List<LxTime> initialTimes) {  
        super(activity);  
        this.activity = activity;
        this.initialTimes = initialTimes;
        
        LayoutInflater inflate = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflate.inflate(R.layout.dialog_select_lxc_time, null);
        // Stored for LxTimeAdapter, which inflates each row with it.
        layoutInflater = activity.getLayoutInflater();
        
        listView = (ListView) contentView.findViewById(R.id.listView1);
        // adapter is already non-null here because field initializers run before the constructor
        // body, even though it is declared further down.
        listView.setAdapter(adapter);
        
        if( initialTimes != null ){
			items.addAll(initialTimes);
			adapter.notifyDataSetChanged();
		}
        
        
        listView.setOnItemClickListener(new LxTimeItemClickListener(this, activity));
        
        this.setContentView(contentView);  
        this.setWidth(android.view.ViewGroup.LayoutParams.FILL_PARENT);  
        this.setHeight(android.view.ViewGroup.LayoutParams.FILL_PARENT);  
        this.setFocusable(true);  
        this.setOutsideTouchable(true);  
        this.setBackgroundDrawable(activity.getResources().getDrawable(R.color.golf_b000));
        
        this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED); 
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE ); 
        contentView.setOnTouchListener(new LxTimeTouchListener(this));
    }  
    
    /**
     * Shared with LxTimeAdapter for rendering and with LxTimeItemClickListener for lookup by
     * position.
     */
    List<LxTime> items = new ArrayList<LxTime>();
	private BaseListAdapter<LxTime> adapter = new LxTimeAdapter(this);

	/**
	 * Holds a row's single text view; LxTimeAdapter creates it and fills it in bindView.
	 */
	class LxTimeViewHolder extends BaseListAdapter.ViewHolder {
		TextView timeText;
	}
	
}
