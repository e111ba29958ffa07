/*
 * Baidu navigation key-verification listener that holds a StadiumActivity. Both its success and
 * its failure callbacks have empty bodies.
 */
package com.android.lovegolf.ui;

import com.baidu.navisdk.util.verify.BNKeyVerifyListener;

class NaviKeyVerifyListener implements BNKeyVerifyListener 
{
	final StadiumActivity activity;

    NaviKeyVerifyListener(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void onVerifySucc()
    {
    }

    public void onVerifyFailed(int i, String s)
    {
    }

    

}
