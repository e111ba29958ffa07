/*
 * Builds folder paths under external storage once, at class load; each ends with a slash so a file
 * name can be appended.
 */
package com.android.lovegolf.untils;

import android.os.Environment;

/**
 * 存储路径
 */
public class StoragePaths {
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/lovegolf/";
	public static final String cacheDir = ROOT_DIR + "cache/";
	public static final String IMAGE_DIR = ROOT_DIR + "image/";
	public static final String IMAGE_PATH = IMAGE_DIR;
}
