// Stand-in for the WeChat SDK's pay request: the fields the app fills.
package wxpay;

public class PayRequest {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String packageValue;
	public String nonceStr;
	public String timeStamp;
	public String sign;
}
