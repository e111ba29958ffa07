/*
 * Binds the news feed list of DynamicActivity and reads its items, inflater, AQuery instance and
 * placeholder directly. Each row is one Dynamic that groups one to three entries. createItemView
 * inflates the row layout, createViewHolder looks up the views and sets the large image's height,
 * and bindView fills as many entry slots as the group has entries and clears the rest. Each bind
 * attaches three click listeners, and each one opens a single entry of the group by its index.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.Dynamic;
import com.androidquery.AQuery;

import java.util.List;

class DynamicListAdapter extends BaseListAdapter<Dynamic>{

	final DynamicActivity dynamicActivity;
	
	  DynamicListAdapter(DynamicActivity paramDynamicActivity)
	  {
	    this.dynamicActivity = paramDynamicActivity;
	  }

	  protected List<Dynamic> getItems()
	  {
	    // Returns the activity's own list, so DynamicListCallback's clear and addAll on that list
	    // are what the adapter shows after notifyDataSetChanged.
	    return this.dynamicActivity.items;
	  }

	  protected View createItemView(int paramInt, ViewGroup paramViewGroup)
	  {
	    View localView = null;
	    // If the activity has no inflater, this returns null instead of inflating.
	    if (this.dynamicActivity.inflater != null)
	      localView = this.dynamicActivity.inflater.inflate(R.layout.item_dynamic, null);
	    return localView;
	  }

	  protected BaseListAdapter.ViewHolder createViewHolder(View paramView)
	  {
	    // ItemViewHolder is an inner class of DynamicActivity, so it has to be created through the
	    // activity instance.
	    DynamicActivity.ItemViewHolder localItemViewHolder = this.dynamicActivity.new ItemViewHolder();
	    // bindView decides which entry each view shows: tvLikes holds the first entry's title and
	    // tvTitle its publish time, tvTime and tvComments hold the second entry's title and intro,
	    // and tvContent and tvAuthor hold the third entry's title and intro.
	    localItemViewHolder.tvComments = ((TextView)paramView.findViewById(R.id.tv_content1));
	    localItemViewHolder.tvAuthor = ((TextView)paramView.findViewById(R.id.tv_content2));
	    localItemViewHolder.tvLikes = ((TextView)paramView.findViewById(R.id.tv_name));
	    localItemViewHolder.tvTime = ((TextView)paramView.findViewById(R.id.tv_name1));
	    localItemViewHolder.tvContent = ((TextView)paramView.findViewById(R.id.tv_name2));
	    localItemViewHolder.tvTitle = ((TextView)paramView.findViewById(R.id.tv_time));
	    localItemViewHolder.imgAvatar = ((ImageView)paramView.findViewById(R.id.iv_photo));
	    localItemViewHolder.imgPic = ((ImageView)paramView.findViewById(R.id.iv_photo1));
	    localItemViewHolder.imgIcon = ((ImageView)paramView.findViewById(R.id.iv_photo2));
	    localItemViewHolder.rlItem = ((RelativeLayout)paramView.findViewById(R.id.rl_one));
	    localItemViewHolder.llBottom = ((LinearLayout)paramView.findViewById(R.id.ll_two));
	    localItemViewHolder.llTop = ((LinearLayout)paramView.findViewById(R.id.ll_three));
	    ViewGroup.LayoutParams localLayoutParams = localItemViewHolder.imgAvatar.getLayoutParams();
	    // The first entry's image height follows the screen width: on a 1080-pixel-wide screen it
	    // is (int)(1080 / 2.5) = 432 pixels.
	    localLayoutParams.height = (int)(MainActivity.screenWidth / 2.5D);
	    return localItemViewHolder;
	  }

	  protected void bindView(View paramView, BaseListAdapter.ViewHolder paramViewHolder, Dynamic paramDynamic)
	  {
	    // Points the activity's shared AQuery at this row's view, so the id() lookups below
	    // resolve inside this row.
	    this.dynamicActivity.aQuery.recycle(paramView);
	    DynamicActivity.ItemViewHolder localItemViewHolder = (DynamicActivity.ItemViewHolder)paramViewHolder;
	    // The branch is chosen by entry count: one entry fills only the first slot, two fill the
	    // first two, and three fill all. A group with zero entries or more than three gets no text
	    // or image changes in this bind.
	    if (paramDynamic.getList().size() == 1)
	    {
	      localItemViewHolder.tvLikes.setText(paramDynamic.getList().get(0).getTitle());
	      localItemViewHolder.tvTitle.setText(paramDynamic.getList().get(0).getPubtime());
	      // The image loads with memory and file caching on, target width 0, the white drawable as
	      // fallback, the placeholder bitmap while loading, and -2 passed as the animation id.
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgAvatar).image(paramDynamic.getList().get(0).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2);
	      // Clearing the unused slots matters because rows are reused; without it, a one-entry
	      // group could show a previous row's second and third entries.
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvTime).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvComments).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvContent).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvAuthor).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgPic).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgIcon).clear();
	    }
	    else if (paramDynamic.getList().size() == 2)
	    {
	      localItemViewHolder.tvTitle.setText(paramDynamic.getList().get(0).getPubtime());
	      localItemViewHolder.tvLikes.setText(paramDynamic.getList().get(0).getTitle());
	      localItemViewHolder.tvTime.setText(paramDynamic.getList().get(1).getTitle());
	      localItemViewHolder.tvComments.setText(paramDynamic.getList().get(1).getIntro());
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgAvatar).image(paramDynamic.getList().get(0).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2);
	      // The trailing 1.0F is the ratio argument of AQuery's image call, so these images are
	      // shown with height equal to width.
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgPic).image(paramDynamic.getList().get(1).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2, 1.0F);
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvContent).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.tvAuthor).clear();
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgIcon).clear();
	    }
	    else if (paramDynamic.getList().size() == 3)
	    {
	      localItemViewHolder.tvTitle.setText(paramDynamic.getList().get(0).getPubtime());
	      localItemViewHolder.tvLikes.setText(paramDynamic.getList().get(0).getTitle());
	      localItemViewHolder.tvTime.setText(paramDynamic.getList().get(1).getTitle());
	      localItemViewHolder.tvContent.setText(paramDynamic.getList().get(2).getTitle());
	      localItemViewHolder.tvComments.setText(paramDynamic.getList().get(1).getIntro());
	      localItemViewHolder.tvAuthor.setText(paramDynamic.getList().get(2).getIntro());
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgAvatar).image(paramDynamic.getList().get(0).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2);
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgPic).image(paramDynamic.getList().get(1).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2, 1.0F);
	      this.dynamicActivity.aQuery.id(localItemViewHolder.imgIcon).image(paramDynamic.getList().get(2).getPicaddr(), true, true, 0, R.drawable.bg_white, this.dynamicActivity.placeholder.getBitmap(), -2, 1.0F);
	    }
	    // New listeners are built on every bind so that each captures the Dynamic now bound to
	    // this reused row. The second and third listeners read entries 1 and 2 of the group.
	    localItemViewHolder.rlItem.setOnClickListener(new DynamicFirstItemClickListener(this, paramDynamic));
	    localItemViewHolder.llBottom.setOnClickListener(new DynamicSecondItemClickListener(this, paramDynamic));
	    localItemViewHolder.llTop.setOnClickListener(new DynamicThirdItemClickListener(this, paramDynamic));
	  }

	  public void notifyDataSetChanged()
	  {
	    // Only delegates to the base adapter.
	    super.notifyDataSetChanged();
	  }
}
