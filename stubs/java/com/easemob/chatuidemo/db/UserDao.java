// Stand-in for the Easemob demo's contact store: keeps the saved contacts in memory.
package com.easemob.chatuidemo.db;

import android.content.Context;

import com.easemob.chatuidemo.domain.User;

import java.util.ArrayList;
import java.util.List;

public class UserDao {
	private static final List<User> saved = new ArrayList<User>();

	public UserDao(Context context) {
	}

	public void saveContactList(List<User> users) {
		synchronized (saved) {
			saved.clear();
			saved.addAll(users);
		}
	}
}
