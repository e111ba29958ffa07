// Stand-in for the Easemob group manager: the groups joined are kept in memory.
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroupManager {
	private static final EMGroupManager instance = new EMGroupManager();
	private final Set<String> groups = new LinkedHashSet<String>();

	public static EMGroupManager getInstance() {
		return instance;
	}

	public void loadAllGroups() {
	}

	/**
	 * Any non-empty id joins here. The SDK's server refuses groups that do not exist.
	 */
	public synchronized void joinGroup(String groupId) throws EaseMobException {
		if (groupId == null || groupId.length() == 0) {
			throw new EaseMobException("no group id");
		}
		groups.add(groupId);
	}

	public synchronized List<String> getGroupsFromServer() {
		return new ArrayList<String>(groups);
	}
}
