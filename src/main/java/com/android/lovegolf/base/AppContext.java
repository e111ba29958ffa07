/*
 * Application subclass holding a process-wide key-value store and two shared slots, a boolean flag
 * and a Bitmap, all reached through getInstance. The instance is set in onCreate and cleared in
 * onTerminate, so getInstance returns null outside that span. The store is a ConcurrentHashMap, so
 * it can be used from several threads, but it rejects null keys and values: putValue(key, null)
 * throws NullPointerException.
 */
package com.android.lovegolf.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("DefaultLocale")
public class AppContext extends Application
{
	public static final String CHECK_VERSION_KEY = "check_version";
	public static final String RANDOM_WEISHOP_KEY = "random_weishop";
	
	private Map<String, Object> values = new ConcurrentHashMap<String, Object>();
	private static AppContext instance = null;
	private boolean flag = false;
	private Bitmap bitmap;

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
	}

	@Override
	public void onTerminate()
	{
		values.clear();
		instance = null;
		super.onTerminate();
	}
	
	/**
	 * 取得Application的实例
	 * 
	 * @return Application
	 */
	public static AppContext getInstance()
	{
		return instance;
	}
	
	public void putValue(String key, Object value)
	{
		values.put(key, value);
	}

	public Object getValue(String key)
	{
		return values.get(key);
	}

	public boolean hasValue(String key)
	{
		return values.containsKey(key);
	}

	public void removeValue(String key)
	{
		values.remove(key);
	}

	public void clearValues()
	{
		values.clear();
	}
	
	public boolean getFlag()
	{
		return flag;
	}

	public void setFlag(boolean flag)
	{
		this.flag = flag;
	}

	public Bitmap getBitmap()
	{
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap)
	{
		this.bitmap = bitmap;
	}
}
