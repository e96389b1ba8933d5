/*
 * Networking helpers for the app. They offer a shared cached thread pool for background tasks, a
 * connectivity check, SOAP 1.1 calls to a WCF service, GET requests with a URL-encoded query
 * string, and form POSTs to the same service URL. Each request method builds a new HttpClient and
 * shuts down its connection manager in finally, so connections do not outlive the call. A non-200
 * status or a caught exception makes the request methods return null. A static block turns off
 * HTTP keep-alive for the process, and expires turns a remaining-seconds string into an absolute
 * time in milliseconds.
 */
package com.Mivozo.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HttpUtil {

	/**
	 * A cached pool starts threads on demand and reuses idle ones, so tasks passed to execute run
	 * concurrently with no fixed limit.
	 */
	private static ExecutorService executor = Executors.newCachedThreadPool();

	static {
		// 当需要频繁访问相同host时候，最好设定keepAlive以便利用连接池
		System.setProperty("http.keepAlive", "false"); // 不使用Keep-Alive，使HTTP连接不持久化
	}

	public static void execute(Runnable task) {
		executor.execute(task);
	}

	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
						Context.CONNECTIVITY_SERVICE);

		// 获取当前活动的网络
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// No active network yields false instead of a null dereference.
		return info != null ? info.isAvailable() : false;
	}

	// ======================== http 请求关键部分============================//

	// 服务命名空间
    private static final String WCFNAMESPACE = "Nop.Plugin.Misc.WebServices";
    // 方法链接地址
    private static final String WCFURL = "http://service.example/Plugins/Misc.WebServices/Remote/NopService.svc";
	

    public static String getSoap(String methodname, String paramname,
			String param) {
		// For example, methodname "Login" gives the action
		// "Nop.Plugin.Misc.WebServices/INopService/Login".
		String soap_action = WCFNAMESPACE + "/INopService/"+ methodname;
		
		SoapObject request = new SoapObject(WCFNAMESPACE, methodname);
		

		
		// At most one parameter is sent; a null or empty paramname sends the call with no
		// parameters.
		if (!TextUtils.isEmpty(paramname)) {
			request.addProperty(paramname, param);
		}
		
		// The transport timeout is 200000 ms, that is 200 seconds.
		HttpTransportSE httpTransportSE = new HttpTransportSE(WCFURL,200000);
		
		
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);

		envelope.bodyOut = request;
		String response = null;

		// dotNet switches ksoap2 to the encoding that .NET services use.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		// 发送请求
		SoapObject object = null;
		try {
			httpTransportSE.call(soap_action, envelope);
			object = (SoapObject) envelope.bodyIn;
			if (object != null) {
				// Only the first property of the response body is returned, as a string; a null
				// body leaves response null.
				response = object.getProperty(0).toString();
			}
			Log.e("---result---",  "---"+ response  );			
			return response;
		} catch (SocketTimeoutException e) {
			System.out.println("---"+e);
		} catch (IOException e) {
			 System.out.println("---"+e);
		} catch (XmlPullParserException e) {
			 System.out.println("---"+e);
		} catch (Exception e) {
			// When ksoap2 has parsed a fault into bodyIn, it is logged before the general
			// exception.
			SoapFault soapFault = envelope.bodyIn instanceof SoapFault ? (SoapFault) envelope.bodyIn : null;
			if (soapFault != null) {
				Log.e("---soapfault", " " + soapFault.toString());
			}
			Log.e("----exception log", e.toString());
			e.printStackTrace();
		}
		// Every caught failure ends here with null, which callers cannot tell apart from an empty
		// body.
		return null;
	}

	/**
	 * @desc get方式--url和params自动拼接
	 * @param params 存放所有参数
	 * @param url 请求路径
	 * @return 返回响应内容
	 */
	public static String getRequest(Map<String, String> params, String url)  {
		HttpClient httpClient = null;
		try {
			StringBuilder surl = new StringBuilder(); // 拼结请求参数
			surl.append(url);
			// A non-null but empty map still appends "?", giving "url?"; a pair a="x y" becomes
			// "url?a=x+y".
			if (params != null) {
				surl.append("?");
				Set<Map.Entry<String, String>> entry = params.entrySet();
				for (Iterator<Entry<String, String>> it = entry.iterator(); it.hasNext();) {
					Map.Entry<String, String> e = (Map.Entry<String, String>) it.next();
					surl.append(URLEncoder.encode(e.getKey(), "UTF-8"))
							.append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
					// The '&' goes only between pairs, never after the last one.
					if (it.hasNext()) {
						surl.append('&');
					}
				}
			}

			httpClient = createClient();
			HttpGet  httpGet = new HttpGet(surl.toString());
			Log.e("test", "url--->"+surl.toString());
			HttpResponse response = httpClient.execute(httpGet);
			int res = response.getStatusLine().getStatusCode();
			if (res == 200) {
				String result;
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				// Lines are joined with no separator, so the line breaks in the body are dropped.
				for (String s = reader.readLine(); s != null; s = reader.readLine()) {
					builder.append(s);
				}
				result = builder.toString();
				Log.e("test", "result--->"+result);
				return result;
			}else {
				Log.e("test", "res--->"+res);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("test", ""+e.getMessage());
		} finally {
			if (httpClient != null) {
				// Shutting down releases this client's connections, because each call owns its own
				// client.
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}
	
	/**
	 * @desc get方式--url和params自动拼接
	 * @param url 请求路径
	 * @param params 存放所有参数
	 * @return 返回响应内容
	 */
	public static String getRequest(String url, Map<String, String> params) {
		// Same query building as the other overload, but the client is built straight from timeout
		// params instead of createClient, and non-200 statuses return null without logging.
		DefaultHttpClient httpClient = null;
		try {
			StringBuilder surl = new StringBuilder(); // 拼结请求参数
			surl.append(url);
			if (params != null) {
				surl.append("?");
				Set<Map.Entry<String, String>> entry = params.entrySet();
				for (Iterator<Entry<String, String>> it = entry.iterator(); it
						.hasNext();) {
					Map.Entry<String, String> e = (Map.Entry<String, String>) it
							.next();
					surl.append(URLEncoder.encode(e.getKey(), "UTF-8"))
							.append('=')
							.append(URLEncoder.encode(e.getValue(), "UTF-8"));
					if (it.hasNext()) {
						surl.append('&');
					}
				}
			}
			
			String result = null;
			BasicHttpParams httpParams = new BasicHttpParams();
			// Connect timeout is 200000 ms (200 s) and socket read timeout is 20000 ms (20 s), the
			// same values createClient uses.
			HttpConnectionParams.setConnectionTimeout(httpParams, 200000);// 连接超时  
			HttpConnectionParams.setSoTimeout(httpParams, 20000); // 请求超时  
			
			httpClient = new DefaultHttpClient(httpParams);
			HttpGet httpGet = new HttpGet(surl.toString());
			HttpResponse response = httpClient.execute(httpGet);
			int res = response.getStatusLine().getStatusCode();
			
			if (res == HttpStatus.SC_OK) {
				String  result_get;
				StringBuilder builder = new StringBuilder();
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				for (String s = reader.readLine(); s != null; s = reader.readLine()) {
					builder.append(s);
				}
				result_get = builder.toString();
				 result = result_get ;
			}
			
			return result;

		} catch (Exception e) {
			e.printStackTrace();
			Log.e("test", ""+e.getMessage());
		} finally {
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		return null;
	}
	
	/**
	 * @desc post方式请求
	 * @param params 存放所有参数
	 * @return 返回响应内容
	 */
	public static String postRequest(List<BasicNameValuePair> params){
		HttpClient httpClient = null;
		
		try{
			
			
			httpClient = createClient();
			HttpPost httpPost = new HttpPost(WCFURL);
			// Parameters are sent as a UTF-8 form-encoded body to WCFURL; any exception or non-200
			// status falls through to null.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			httpPost.setEntity(entity);
			
			HttpResponse response = httpClient.execute(httpPost);
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode == 200){ //接口调用成功
		         String str1 = EntityUtils.toString(response.getEntity());
				return str1;
		}
		}catch(Exception ex){
		}finally{
			if (httpClient != null) {
				httpClient.getConnectionManager().shutdown();
			}
		}
		
		return null;
	}

	/**
	 * 计算过期时间
	 * 
	 * @param expiredTime 剩余秒数
	 * @return 过期时刻（毫秒）
	 */
	public static long expires(String expiredTime) {
		// For example, "3600" gives now plus 3600000 ms; a non-numeric string throws
		// NumberFormatException from Long.valueOf.
		return Long.valueOf(expiredTime) * 1000 + System.currentTimeMillis();
	}
	
	private static HttpClient createClient() {
		HttpClient httpClient ;
		  
			try {  
				
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory(); 
			// Uses the platform's default SSL socket factory with the browser-compatible hostname
			// verifier for https on port 443.
			sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER); 
			SchemeRegistry registry = new SchemeRegistry(); 
			registry. register(new Scheme( "http" , PlainSocketFactory. getSocketFactory(), 80 )); 
			registry. register(new Scheme( "https" , sf, 443)); 
			HttpParams params = new BasicHttpParams(); 
			 HttpProtocolParams.setVersion(params, HttpVersion. HTTP_1_1); 
			 HttpProtocolParams.setContentCharset(params, HTTP. UTF_8); 
			 HttpConnectionParams.setConnectionTimeout(params, 200000); // 连接超时  
			 HttpConnectionParams.setSoTimeout(params, 20000); // 请求超时  
			 // A thread-safe connection manager lets the client serve several threads, though each
			 // request builds its own client.
			 ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry); 
			 
			 httpClient= new DefaultHttpClient(ccm, params); 
			} catch (Exception e) {  
			
				// If setup throws, a plain DefaultHttpClient is used, without the timeouts and
				// UTF-8 charset set above.
				httpClient = new DefaultHttpClient();  
			}  
			return httpClient;  


	}

}
