package com.melvetro.unisdk.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * <pre>
 * 实现map管理功能模板，使用时继承该类
 * </pre>
 */
public class DataTemplate {

	protected Map<String, String> map;

	protected Map<String, Map<String, String>> mapArray;

	public DataTemplate() {
		this.map = null;
		this.mapArray = null;
	}

	/**
	 * <pre>
	 * 创建数据结构
	 * </pre>
	 */
	protected final void createMap() {
		if (this.map == null)
			this.map = new HashMap<String, String>();
	}

	/**
	 * <pre>
	 * 创建数据组
	 * </pre>
	 *
	 * @param arrayName
	 */
	protected final void createMapArray(String arrayName) {
		if (this.mapArray == null)
			this.mapArray = new HashMap<String, Map<String, String>>();
		if (arrayName == null)
			return;
		if (!this.mapArray.containsKey(arrayName)) {
			this.mapArray.put(arrayName, new HashMap<String, String>());
		}
	}

	/**
	 * <pre>
	 * 获取数据
	 * @param key
	 * @param defData
	 * @return
	 * </pre>
	 */
	public final String getData(String key, String defData) {
		this.createMap();
		String result = null;
		try {
			result = this.map.get(key);
		} catch (Exception e) {
		}
		// An empty value is treated the same as a missing one and returns defData.
		if (TextUtils.isEmpty(result))
			result = defData;
		return result;
	}

	/**
	 * <pre>
	 * 获取数据
	 * @param tag
	 * @param key
	 * @param defData
	 * @return
	 * </pre>
	 */
	public final String getData(String tag, String key, String defData) {
		this.createMapArray(tag);
		String result = null;
		try {
			// An unknown tag makes a new empty group first, so this returns defData instead of
			// throwing.
			result = this.mapArray.get(tag).get(key);
		} catch (Exception e) {
		}
		if (TextUtils.isEmpty(result))
			result = defData;
		return result;
	}

	/**
	 * <pre>
	 * 获取数据
	 *
	 * @return
	 * </pre>
	 */
	public final Map<String, String> getMap() {
		if (this.map == null)
			this.map = new HashMap<String, String>();
		return this.map;
	}

	/**
	 * <pre>
	 * 获取一组数据
	 *
	 * @param tag
	 * @return
	 * </pre>
	 */
	public final Map<String, String> getMap(String tag) {
		// Reading a new tag creates and registers an empty group as a side effect. A null tag
		// returns null.
		this.createMapArray(tag);
		Map<String, String> result = null;
		try {
			result = this.mapArray.get(tag);
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * <pre>
	 * 获取多组数据
	 *
	 * @return
	 * </pre>
	 */
	public final Map<String, Map<String, String>> getMaps() {
		this.createMapArray(null);
		return this.mapArray;
	}

	/**
	 * <pre>
	 * 获得map中的所有值拼成字符串
	 *
	 * @return
	 * </pre>
	 */
	public final String mapToString() {
		// Every entry starts with "&", for example {a=1} gives "&a=1". The order follows HashMap
		// iteration, and a null map gives "".
		String result = "";
		try {
			Set<String> keySet = this.map.keySet();
			String value;
			for (String key : keySet) {
				value = this.map.get(key);
				result = result + "&" + key + "=" + value;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * <pre>
	 * 设置数据
	 * @param key
	 * @param value
	 * </pre>
	 */
	public final void setData(String key, String value) {
		this.createMap();
		// A null value is ignored, so a key cannot be removed through this method.
		if (value != null)
			this.map.put(key, value);
	}

	/**
	 * <pre>
	 * 设置数据
	 * @param tag
	 * @param key
	 * @param value
	 * </pre>
	 */
	public final void setData(String tag, String key, String value) {
		// With a null tag, get returns null and put throws a NullPointerException.
		this.createMapArray(tag);
		if (value != null) {
			Map<String, String> map = this.mapArray.get(tag);
			map.put(key, value);
			this.mapArray.put(tag, map);
		}
	}

	/**
	 * <pre>
	 * 批量设置数据
	 *
	 * @param map
	 * </pre>
	 */
	public final void setMap(Map<String, String> map) {
		if (map == null)
			map = new HashMap<String, String>();
		Set<String> keySet = map.keySet();
		for (String key : keySet) {
			this.setData(key, map.get(key));
		}
	}

	/**
	 * <pre>
	 * 批量设置一组数据
	 * @param map
	 * @param tag
	 * </pre>
	 */
	public final void setMap(Map<String, String> map, String tag) {
		this.createMapArray(tag);
		if (map == null || tag == null)
			return;
		// Stores the caller's map itself, replacing the whole group, so later changes to that map
		// show up here.
		this.mapArray.put(tag, map);
	}
}
