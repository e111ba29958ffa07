// Stand-in for the Alipay demo's PayResult: splits the answer of PayTask.pay(),
// "resultStatus={..};memo={..};result={..}", into its parts.
package com.alipay.sdk.pay.demo;

public class PayResult {
	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			int eq = part.indexOf("={");
			if (eq < 0 || !part.endsWith("}")) {
				continue;
			}
			String value = part.substring(eq + 2, part.length() - 1);
			String key = part.substring(0, eq);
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
