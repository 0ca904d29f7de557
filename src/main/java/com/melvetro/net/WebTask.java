/*
 * Sends one form-encoded POST in the background and hands the outcome to a WebTaskListener on the
 * UI thread. A caller builds the task with an id, fills the body through addPart, then calls
 * execute with the URL. doInBackground checks connectivity, posts through the shared client, and
 * returns the body only for a non-empty 200 response. Every other path returns null and may leave
 * a code in mErr. onPostExecute passes the result and mErr on with the task id, turning a null
 * result into a JSON error object with ret -1.
 */
package com.melvetro.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;

import com.melvetro.unisdk.utils.UniSdkLog;
import com.melvetro.unisdk.utils.UniSdkStaticContent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class WebTask extends AsyncTask<String, Void, String> {
	
	private static final String ENCODE = "UTF-8";
	public static final int HTTP_TIME_OUT = -3322;
	public static final int NET_STATUS_OFF = -3321;
	/**
	 * Error code for a 200 response whose entity is missing or reads as an empty string.
	 */
	public static final int ENTITY_EMPTY = 102;

	private final String TAG = "WebTask";
	private Context mCntx;
	private String mUrl;
	private int mTaskId;
	private WebTaskListener mListener;
	private List<NameValuePair> urlParams;
	/**
	 * Error code sent with the result. It is reset to 0 at the start of each doInBackground and
	 * set only by the network check, the empty-entity cases or a timeout.
	 */
	private int mErr;

	public WebTask(Context cntx, WebTaskListener listener, int taskId) {
		mCntx = cntx;
		mUrl = null;
		mTaskId = taskId;
		mErr = 0;
		mListener = listener;
	}

	/**
	 * Rebuilds urlParams from the map and must run before execute, since the POST body is encoded
	 * from that list. It adds uniVer into the caller's own map, and null or empty values are sent
	 * as empty strings. For a null or empty map it returns false and leaves urlParams as it was.
	 */
	public boolean addPart(Map<String, String> params)
			throws UnsupportedEncodingException {
		if (params == null || params.size() <= 0) {
			return false;
		}

		urlParams = new LinkedList<NameValuePair>();

		params.put("uniVer",UniSdkStaticContent.UNI_VERSION);

		for (String key : params.keySet()) {
			String value = params.get(key);
			UniSdkLog.i(TAG, key + " == " + value);
			if (value != null && !value.equals("")) {
				urlParams.add(new BasicNameValuePair(key, value));
			} else {
				urlParams.add(new BasicNameValuePair(key, ""));
			}
		}

		UniSdkLog.v(TAG, "urlParams.size == " + urlParams.size());
		return true;
	}

	@Override
	protected void onPreExecute() {
	}

	/**
	 * Returns true only when an active network exists and reports itself available, and sets mErr
	 * to the network-down code otherwise. If the lookup throws, it returns false with mErr
	 * untouched.
	 */
	protected boolean checkNetWork() {
		boolean isNetOn = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) mCntx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netinfo = manager.getActiveNetworkInfo();
			if (netinfo != null) {
				isNetOn = netinfo.isAvailable();
			} else {
				isNetOn = false;
			}			
			if (!isNetOn) {
				//no network
				mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_DOWN;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetOn;
	}

	@Override
	protected String doInBackground(String... args) {
		UniSdkLog.i(TAG, "doInBackGround.............");
		UniSdkLog.v(TAG, args[0]);
		
		mUrl = args[0];
		String resstring = null;
		mErr = 0;
		if(!checkNetWork()){
			UniSdkLog.i(TAG, "network Unavailable");
			return resstring;
		}
		try {
			HttpClient httpClient = SingleHttpClient.getHttpClient();
			// The client is shared, and its timeout params are changed on it right before execute,
			// so the lock keeps tasks from interleaving on it.
			synchronized (httpClient) {
				UniSdkLog.i(TAG, "url = " + mUrl);
				final HttpPost post = new HttpPost(new URI(mUrl));
				post.setEntity(new UrlEncodedFormEntity(this.urlParams, HTTP.UTF_8));
				
				final HttpParams httpParams = httpClient.getParams();
				// 15000 ms for both read and connect; either timeout ends in the catch blocks
				// below with the timeout code.
				httpParams.setIntParameter(
						CoreConnectionPNames.SO_TIMEOUT, 15000);
				httpParams.setIntParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
				
				HttpResponse response = httpClient.execute(post);
				if( response.getStatusLine().getStatusCode()==HttpStatus.SC_OK){
					UniSdkLog.v(TAG,"webtask success");
					HttpEntity entity = response.getEntity(); 
					if(null!=entity){
						String entityString=EntityUtils.toString(entity,ENCODE);
						if(entityString != null && !"".equals(entityString))
							return entityString;
						else {
							mErr = ENTITY_EMPTY;
						} 
					}else{
						mErr = ENTITY_EMPTY;
					}
					
				}else{
					// A non-200 body is only logged, so the task returns null with mErr still 0.
					HttpEntity entity = response.getEntity(); 
					if(null!=entity){
						String entityString=EntityUtils.toString(entity,ENCODE);
						
						UniSdkLog.i(TAG, entityString);
					}
				}
					
				// Reached only when no body is returned; aborting the request lets its connection
				// go.
				post.abort();
			}
		}  catch (URISyntaxException ex) {
			// Errors other than timeouts are only printed, so the listener gets the fallback JSON
			// with mErr 0.
			ex.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_TIMEOUT;
		} catch (SocketTimeoutException e) {
			mErr = UniSdkStaticContent.UNI_CODE_ERROR_NETWORK_TIMEOUT;
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		} finally{
			UniSdkLog.i(TAG, "web task finally log out....");
		}
		return resstring;
	}

	@Override
	protected void onPostExecute(String result) {
		UniSdkLog.i(TAG, "onPostExecute................");

		// A null result becomes JSON with ret -1 and a retry message, so the listener gets
		// parseable text. If building it throws, null is passed on.
		if (result == null) {
			UniSdkLog.i(TAG, "webtask.result == null");
			
			JSONObject retObj = new JSONObject();
			try {
				retObj.put("ret", -1);
				retObj.put("msg", "网络异常,请重试！");
			
				result = retObj.toString();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} 
		
		
		// mListener must be non-null by now, set in the constructor or through setListener.
		mListener.onWebTaskFinish(mTaskId, result, mErr);
	}

	public void setListener(WebTaskListener listener) {
		mListener = listener;
	}
}
