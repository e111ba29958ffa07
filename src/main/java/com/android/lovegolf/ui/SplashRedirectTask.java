/*
 * Chooses the splash screen's next step. If a phone and password are saved, it stores the
 * activity's coordinates and loads the user session. Otherwise it opens the guide screen or the
 * main screen and finishes the splash activity.
 */
package com.android.lovegolf.ui;

import android.content.Intent;

class SplashRedirectTask implements Runnable{
    final SplashCityCallback callback;

    SplashRedirectTask(SplashCityCallback splashcitycallback)
    {
        callback = splashcitycallback;
    }

    public void run()
    {
        // Both saved values must be non-null; if either is missing, control falls through to the
        // newVersion check.
        if(callback.activity.settings.getString("user_phone", null) != null && callback.activity.settings.getString("user_pwd", null) != null)
        {
            android.content.SharedPreferences.Editor editor = callback.activity.settings.edit();
            editor.putString("lat", callback.activity.latitude);
            editor.putString("lvg", callback.activity.longitude);
            // commit writes synchronously, so lat and lvg are saved before loadUserSession runs.
            editor.commit();
            callback.activity.loadUserSession();
        } else
        if(callback.activity.newVersion)
        {
        	Intent intent = new Intent();
            intent.setClass(callback.activity, com.android.lovegolf.ui.GuideActivity.class);
            callback.activity.startActivity(intent);
            callback.activity.finish();
        } else
        {
        	Intent intent = new Intent(callback.activity, com.android.lovegolf.ui.MainActivity.class);
            callback.activity.startActivity(intent);
            callback.activity.finish();
        }
    }
}
