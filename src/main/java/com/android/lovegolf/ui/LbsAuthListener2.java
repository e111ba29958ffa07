/*
 * Listener for the Baidu LBS authorization result. It keeps a StadiumActivity reference, but its
 * onAuthResult body is empty.
 */
package com.android.lovegolf.ui;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;

class LbsAuthListener2 implements LBSAuthManagerListener 
{
	final StadiumActivity activity;

    LbsAuthListener2(StadiumActivity stadiumactivity)
    {
        activity = stadiumactivity;
    }

    public void onAuthResult(int i, String s)
    {
    }
}
