/*
 * Column names for the wechat table; WechatEntry adds BaseColumns, whose _ID names the table's _id
 * key.
 */
package data.wechat;

import android.provider.BaseColumns;

public class WechatContract {

	public static interface WechatColumns {
		String COLUMN_CONTENT = "content";
		String COLUMN_TIME = "time";
		String COLUMN_URL = "url";
	}

	public static final class WechatEntry implements WechatColumns, BaseColumns {
	}
}
