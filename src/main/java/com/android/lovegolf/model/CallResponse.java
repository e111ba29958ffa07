/*
 * Envelope for an API reply: a status code, a message, a paging block and a raw result object. The
 * typed readers all go back through JSON. getResult turns a non-String result into fastjson text,
 * and getResult(Class) and getResultList(Class) parse that text again into the requested type.
 */
package com.android.lovegolf.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 接口返回：status 状态码（200 成功），statusReson 提示，result 数据，pagingInfo 分页信息
 */
public class CallResponse {
	private int status;
	private String statusReson;
	private Object result;
	private PageInfo pagingInfo;

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getStatusReson() {
		return statusReson;
	}
	public void setStatusReson(String statusReson) {
		this.statusReson = statusReson;
	}
	public PageInfo getPagingInfo() {
		return pagingInfo;
	}
	public void setPagingInfo(PageInfo pagingInfo) {
		this.pagingInfo = pagingInfo;
	}
	public void setResult(Object result) {
		this.result = result;
	}

	/**
	 * result 的原文：字符串原样返回，对象、数组返回其json
	 */
	public String getResult() {
		if (result == null || result instanceof String) {
			// A null result passes through the cast, so getResult() returns null when there is no
			// result.
			return (String) result;
		}
		return JSON.toJSONString(result);
	}

	public <T> T getResult(Class<T> clazz) {
		if (result == null) {
			return null;
		}
		return JSON.parseObject(getResult(), clazz);
	}

	public <T> List<T> getResultList(Class<T> clazz) {
		if (result == null) {
			return null;
		}
		return JSON.parseArray(getResult(), clazz);
	}

	/**
	 * result 中名为 key 的数组
	 */
	public <T> List<T> getResultList(String key, Class<T> clazz) {
		// Works only when result was stored as a fastjson JSONObject. Any other result, or a
		// missing key, gives null.
		if (!(result instanceof JSONObject)) {
			return null;
		}
		JSONArray array = ((JSONObject) result).getJSONArray(key);
		return array == null ? null : array.toJavaList(clazz);
	}
}
