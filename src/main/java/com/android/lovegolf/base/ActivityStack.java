/*
 * Keeps a process-wide list of live activities so code can finish the top one, all of one class,
 * all but one, or every one. BaseActivity pushes itself in onCreate and removes itself in
 * onDestroy. The finish methods remove an entry before calling finish, so the later onDestroy
 * removal finds nothing left to remove. The list is a static field created on the first push, so
 * every other method expects at least one push to have happened. exitApp builds on
 * finishAllActivities, then stops KeepAliveService and ends the process.
 */
package com.android.lovegolf.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.android.lovegolf.service.KeepAliveService;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack{
    private static Stack<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack(){
    }
    public static ActivityStack getInstance(){
        if(instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }
    public void push(Activity activity){
        if(activities == null){
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }
   
    public void removeActivity(Activity activity) {
    	if (activity != null) {
    		activities.remove(activity);
    	}
    }
    
    // 获取栈顶Activity
    public Activity getTopActivity(){
        // Vector.lastElement throws NoSuchElementException on an empty list rather than returning
        // null, and finishTopActivity relies on the same call.
        return activities.lastElement();
    }
    public void finishTopActivity(){
    	Activity activity = activities.lastElement();
        finishActivity(activity);
    }

   

	public void finishActivity(Activity activity){
        if(activity != null){
            activities.remove(activity);
            activity.finish();
        }
    }
    
    public void finishActivitiesByClass(Class<?> cls){
        // Iterates over a copy because finishActivity removes from the live list, and removing
        // while iterating it directly would throw ConcurrentModificationException. Matching uses
        // exact class equality, so subclasses of cls are left running.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if(activity.getClass().equals(cls) ){
                finishActivity(activity);
            }
        }
    }
    public void finishAllActivities(){
        int size = activities.size();
        // Finishes by index without removing, then clears the list once at the end; removing
        // inside the loop would shift the indexes and skip entries.
        for (int i = 0; i < size; i++) {
            if(activities.get(i) != null){
                activities.get(i).finish();
            }
        }
        activities.clear();
    }
    
    // 结束除指定Activity以外的其它Activity
    public void finishOtherActivities(Activity current) {
    	for (Activity activity : new ArrayList<Activity>(activities)) {
    		if (activity != current) {
    			finishActivity(activity);
    		}
    	}
    }
    
    /**
	* 除了传递过来的Activity不被结束，其他Activity都要被结束
	*
	* @param cls 任何类的class [是指class，而不是类的实例]
	*/
	public void finishActivitiesExcept(Class<?> cls) {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!(activity.getClass().equals(cls))) {
				finishActivity(activity);
			}
		}
	}
	
	/**
	* 退出程序
	*
	*/
	public void exitApp(Context context) {
		// Steps run in order: finish activities, stop the keep-alive service if its instance
		// exists, ask ActivityManager to restart the package, exit the VM. An exception at any
		// step is caught silently and skips the remaining steps.
		try {
			finishAllActivities();
			if (KeepAliveService.getInstance() != null) {
				context.stopService(new Intent(context, KeepAliveService.class));
			}
		
			ActivityManager activityMgr= (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

			activityMgr.restartPackage(context.getPackageName());

			System.exit(0);
	    } catch (Exception e) {
	    }
	}
}
