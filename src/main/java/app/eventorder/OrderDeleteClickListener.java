package app.eventorder;

import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;

import java.util.HashMap;
import java.util.Map;

class OrderDeleteClickListener implements DialogInterface.OnClickListener {

    OrderDeleteClickListener(final OrderFragment orderFragment, String orderId) {
        this.orderFragment = orderFragment;
        this.orderId = orderId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        String url = "http://www.api-host.example/api/Goods/delOrder";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", orderId);
        params.put("user_id",LoveGolfApplication.getUserId());
        params.put("token", LoveGolfApplication.getToken());
        orderFragment.aQuery.progress(dialog).ajax(url, params, String.class, new OrderDeleteCallback(this));
    }

	final OrderFragment orderFragment;
	private final String orderId;

}
