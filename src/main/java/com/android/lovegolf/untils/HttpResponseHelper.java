/*
 * Turns an HTTP result into a CallResponse and reacts to failures. The body is parsed with
 * fastjson only for 2xx codes; otherwise the result is null. Either way the callback, by default
 * the shared static defaultCallback, receives the url, the parsed object and the status.
 * ResponseCallback shows a short toast for transport errors and for non-200 statuses in the body.
 * For status 401 or 402 it also opens the login screen and finishes the other activities.
 */
package com.android.lovegolf.untils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.lovegolf.base.ActivityStack;
import com.android.lovegolf.base.LoveGolfApplication;
import com.android.lovegolf.model.CallResponse;
import com.android.lovegolf.ui.LoginActivity;
import com.androidquery.callback.AjaxStatus;

/**
 * HTTP响应助手
 */
public class HttpResponseHelper {

	/**
	 * 默认的响应回调，用于处理一些统一的结果
	 */
	public static ResponseCallback defaultCallback = null;

	/**
	 * 将返回的json形式字符串解析为CallResponse对象
	 */
	public static CallResponse parseResponse(String url, String json,
			AjaxStatus status) {
		// Uses whatever defaultCallback holds at call time; while it is null nothing reacts, and
		// only the parsed object is returned.
		return parseResponseWithCallback(url, json, status, defaultCallback);
	}

	/**
	 * 将返回的json形式字符串解析为CallResponse对象
	 */
	public static CallResponse parseResponseWithCallback(String url,
			String json, AjaxStatus status, ResponseCallback callback) {
		CallResponse response = null;

		// Any code outside 200 to 299, including the negative AjaxStatus error codes, leaves
		// response null, so callbacks must accept a null response.
		if (status.getCode() >= 200 && status.getCode() < 300) {
			response = JSON.parseObject(json, CallResponse.class);
		}

		if (callback != null) {
			callback.handleResponse(url, response, status);
		}

		return response;
	}

	/**
	 * 去除字符串中的空格
	 */
	public static String stripSpaces(String json) {
		// Removes only the space character; tabs and newlines stay.
		return json.replace(" ", "");
	}

	/**
	 * 响应回调对象
	 */
	public static class ResponseCallback {

		protected Context context;

		public ResponseCallback(Context context) {
			this.context = context;
		}

		/**
		 * 根据接收到的数据进行处理
		 */
		public void handleResponse(String url, CallResponse response,
				AjaxStatus status) {
			switch (status.getCode()) {
			case AjaxStatus.NETWORK_ERROR:
				Intent myIntent = new Intent(
						"com.android.lovegolf.action.NETWORK_ERROR");
				// No break follows, so a network error sends the broadcast and then also shows the
				// toast of the next two cases.
				LoveGolfApplication.getInstance().sendBroadcast(myIntent);

			case AjaxStatus.TRANSFORM_ERROR:
			case AjaxStatus.AUTH_ERROR:
				Toast.makeText(this.context,
						getErrorMessage(url, response, status),
						Toast.LENGTH_SHORT).show();
				break;
			default:
				// The transport code is none of the three errors here, so the status field inside
				// the body decides what happens.
				if (null != response) {
					switch (response.getStatus()) {
					case 200:
						break;

					case 401:
						Toast.makeText(this.context,
								getErrorMessage(url, response, status),
								Toast.LENGTH_SHORT).show();
						// NEW_TASK lets this start from a non-activity context, and CLEAR_TOP
						// closes activities above an existing login screen; every other tracked
						// activity is then finished.
						Intent gotoIntent = new Intent(context,
								LoginActivity.class);
						gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						gotoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(gotoIntent);
						ActivityStack.getInstance().finishActivitiesExcept(
								LoginActivity.class);
						break;
					// Handled exactly like 401.
					case 402:
						Toast.makeText(this.context,
								getErrorMessage(url, response, status),
								Toast.LENGTH_SHORT).show();
						gotoIntent = new Intent(context, LoginActivity.class);
						gotoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						gotoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(gotoIntent);
						ActivityStack.getInstance().finishActivitiesExcept(
								LoginActivity.class);
						break;
					default:
						Toast.makeText(this.context,
								getErrorMessage(url, response, status),
								Toast.LENGTH_SHORT).show();
					}
				} else if (status.getCode() < 200
						|| status.getCode() >= 300) {
					Toast.makeText(this.context,
							getErrorMessage(url, response, status),
							Toast.LENGTH_SHORT).show();
				}
			}
		}

		private String getErrorMessage(String url, CallResponse response,
				AjaxStatus status) {
			// The message stays empty for body status 200 and for 2xx codes without a parsed
			// object.
			String message = "";
			switch (status.getCode()) {
			case AjaxStatus.TRANSFORM_ERROR:
			case AjaxStatus.AUTH_ERROR:
			case AjaxStatus.NETWORK_ERROR:
				// One fixed text covers all three transport errors.
				message = "\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";
				break;
			default:
				if (null != response) {
					switch (response.getStatus()) {
					// Both -1 and every other non-200 status show the reason text sent by the
					// server.
					case -1:
						message = response.getStatusReson();
						break;
					case 200:
						break;
					default:
						message = response.getStatusReson();
					}
				} else if (status.getCode() < 200
						|| status.getCode() >= 300) {
					message = "\u7f51\u7edc\u8bbf\u95ee\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
				}
			}
			return message;
		}
	}

}
