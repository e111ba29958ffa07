/*
 * Fills the goods details screen from the server reply. On a 200 reply it parses GoodsDetails into
 * the activity and writes the sales, details, title, postage, price, notice and address texts. It
 * loads the seller and goods images, records the first image URL and the stock, and stores the
 * style list for later order steps. A non-200 reply only shows a toast with the reason.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.GoodsDetails;
import com.android.lovegolf.model.StyleName;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ShopDetailsCallback extends AjaxCallback<String> {

    final ShopDetailsActivity activity;

    ShopDetailsCallback(ShopDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        
        CallResponse response = HttpResponseHelper.parseResponse(url, json, status);

        if (response != null && response.getStatus() == 200) {
        	
            // The parsed details are kept on the activity, so later screens and actions can read
            // them.
            activity.goodsDetails = response.getResult(GoodsDetails.class);
            
            if (activity.goodsDetails != null) {
                // Sales text is built as prefix, number, suffix; for example, 12 sales gives
                // goods_ys + "12" + goods_jian.
                activity.countText.setText(new StringBuilder(activity.getResources()
                        .getString(R.string.goods_ys)).append(activity.goodsDetails.getSales())
                        .append(activity.getResources().getString(R.string.goods_jian))
                        .toString());
                activity.detailsText.setText(activity.goodsDetails.getDetails());
                activity.nameText.setText(activity.goodsDetails.getTitle());

                // Only the exact text "0" picks the goods_by string. Any other text, even "0.00",
                // is shown after goods_yf. getPostage must not return null here.
                if (activity.goodsDetails.getPostage().equals("0")) {
                    activity.postageText.setText(activity.getResources().getString(R.string.goods_by));
                } else {

                    activity.postageText.setText(new StringBuilder(activity.getResources()
                            .getString(R.string.goods_yf)).append(activity.goodsDetails.getPostage())
                            .toString());
                }
                // The price is shown raw after a yen sign, with no number formatting.
                activity.priceText.setText("¥" + activity.goodsDetails.getDep_price());
                activity.buyText.setText(activity.goodsDetails.getNotice());
                // The address line puts four spaces between the goods_sh label and the address.
                activity.addressText.setText(new StringBuilder(activity.getBaseContext().
                        getResources().getString(R.string.goods_sh)).append("    ")
                        .append(activity.goodsDetails.getAddress()).toString());

                // Both images use memory and file caching, bg_white as the fallback and the
                // activity's background bitmap as the preset. Only the logo call also passes a
                // 1.0F ratio.
                activity.aQuery.id(activity.logoView).image(activity.goodsDetails.getUser_pic(), true,
                        true, 0, R.drawable.bg_white, activity.background.getBitmap(), -2, 1.0F);
                activity.aQuery.id(activity.photoView).image(activity.goodsDetails.getPic(), true, true, 0,
                        R.drawable.bg_white, activity.background.getBitmap(), -2);
                // Slot 0 of imageUrls takes the main picture URL, so imageUrls must hold at least
                // one slot.
                activity.imageUrls[0] = activity.goodsDetails.getPic();
                // goodsNum holds the stock count the order screen can check quantities against.
                activity.goodsNum = activity.goodsDetails.getInventory();
            }
            // Styles are read even when goodsDetails was null, so styleNames is always replaced on
            // a 200 reply.
            activity.styleNames = response.getResultList("style_info", StyleName.class);
            
        } else {
            if (response != null) {
                Toast.makeText(activity, response.getStatusReson(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
