// Stand-in for the WeChat SDK's API object (WeChat Pay is a billing service, which cannot be had).
// There is no WeChat app on this machine: registering fails and a pay request is not taken, so
// nothing is ever paid.
package wxapi;

import wxpay.PayRequest;

public class WxApi {
	public boolean isWxAppInstalled() {
		return false;
	}

	public boolean registerApp(String appId) {
		return false;
	}

	public boolean sendReq(PayRequest request) {
		return false;
	}
}
