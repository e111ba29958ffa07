package app.eventorder;

import android.content.Intent;
import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.GmOrder;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.util.List;

class OrderListCallback2 extends AjaxCallback<String> {

    OrderListCallback2(final OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
    }

    @Override
    public void callback(String url, String jsonString, AjaxStatus status) {
        super.callback(url, jsonString, status);

        CallResponse result = HttpResponseHelper.parseResponse(url, jsonString, status);

        if (result != null && result.getStatus() == 200) {
            Intent intent = new Intent();

            intent.setAction("com.android.lovegolf.action.ACTION_UNREAD");

            orderFragment.sendAppBroadcast(intent);

            List<GmOrder> list = result.getResultList("list", GmOrder.class);
            if (orderFragment.page == 0)
                orderFragment.orders.clear();

            orderFragment.pageInfo = result.getPagingInfo();
            if (list != null) {
                orderFragment.orders.addAll(list);
                int size = orderFragment.orders.size();
                orderFragment.ordersAdapter.notifyDataSetChanged();
            }


        } else if (result != null) {
            Toast.makeText(orderFragment.getActivity(), result.getStatusReson(), Toast.LENGTH_SHORT).show();
        }
    }

	final OrderFragment orderFragment;

}
