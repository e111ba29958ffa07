// Stand-in for the WeChat SDK's API object (WeChat Pay is a billing service, which cannot be had).
// There is no WeChat app on this machine: registering fails and a pay request is not taken, so
// nothing is ever paid. The last request handed over is kept, as the app would have sent it.
package wxapi;

import wxpay.PayRequest;

public class WxApi {
	/** The last pay request the app handed over, or null. */
	public static volatile PayRequest lastRequest;

	public boolean registerApp(String appId) {
		return false;
	}

	public boolean sendReq(PayRequest request) {
		lastRequest = request;
		return false;
	}
}
