// Stand-in for the Alipay demo's result parser: splits "resultStatus={..};memo={..};result={..}".
package com.alipay.sdk.pay.demo;

public class PayResult {
	private String resultStatus;
	private String result;
	private String memo;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			int brace = part.indexOf("={");
			if (brace < 0 || !part.endsWith("}")) {
				continue;
			}
			String key = part.substring(0, brace);
			String value = part.substring(brace + 2, part.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
			} else if (key.equals("memo")) {
				memo = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
