// Stand-in for the Alipay demo's result reader (part of the payment SDK that cannot be had): reads
// the key={value} fields, separated by ';', of the answer that PayTask.pay returns.
package com.alipay.sdk.pay.demo;

public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String answer) {
		if (answer == null) {
			return;
		}
		for (String field : answer.split(";")) {
			int open = field.indexOf("={");
			if (open < 0 || !field.endsWith("}")) {
				continue;
			}
			String key = field.substring(0, open);
			String value = field.substring(open + 2, field.length() - 1);
			if (key.equals("resultStatus")) {
				resultStatus = value;
			} else if (key.equals("result")) {
				result = value;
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
