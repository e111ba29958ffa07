// Stand-in for the Baidu navigation SDK's key verification listener (no navigation call here takes one).
package com.baidu.navisdk.util.verify;

public interface BNKeyVerifyListener {
	void onVerifySucc();

	void onVerifyFailed(int what, String msg);
}
