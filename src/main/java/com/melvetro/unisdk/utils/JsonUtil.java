/*
 * Flattens a JSON object's top-level entries into a map of strings.
 */
package com.melvetro.unisdk.utils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonUtil {

	/**
	 * Copies the object's top-level entries as strings.
	 */
	public static Map<String, String> toMap(JSONObject json) {
		Map<String, String> map = new HashMap<String, String>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			// optString turns numbers and nested objects into their JSON text, so {"a":1} maps a
			// to "1".
			map.put(key, json.optString(key));
		}
		return map;
	}
}
