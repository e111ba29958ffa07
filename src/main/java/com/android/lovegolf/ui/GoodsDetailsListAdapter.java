/*
 * Lists the style images of a goods item from GoodsDetailsListActivity's styles list. bindView
 * keeps the activity's imageUrls array in step with the list, loads the row image through the
 * activity's AQuery, and attaches a click listener that opens the image pager at the row's
 * position. GoodsDetailsListCallback creates the array with the list's size, so the callback must
 * size it before the adapter fills it.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.StyleName;

import java.util.List;

class GoodsDetailsListAdapter extends BaseListAdapter<StyleName> {
	

	final GoodsDetailsListActivity goodsDetailsListActivity;
	
	GoodsDetailsListAdapter(GoodsDetailsListActivity paramGoodsDetailsListActivity)
	{
		this.goodsDetailsListActivity = paramGoodsDetailsListActivity;
	}
    protected List<StyleName> getItems()
    {
       return this.goodsDetailsListActivity.styles;
    }

    protected View createItemView(int paramInt, ViewGroup paramViewGroup)
    {
      View localView = null;
      // Returns null when the activity has no inflater.
      if (this.goodsDetailsListActivity.layoutInflater != null)
         localView = this.goodsDetailsListActivity.layoutInflater.inflate(R.layout.item_goods_imglist, null);
      return localView;
    }

    protected BaseListAdapter.ViewHolder createViewHolder(View paramView)
    {
      // The holder is an inner class of the activity and is created through its instance.
      GoodsDetailsListActivity.StyleViewHolder localStyleViewHolder = this.goodsDetailsListActivity.new StyleViewHolder();
      localStyleViewHolder.imageView = ((ImageView)paramView.findViewById(R.id.iv_image));
      return localStyleViewHolder;
    }

    protected void bindView(View paramView, BaseListAdapter.ViewHolder paramViewHolder, StyleName paramStyleName)
    {
      // Points the shared AQuery at this row before the id() lookup below.
      this.goodsDetailsListActivity.query.recycle(paramView);
      GoodsDetailsListActivity.StyleViewHolder localStyleViewHolder = (GoodsDetailsListActivity.StyleViewHolder)paramViewHolder;
      // Every row's URL is stored whenever a row is bound, so openImagePager sees URLs of all rows.
      // Only positions inside the array sized by the callback are filled.
      List<StyleName> localStyles = getItems();
      // Example: with 4 styles and an array of length 4, every bind writes slots 0 to 3; with a
      // shorter array the loop stops at the array's length.
      for (int i = 0; i < localStyles.size() && i < this.goodsDetailsListActivity.imageUrls.length; i++)
         this.goodsDetailsListActivity.imageUrls[i] = localStyles.get(i).getPic();
      // The image is cached in memory and on file with no downsampling. It uses the bg2 drawable
      // as fallback and backgroundDrawable's bitmap as the placeholder.
      this.goodsDetailsListActivity.query.id(localStyleViewHolder.imageView).image(paramStyleName.getPic(), true, true, 0, R.drawable.bg2, this.goodsDetailsListActivity.backgroundDrawable.getBitmap(), -2);
      // A new listener is created on each bind so that it holds this row's holder.
      localStyleViewHolder.imageView.setOnClickListener(new GoodsDetailsImageClickListener(this,paramViewHolder));
    }

    public void notifyDataSetChanged()
    {
      super.notifyDataSetChanged();
    }
}
