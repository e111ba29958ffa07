// Stand-in for the Easemob contact manager: contacts and the blacklist are kept in memory.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
	private static final EMContactManager instance = new EMContactManager();
	private final List<String> contacts = new ArrayList<String>();
	private final List<String> blackList = new ArrayList<String>();

	public static EMContactManager getInstance() {
		return instance;
	}

	/**
	 * This list is always empty here, since nothing fills it. The SDK returns the account's
	 * contacts.
	 */
	public synchronized List<String> getContactUserNames() {
		return new ArrayList<String>(contacts);
	}

	public synchronized List<String> getBlackListUsernamesFromServer() {
		return new ArrayList<String>(blackList);
	}

	public synchronized void saveBlackList(List<String> names) {
		blackList.clear();
		blackList.addAll(names);
	}
}
