// Stand-in for WeChat sign-in (a sign-in service, which cannot be had). There is no WeChat app on
// this machine: the user counts as signed in with the openid that the setting lovegolf.wechat.openid
// gives, and as not signed in when it is empty.
package wxapi;

public class WxAuth {
	/** The signed-in WeChat user's openid, or null when not signed in. */
	public static String signIn() {
		String openid = System.getProperty("lovegolf.wechat.openid", "");
		return openid.isEmpty() ? null : openid;
	}
}
