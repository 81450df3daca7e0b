/*
 * Builds preconfigured HTTP connection objects for callers, who handle any IOException themselves.
 * getConnection and postConnection open an HttpURLConnection from a URL string, apply the
 * 20-second connect timeout and log whether a proxy is in use. postConnection also prepares a
 * form-encoded POST. getHttpClient returns an Apache DefaultHttpClient that uses the same value as
 * both connect and read timeout.
 */
package com.weldanex.medicaldoctorapp.tools.loadimage;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetUtil {
	/**
	 * Milliseconds, so 20000 is 20 seconds.
	 */
	private static final int CONNECTION_TIMEOUT = 20000;

	/**
	 * HttpUrlConnection 가져오기.
	 * 
	 * @param requestUrl
	 *            요청주소
	 * @return
	 * @throws IOException
	 *             Exception 처리는 Caller에서
	 */
	public static HttpURLConnection getConnection(String requestUrl)
			throws IOException {
		HttpURLConnection connection = null;
		// A malformed string makes this throw MalformedURLException, a subclass of IOException, so
		// it reaches the caller.
		URL url = new URL(requestUrl);

		connection = (HttpURLConnection) url.openConnection();

		if (connection != null) {
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
		}
		
		if (connection.usingProxy()) {
			Logger.d("NetUtil", "Use Proxy");
		} else {
			Logger.d("NetUtil", "Don't use Proxy");		
		}

		return connection;
	}

	public static DefaultHttpClient getHttpClient(boolean isURLProtocol) {
		HttpParams httpParams = new BasicHttpParams();
		// The socket timeout also bounds each read, so a stalled response fails after 20 seconds
		// instead of blocking.
		HttpConnectionParams.setConnectionTimeout(httpParams, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, CONNECTION_TIMEOUT);
		
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParams);
		
		return httpclient;
	}
	
	/**
	 * POST용 HttpUrlConnection 가져오기.
	 * 
	 * @param requestUrl
	 *            요청주소
	 * @return
	 * @throws IOException
	 *             Exception 처리는 Caller에서
	 */
	public static HttpURLConnection postConnection(String requestUrl)
			throws IOException {
		HttpURLConnection connection = null;
		URL url = new URL(requestUrl);
		
		connection = (HttpURLConnection) url.openConnection();
		
		if (connection != null) {
			connection.setConnectTimeout(CONNECTION_TIMEOUT);
		}
		
		// These request settings must be made before the connection connects; doOutput lets the
		// caller write the form body.
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
		connection.setUseCaches(false);
		connection.setInstanceFollowRedirects(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		
		if (connection.usingProxy()) {
			Logger.d("NetUtil", "Use Proxy");
		} else {
			Logger.d("NetUtil", "Don't use Proxy");		
		}
		return connection;
	}
}
