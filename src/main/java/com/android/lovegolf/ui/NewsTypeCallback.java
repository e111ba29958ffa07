/*
 * Receives the news categories. On status 200 it stores the "class" results as newsTypes and, if
 * they are present, builds the tabs and then the fragments. Any other parsed status shows the
 * reason in a toast.
 */
package com.android.lovegolf.ui;

import android.widget.Toast;

import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.NewsType;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class NewsTypeCallback extends AjaxCallback<String> {
    final NewsActivity act;

    NewsTypeCallback(NewsActivity activity) {
        this.act = activity;
    }

    @Override
    public void callback(String url, String object, AjaxStatus status) {
        CallResponse response = HttpResponseHelper.parseResponse(url, object, status);
        if (response != null && response.getStatus() == 200) {
            // newsTypes is overwritten even with null, and in that case no tabs or fragments are
            // built.
            act.newsTypes = response.getResultList("class", NewsType.class);
            if (act.newsTypes != null) {
                act.buildTabs();
                act.setupFragments();
            }
        } else if (response != null) {
            Toast.makeText(act, response.getStatusReson(), Toast.LENGTH_SHORT).show();
        }

    }

}
