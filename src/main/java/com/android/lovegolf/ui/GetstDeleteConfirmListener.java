/*
 * Positive button of the site-delete dialog. It builds the request from the activity's fieldId,
 * the chosen site's id, and the id, phone and token kept in LoveGolfApplication. It then posts
 * them to DELETE_SCREEN through the activity's AQuery, with progress shown on the dialog, and
 * hands the reply to GetstDeleteCallback.
 */
package com.android.lovegolf.ui;


import app.endpoints.ApiEndpoints;
import android.content.DialogInterface;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.Getst;

import java.util.HashMap;
import java.util.Map;

class GetstDeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final GetstLongClickListener parent;
  private final Getst site;
  
  GetstDeleteConfirmListener(GetstLongClickListener paramGetstLongClickListener, Getst paramGetst)
  {
    this.parent = paramGetstLongClickListener;
    this.site = paramGetst;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
	Map<String, Object> localHashMap;
    localHashMap = new HashMap<String, Object>();
    localHashMap.put("did", this.parent.activity.fieldId);
    localHashMap.put("sid", this.site.getId());
    localHashMap.put("bid", LoveGolfApplication.getId());
    localHashMap.put("tel", LoveGolfApplication.getTel());
    localHashMap.put("token", LoveGolfApplication.getToken());
    // The dialog is passed on so the callback can close it only after a 200 reply.
    this.parent.activity.aQuery.progress(paramDialogInterface).ajax(ApiEndpoints.DELETE_SCREEN, localHashMap, String.class, new GetstDeleteCallback(this, paramDialogInterface));  
  }
}
