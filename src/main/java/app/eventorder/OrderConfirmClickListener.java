package app.eventorder;

import android.view.View;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.GmOrder;

import java.util.HashMap;
import java.util.Map;

class OrderConfirmClickListener implements View.OnClickListener {

	private final GmOrder order;

    OrderConfirmClickListener(final OrderAdapter orderFragment, GmOrder order) {
        this.orderFragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onClick(final View v) {
        String url = "http://www.api-host.example/api/Goods/confirmTakeOver";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", LoveGolfApplication.getUserId());
        params.put("token", LoveGolfApplication.getToken());
        params.put("order_id", order.getId());

        orderFragment.fragment.aQuery.progress(orderFragment.fragment.loadingDialog).ajax(url, params, String.class, new OrderConfirmCallback(this));
    }

	final OrderAdapter orderFragment;

}
