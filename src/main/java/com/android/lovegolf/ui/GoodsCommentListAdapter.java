/*
 * Supplies rows for the goods comment list from GoodsCommentActivity's comments list, which
 * GoodsCommentCallback fills. createItemView inflates the comment row, and createViewHolder stores
 * its four text views and avatar image. bindView writes the commenter's name, content, level name
 * and time, and loads the avatar through the activity's AQuery.
 */
package com.android.lovegolf.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lovegolf.R;
import com.android.lovegolf.adtaper.BaseListAdapter;
import com.android.lovegolf.model.GoodsCommentList;

import java.util.List;

class GoodsCommentListAdapter extends BaseListAdapter<GoodsCommentList> {

	final GoodsCommentActivity goodsCommentActivity;
	
	GoodsCommentListAdapter(GoodsCommentActivity paramGoodsCommentActivity)
   {
      this.goodsCommentActivity = paramGoodsCommentActivity;
   }

   protected List<GoodsCommentList> getItems()
   {
      // Returns the activity's list itself, so entries added by the callback appear after
      // notifyDataSetChanged.
      return this.goodsCommentActivity.comments;
   }

   protected View createItemView(int paramInt, ViewGroup paramViewGroup)
   {
      View localView = null;
      // Returns null while the activity has no inflater.
      if (this.goodsCommentActivity.layoutInflater != null)
         localView = this.goodsCommentActivity.layoutInflater.inflate(R.layout.item_goodscomment, null);
      return localView;
   }

   protected BaseListAdapter.ViewHolder createViewHolder(View paramView)
   {
     // The holder is an inner class of the activity, so it is created through the activity
     // instance.
     GoodsCommentActivity.GoodsCommentViewHolder  localIntroductionViewHolder = this.goodsCommentActivity.new GoodsCommentViewHolder();
     localIntroductionViewHolder.nameView = ((TextView)paramView.findViewById(R.id.tv_name));
     localIntroductionViewHolder.ratingView = ((TextView)paramView.findViewById(R.id.tv_hp));
     localIntroductionViewHolder.contentView = ((TextView)paramView.findViewById(R.id.tv_content));
     localIntroductionViewHolder.timeView = ((TextView)paramView.findViewById(R.id.tv_time));
     localIntroductionViewHolder.avatarView = ((ImageView)paramView.findViewById(R.id.iv_image));
     return localIntroductionViewHolder;
   }

   protected void bindView(View paramView, BaseListAdapter.ViewHolder paramViewHolder, GoodsCommentList paramGoodsCommentList)
   {
      // Points the activity's shared AQuery at this row, so the id() call below finds the avatar
      // inside it.
      this.goodsCommentActivity.query.recycle(paramView);
    GoodsCommentActivity.  GoodsCommentViewHolder localIntroductionViewHolder = ((  GoodsCommentActivity.GoodsCommentViewHolder)paramViewHolder);
      localIntroductionViewHolder.nameView.setText(paramGoodsCommentList.getName());
      localIntroductionViewHolder.contentView.setText(paramGoodsCommentList.getContent());
      localIntroductionViewHolder.ratingView.setText(paramGoodsCommentList.getLevel_name());
      localIntroductionViewHolder.timeView.setText(paramGoodsCommentList.getAddtime());
      // The avatar is cached in memory and on file and sized to the activity's avatarSize width.
      // It falls back to the launcher icon on failure, shows defaultAvatar while loading, and uses
      // a 1.0 ratio so it displays square.
      this.goodsCommentActivity.query.id(localIntroductionViewHolder.avatarView).image(paramGoodsCommentList.getPic(), true, true, this.goodsCommentActivity.avatarSize, R.drawable.ic_launcher, this.goodsCommentActivity.defaultAvatar.getBitmap(), -2, 1.0F);
   }

   public void notifyDataSetChanged()
   {
      // Only delegates to the base adapter.
      super.notifyDataSetChanged();
   }
}
