/*
 * Handles the user-session reply for the splash screen. A 200 reply that carries club information
 * copies each of its fields into LoveGolfApplication. It then may start the chat login, starts
 * keep-alive and leaves the splash screen. Every branch ends the same way: a parse failure, a
 * non-200 status, an empty body and a success all open GuideActivity when newVersion is set and
 * MainActivity otherwise, then finish the splash activity.
 */
package com.android.lovegolf.ui;

import android.content.Intent;

import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.model.ClubInformation;
import com.android.lovegolf.untils.HttpResponseHelper;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

class ClubInfoCallback4 extends AjaxCallback<String> 
{
	  final SplashActivity activity;

    ClubInfoCallback4(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    public void callback(String s, String s1, AjaxStatus ajaxstatus)
    {
        super.callback(s, s1, ajaxstatus);
        // HttpResponseHelper turns the raw string, the status text and the AjaxStatus into a
        // CallResponse. A null result, or any status other than 200, goes straight to the
        // navigation in the final else branch.
        CallResponse callresponse = HttpResponseHelper.parseResponse(s, s1, ajaxstatus);
        if(callresponse != null && callresponse.getStatus() == 200)
        {
        	ClubInformation clubinformation = (ClubInformation)callresponse.getResult(ClubInformation.class);
            if(clubinformation != null)
            {
            	// These values are written before the right check below, so getRight reads what
            	// this reply just stored.
            	LoveGolfApplication.setId(clubinformation.getId());
            	LoveGolfApplication.setTel(clubinformation.getTel());
            	LoveGolfApplication.setRole(clubinformation.getRole());
            	LoveGolfApplication.setToken(clubinformation.getToken());
            	LoveGolfApplication.setRight(clubinformation.getRight());
            	LoveGolfApplication.setName(clubinformation.getName());
            	LoveGolfApplication.setBalance(clubinformation.getBalance());
            	LoveGolfApplication.setLove(clubinformation.getLove());
            	LoveGolfApplication.setHead(clubinformation.getHead());
            	LoveGolfApplication.setGid(clubinformation.getGid());
            	LoveGolfApplication.setDistance(clubinformation.getDistance());
            	LoveGolfApplication.setHxlt(clubinformation.getHxlt());
            	LoveGolfApplication.setEverytx(clubinformation.getEverytx());
            	// A null right skips activity.login, but keep-alive and navigation still run, so
            	// the user reaches the next screen without the chat login.
            	if(LoveGolfApplication.getRight() != null)
            	{
            		activity.login();
            	}
            	LoveGolfApplication.getInstance().startKeepAlive();
            	
            	// newVersion picks the guide screen over the main screen. Calling finish removes
            	// the splash activity from the back stack, so Back does not return to it.
            	if(activity.newVersion)
            	{
                	Intent intent = new Intent();
                    intent.setClass(activity, com.android.lovegolf.ui.GuideActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
            		
            	}
            	else
            	{
            		Intent intent = new Intent(activity, com.android.lovegolf.ui.MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
            		
            	}
            }
            else if(activity.newVersion)
            {
            	Intent intent = new Intent();
                intent.setClass(activity, com.android.lovegolf.ui.GuideActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
            else
            {
            	Intent intent = new Intent(activity, com.android.lovegolf.ui.MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        else
        {
        	if(activity.newVersion)
        	{
            	Intent intent = new Intent();
                intent.setClass(activity, com.android.lovegolf.ui.GuideActivity.class);
                activity.startActivity(intent);
                activity.finish();
        	}
        	else
        	{
        		Intent intent = new Intent(activity, com.android.lovegolf.ui.MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
        	}
        }
    }

   

}
