/*
 * SQLite store for the wechat table in the lovegolf database. Each insert or query opens the
 * database, does its work and closes it in a finally block. Both are synchronized on the helper,
 * so their calls on one instance do not overlap. Rows are read back newest first as UserGolf
 * objects.
 */
package data.wechat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.lovegolf.model.UserGolf;

import java.util.ArrayList;
import java.util.List;

import data.wechat.WechatContract.WechatColumns;

/**
 * 在使用数据的时候,先打开一个连接,在要关闭
 * 
 */
public class WechatDbHelper extends SQLiteOpenHelper {

	public static final String DATABASE_NAME = "lovegolf";

	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_NAME = "wechat";

	public WechatDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * onCreate方法仅仅当WechatDbHelper中的getWritableDatabase或getReadableDatabase得到SQLiteDatabase对象时,
	 * 如果数据库需要被创建,就会被调用.一旦数据库被建成以后,除非你增加一个新的数据库版本,onCreate方法才会再被调用,
	 * 否则的话它是不会被调用的,除非应用程序被卸载了.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// The _id key autoincrements, so ids are not reused after deletes, and sorting by _id
		// follows insertion order.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME+" (_id INTEGER PRIMARY KEY autoincrement,"
		+ WechatColumns.COLUMN_CONTENT + " VARCHAR(20)," + WechatColumns.COLUMN_TIME + " VARCHAR(100),"
		+ WechatColumns.COLUMN_URL + " VARCHAR(200)" +");");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table with all its rows before recreating it.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
		onCreate(db);
	}

	/**
	 * 添加记录
	 * 
	 * @param content
	 * @param time
	 * @param url
	 * @return 新记录的行号
	 */
	public synchronized long insertRecord(String content, String time, String url) {
		SQLiteDatabase db = getWritableDatabase();
		try {
			ContentValues values = new ContentValues();
			values.put(WechatColumns.COLUMN_CONTENT, content);
			values.put(WechatColumns.COLUMN_TIME, time);
			values.put(WechatColumns.COLUMN_URL, url);
			// Returns the new row id, or -1 when SQLite rejects the insert.
			return db.insert(TABLE_NAME, null, values);
		} finally {
			db.close();
		}
	}

	/**
	 * 按_id倒序得到所有记录
	 * 
	 * @return
	 */
	public synchronized List<UserGolf> queryAll() {
		List<UserGolf> ids = new ArrayList<UserGolf>();
		SQLiteDatabase db = getReadableDatabase();
		try {
			// Passing null columns selects every column; the cursor is closed only when one is
			// returned, and the database is always closed in finally.
			Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, "_id desc");
			if (cursor != null) {
				while ((cursor.moveToNext())) {
					 UserGolf mUserGolf=new  UserGolf();
					 // Content goes to tel, url to head and time to name, so readers of the list
					 // must use that mapping.
					 mUserGolf.setTel(cursor.getString(cursor.getColumnIndex(WechatColumns.COLUMN_CONTENT)));
					 mUserGolf.setHead(cursor.getString(cursor.getColumnIndex(WechatColumns.COLUMN_URL)));
					 mUserGolf.setName(cursor.getString(cursor.getColumnIndex(WechatColumns.COLUMN_TIME)));
					
					ids.add(mUserGolf);
				}
				cursor.close();
			}
		} finally {
			db.close();
		}
		return ids;
	}

}
