/*
 * Inherits callback unchanged from JoinActionCallback and adds nothing.
 */
package com.android.lovegolf.ui;

/**
 * 忽略加好友：和同意一样，提示服务器的信息，成功后重新加载请求列表
 */
class JoinRefreshCallback extends JoinActionCallback {
	JoinRefreshCallback(MemberJoinActivity activity) {
		super(activity);
	}
}
