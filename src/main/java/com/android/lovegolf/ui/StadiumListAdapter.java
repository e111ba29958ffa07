/*
 * Renders StadiumActivity's stadiums list as item_stadium rows through the BaseListAdapter hooks
 * getItems, createItemView, createViewHolder and bindView. The activity's type string drives each
 * row. Type "1" shows scale, city and price, type "2" shows hourly and per-box prices, and other
 * types show only the shared fields. Each bind attaches new details, phone and navigation
 * listeners bound to that row's stadium.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Stadium;

import java.util.List;

class StadiumListAdapter extends BaseListAdapter<Stadium> {
	final StadiumActivity activity;

    StadiumListAdapter(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    /**
     * Returns the activity's own list object, so callbacks that clear or append to stadiums change
     * what the adapter shows once notifyDataSetChanged is called.
     */
    protected List<Stadium> getItems()
    {
        return activity.stadiums;
    }

    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }

    /**
     * Returns null when the activity has no inflater yet. The row is inflated with a null parent,
     * so it is not attached to viewgroup.
     */
    protected View createItemView(int i, ViewGroup viewgroup)
    {
        if(activity.inflater != null)
            return activity.inflater.inflate(R.layout.item_stadium, null);
        else
            return null;
    }

    protected ViewHolder createViewHolder(View view)
    {
        // StadiumHolder is an inner class of StadiumActivity, so it must be created through the
        // activity instance. Each child view is looked up once here and kept for bindView.
        StadiumActivity.StadiumHolder stadiumholder = activity.new StadiumHolder();
        stadiumholder.priceView = (TextView)view.findViewById(R.id.tv_address);
        stadiumholder.typeView = (TextView)view.findViewById(R.id.tv_details);
        stadiumholder.scoreView = (TextView)view.findViewById(R.id.tv_km);
        stadiumholder.distanceView = (TextView)view.findViewById(R.id.tv_money);
        stadiumholder.countView = (TextView)view.findViewById(R.id.tv_money1);
        stadiumholder.phoneView = (TextView)view.findViewById(R.id.tv_money2);
        stadiumholder.nameView = (TextView)view.findViewById(R.id.tv_theme);
        stadiumholder.addressView = (TextView)view.findViewById(R.id.tv_weather);
        stadiumholder.photoView = (ImageView)view.findViewById(R.id.iv_image);
        stadiumholder.logoView = (ImageView)view.findViewById(R.id.iv_weather);
        stadiumholder.topLayout = (LinearLayout)view.findViewById(R.id.ll_go);
        stadiumholder.bottomLayout = (LinearLayout)view.findViewById(R.id.ll_money);
        stadiumholder.timeView = (TextView)view.findViewById(R.id.tv_recoupon);
        stadiumholder.tagView = (TextView)view.findViewById(R.id.tv_recoupons);
        stadiumholder.leftLayout = (LinearLayout)view.findViewById(R.id.ll_money1);
        stadiumholder.rightLayout = (LinearLayout)view.findViewById(R.id.ll_money2);
        stadiumholder.statusView = (TextView)view.findViewById(R.id.tv_jlb);
        stadiumholder.bookButton = (Button)view.findViewById(R.id.btn_phone);
        stadiumholder.arrowView = (ImageView)view.findViewById(R.id.iv_rz);
        return stadiumholder;
    }

    protected void bindView(View view, ViewHolder viewholder, Stadium stadium)
    {
        // recycle points the activity's AQuery at this row, so the later query.id calls find this
        // row's image views.
        activity.query.recycle(view);
        StadiumActivity.StadiumHolder stadiumholder = (StadiumActivity.StadiumHolder)viewholder;
        
        stadiumholder.nameView.setText(stadium.getName());
        if(activity.type.equals("1"))
        {
        	// For type "1", priceView gets the stadium label, the scale, the stadium_dong suffix,
        	// four spaces and citydis; a scale of 18 gives label + "18" + suffix + "    " +
        	// citydis.
        	stadiumholder.priceView.setText((new StringBuilder(String.valueOf(activity.getResources().getString(R.string.stadium)))).append(stadium.getScale()).append(activity.getResources().getString(R.string.stadium_dong)).append("    ").append(stadium.getCitydis()).toString());
        	stadiumholder.distanceView.setText((new StringBuilder("￥")).append(stadium.getPrice()).toString());
        }
        else
        {
        	// For type "2", priceView shows only citydis, distanceView is hidden and bottomLayout
        	// is shown for the hourly and per-box prices.
        	if(activity.type.equals("2"))
            {
        		stadiumholder.priceView.setText(stadium.getCitydis());
        		stadiumholder.distanceView.setVisibility(View.GONE);
        		stadiumholder.bottomLayout.setVisibility(View.VISIBLE);
        		// A null or empty price hides only its text view, while a price of "0" hides the
        		// whole enclosing layout. For example, perhour "0" sets countView to "￥0" but
        		// hides leftLayout, and perhour "" hides countView while leftLayout stays visible.
        		if(stadium.getPerhour() == null || "".equals(stadium.getPerhour()))
        		{
        			stadiumholder.countView.setVisibility(View.GONE);
        		} else
        		{
        			stadiumholder.countView.setText((new StringBuilder("￥")).append(stadium.getPerhour()).toString());
        		}
        		if(stadium.getPerbox() == null || "".equals(stadium.getPerbox()))
                {
                	stadiumholder.phoneView.setVisibility(View.GONE);
                } else
                {
                	stadiumholder.phoneView.setText((new StringBuilder("￥")).append(stadium.getPerbox()).toString());
                }
        		if("0".equals(stadium.getPerhour()))
                {
                	stadiumholder.leftLayout.setVisibility(View.GONE);
                } else
                {
                    stadiumholder.leftLayout.setVisibility(View.VISIBLE);
                }  		
        		if("0".equals(stadium.getPerbox()))
                {
                	stadiumholder.rightLayout.setVisibility(View.GONE);
                } else
                {
                	stadiumholder.rightLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        // Weather text and both images load only when weather is non-null. The text joins weather
        // and temperature with no separator, and the images use ic_qd and ic_weather01 as
        // fallbacks, with the headerIcon and weatherIcon bitmaps as presets.
        if(stadium.getWeather() != null)
        {
        	stadiumholder.addressView.setText((new StringBuilder(String.valueOf(stadium.getWeather()))).append(stadium.getTemperature()).toString());
        	activity.query.id(stadiumholder.photoView).image(stadium.getLogo(), true, true, activity.avatarSize, R.drawable.ic_qd, activity.headerIcon.getBitmap(), -2, 1.0F);
        	activity.query.id(stadiumholder.logoView).image(stadium.getPicurl(), true, true, activity.paddingLarge, R.drawable.ic_weather01, activity.weatherIcon.getBitmap(), -2, 1.0F);
        }
        // The distance gets a km suffix, so 3.5 becomes "3.5km".
        stadiumholder.scoreView.setText((new StringBuilder(String.valueOf(stadium.getDistance()))).append("km").toString());
        // New listeners are attached on every bind, so a reused row always acts on the stadium it
        // currently shows.
        stadiumholder.typeView.setOnClickListener(new StadiumDetailsClickListener(this, stadium));
        if(stadium.getPhone() != null && !stadium.getPhone().equals("")){
        	stadiumholder.bookButton.setVisibility(View.VISIBLE);
        }else{
        	stadiumholder.bookButton.setVisibility(View.GONE);
        }
        stadiumholder.bookButton.setOnClickListener(new StadiumPhoneClickListener(this, stadium));
        stadiumholder.topLayout.setOnClickListener(new StadiumNavClickListener(this, stadium));
        
        // For type "1", a recoupon of "0" hides timeView and statusView. Any other non-empty value
        // shows the stadiums_fan text, then the value, then members_yuan. tagView is always hidden
        // here.
        if(activity.type.equals("1")){
        	stadiumholder.tagView.setVisibility(View.GONE);
        	if(stadium.getRecoupon() != null && !("").equals(stadium.getRecoupon())){
	        	if(stadium.getRecoupon().equals("0"))
	        	{
	        		stadiumholder.timeView.setVisibility(View.GONE);
	        		stadiumholder.statusView.setVisibility(View.GONE);
	            } else
	            {
	        		stadiumholder.statusView.setVisibility(View.VISIBLE);
	        		stadiumholder.timeView.setVisibility(View.VISIBLE);
	        		stadiumholder.timeView.setText((new StringBuilder(String.valueOf(activity.getBaseContext().getResources().getString(R.string.stadiums_fan)))).append(stadium.getRecoupon()).append(activity.getBaseContext().getResources().getString(R.string.members_yuan)).toString());
	            }
        	}
        }else{
        	stadiumholder.timeView.setVisibility(View.GONE);
        	if(stadium.getRecoupon() != null && !("").equals(stadium.getRecoupon())){
        		// Other types read recoupon as a discount number. A value of 10 or more hides
        		// tagView, and a smaller one shows stadiums_da + value + stadium_zhe, so "8.5"
        		// gives stadiums_da + "8.5" + stadium_zhe.
        		if(Double.valueOf(stadium.getRecoupon()) >= 10){
        			stadiumholder.tagView.setVisibility(View.GONE);
        		}else{
        			stadiumholder.tagView.setVisibility(View.VISIBLE);
	        		stadiumholder.tagView.setText((new StringBuilder(String.valueOf(activity.getBaseContext().getResources().getString(R.string.stadiums_da)))).append(stadium.getRecoupon()).append(activity.getBaseContext().getResources().getString(R.string.stadium_zhe)).toString());
	        	}
        	}
        }
      
        // deal "1" takes precedence over is_close, so a closed stadium with that deal still shows
        // ic_anz. Only is_close 1 without that deal shows ic_fc; otherwise the marker is hidden.
        if(stadium.getDeal().equals("1")){
        	stadiumholder.arrowView.setVisibility(View.VISIBLE);
        	stadiumholder.arrowView.setBackgroundResource(R.drawable.ic_anz);
        }else if(stadium.getIs_close() == 1){
        	
        	stadiumholder.arrowView.setVisibility(View.VISIBLE);
        	stadiumholder.arrowView.setBackgroundResource(R.drawable.ic_fc);
        }else{
        	stadiumholder.arrowView.setVisibility(View.GONE);
        }
    }
}
