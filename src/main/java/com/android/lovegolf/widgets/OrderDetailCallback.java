/*
 * Fills the order and price text of OrderDetailPopup from the order-detail reply.
 */
package com.android.lovegolf.widgets;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ShopOrderDetails;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class OrderDetailCallback extends AjaxCallback<String> {

    final OrderDetailPopup orderDetailPopup;

    OrderDetailCallback(OrderDetailPopup orderDetailPopup) {
        this.orderDetailPopup = orderDetailPopup;
    }

    @Override
    public void callback(String url, String json, AjaxStatus status) {
        CallResponse resp = HttpResponseHelper.parseResponse(url, json, status);
        // On 200 with a parsed ShopOrderDetails, e.g. id 57 and total_price 120, the texts become
        // the order-number label followed by 57, and "价格:120元". Without a parsed result the texts
        // stay as laid out; a non-200 reply shows its reason, and a null response does nothing.
        if (resp != null && resp.getStatus() == 200) {
            
            final ShopOrderDetails order = resp.getResult(ShopOrderDetails.class);
            if(null != order){
                orderDetailPopup.orderView.setText("您购买的商品订单号:"+order.getId());
                orderDetailPopup.moneyView.setText("价格:"+order.getTotal_price()+"元") ;
            }
            
        }else if(resp != null){
            Toast.makeText(orderDetailPopup.activity, resp.getStatusReson(), Toast.LENGTH_SHORT).show();

        }
    }

}
