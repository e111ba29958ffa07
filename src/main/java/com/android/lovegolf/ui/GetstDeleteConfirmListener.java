package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;
import com.androidquery.AQuery;

import java.util.HashMap;
import java.util.Map;

class GetstDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final GetstLongClickListener parent;
  
  GetstDeleteConfirmListener(GetstLongClickListener paramGetstLongClickListener)
  {
    this.parent = paramGetstLongClickListener;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	Map<String, Object> localHashMap;
    localHashMap = new HashMap<String, Object>();
    localHashMap.put("did", this.parent.activity.fieldId);
    localHashMap.put("sid", this.parent.activity.siteId);
    localHashMap.put("bid", LoveGolfApplication.getId());
    localHashMap.put("tel", LoveGolfApplication.getTel());
    localHashMap.put("token", LoveGolfApplication.getToken());
    ((AQuery)this.parent.activity.aQuery.progress(paramDialogInterface)).ajax(ApiEndpoints.DELETE_SCREEN, localHashMap, String.class, new GetstDeleteCallback(this, paramDialogInterface));  
  }
}
