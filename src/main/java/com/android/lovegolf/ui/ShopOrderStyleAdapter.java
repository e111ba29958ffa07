/*
 * Builds one row per style from activity.styleItems, showing the style name and its selected
 * count. Each bind attaches new listeners, one per button, that change the count and the
 * activity's totals. The adapter reads the activity's inflater, query, styleItems and quantity, so
 * it must be created after those exist.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.StyleName;

import java.util.List;

/**
 * Lists the activity's styleItems on the order screen; each row has add and remove buttons that
 * change the chosen count.
 */
class ShopOrderStyleAdapter extends BaseListAdapter<StyleName>{

/**
 * The owning order screen, which the row listeners reach through this field.
 */
final ShopOrderActivity		activity;
	
	ShopOrderStyleAdapter(ShopOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<StyleName> getItems() {
		// The list is read from the activity on each call, so replacing styleItems there changes
		// what the adapter shows.
		return activity.styleItems;
	}

    
	@Override
	protected View createItemView(int position, ViewGroup parent) {
		
		View view = null;
		// If the activity's inflater is still null, the row view is null, and createViewHolder
		// would fail on findViewById.
		if ( activity.inflater != null )
    		view = activity.inflater.inflate( R.layout.item_goods_order_list, null );
    	
		return view;
	}

	@Override
	protected ViewHolder createViewHolder(View view) {
		
		 // StyleViewHolder is an inner class of the activity, so it needs the activity instance to
		 // be created.
		 ShopOrderActivity.StyleViewHolder holder = activity.new StyleViewHolder();
       
         holder.titleView = (TextView)view.findViewById(R.id.tv_name);
         holder.countView = (TextView)view.findViewById(R.id.tv_content);
         // thumbView is the add button (iv_add) and checkView the remove button (iv_del); the
         // field names do not match these roles.
         holder.thumbView = (ImageView)view.findViewById(R.id.iv_add);
         holder.checkView = (ImageView)view.findViewById(R.id.iv_del);
		
         return holder;
	}

	@Override
	protected void bindView(View v, ViewHolder holderBase, StyleName style) {

        // AQuery is recycled onto this row view before binding, so later AQuery calls act on the
        // reused view.
        activity.query.recycle(v);
        
        final ShopOrderActivity.StyleViewHolder holder = (ShopOrderActivity.StyleViewHolder)holderBase;
        
        holder.titleView.setText(style.getName());
        
        // A null Ynum shows as "0", so the click listeners can always parse the count text.
        holder.countView.setText(style.getYnum() != null ? style.getYnum() : "0");
        
        // Fresh listeners are made on every bind, so a recycled row never holds the style of the
        // item it showed before.
        holder.checkView.setOnClickListener(new ShopOrderStyleClickListener(this, holderBase, holder, style));
        holder.thumbView.setOnClickListener(new ShopOrderStyleAddClickListener(this, holderBase, holder, style));
	        
   }
   /**
    * Overridden without added behavior; it only forwards to the base class.
    */
   @Override
	public void notifyDataSetChanged() {
	   
	   super.notifyDataSetChanged();
	   
		
	}
	
}
