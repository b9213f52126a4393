/*
 * Parses server responses shaped as errorCode, errormsg and data. Every method throws
 * ErroeMessageException with errormsg when errorCode is non-zero. Otherwise it returns data as a
 * JSONObject, a string, a Gson-mapped bean or a list. Malformed text or a missing errorCode raises
 * JSONException. All object mapping goes through the single shared Gson instance.
 */
package com.pellemex.zuzuapp.common.utils;

import com.google.gson.Gson;
import com.pellemex.zuzuapp.common.exception.ErroeMessageException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
	public static final Gson gson = new Gson();

	/**
	 * cls must be an array class such as Foo[].class. Gson decodes the whole text as an array,
	 * which is then copied element by element into a new ArrayList.
	 */
	public static <T> List<T> parseArray(String jsonString, Class<T[]> cls) {
		T[] array = gson.fromJson(jsonString, cls);
		List<T> list = new ArrayList<T>();
		for (int i = 0; i < array.length; i++) {
			list.add(array[i]);
		}
		return list;
	}
	
	public static JSONObject parseDataObject(String jsonString)
			throws ErroeMessageException, JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		// getInt throws JSONException when errorCode is absent or not numeric.
		int errorCode = jsonObject.getInt("errorCode");
		JSONObject data = null;
		if (errorCode == 0) {
			// isNull is true both for a missing key and for a JSON null, so both cases return
			// null.
			if (!jsonObject.isNull("data")) {
				data = jsonObject.getJSONObject("data");
			}
			return data;
		}else{
			throw new ErroeMessageException(jsonObject.getString("errormsg"));
		}
	}

	public static String parseDataString(String jsonString)
			throws ErroeMessageException, JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		int errorCode = jsonObject.getInt("errorCode");
		String data = null;
		if (errorCode == 0) {
			if (!jsonObject.isNull("data")) {
				// org.json getString turns a non-string value into its text, so a numeric data of
				// 5 comes back as "5".
				data = jsonObject.getString("data");
			}
			return data;
		}else{
			throw new ErroeMessageException(jsonObject.getString("errormsg"));
		}
	}

	public static <T> List<T> parseDataList(String jsonString, Class<T> cls)
			throws ErroeMessageException, JSONException {
		List<T> data = new ArrayList<T>();
		JSONObject jsonObject = new JSONObject(jsonString);
		int errorCode = jsonObject.getInt("errorCode");
		if (errorCode == 0) {
			if (!jsonObject.isNull("data")) {
				JSONArray array = jsonObject.getJSONArray("data");
				int count = array.length();
				for (int i = 0; i < count; i++) {
					// Each element is taken as JSON text and decoded separately by Gson. A data
					// value that is not an array throws JSONException.
					data.add(gson.fromJson(array.getString(i), cls));
				}
			}
			// Absent or null data yields an empty list, never null.
			return data;
		}else{
			throw new ErroeMessageException(jsonObject.getString("errormsg"));
		}
	}
	
	public static <T> T parseDataBean(String jsonString, Class<T> cls)
			throws ErroeMessageException, JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		int errorCode = jsonObject.getInt("errorCode");
		T data = null;
		if (errorCode == 0) {
			if (!jsonObject.isNull("data")) {
				data = gson.fromJson(jsonObject.getString("data"), cls);
			}
			return data;
		}else{
			throw new ErroeMessageException(jsonObject.getString("errormsg"));
		}
	}

	/**
	 * Only checks errorCode and ignores data entirely.
	 */
	public static void checkResult(String jsonString) throws ErroeMessageException, JSONException {
		JSONObject jsonObject = new JSONObject(jsonString);
		int errorCode = jsonObject.getInt("errorCode");
		
		if (errorCode != 0) {
			throw new ErroeMessageException(jsonObject.getString("errormsg"));
		}
	}
}
