// Stand-in for the WeChat SDK's API factory (WeChat Pay is a billing service, which cannot be had).
package wxapi;

import android.content.Context;

public class WxApiFactory {
	public static WxApi createWxApi(Context context, String appId) {
		return new WxApi();
	}
}
