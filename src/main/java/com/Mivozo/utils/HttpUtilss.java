package com.Mivozo.utils;

import android.text.TextUtils;
import android.util.Log;

import com.Utils.AllUrl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 试卷服务（考试、问卷、报表、游戏）的SOAP请求，与HttpUtil相同，地址为AllUrl.Report
 */
public class HttpUtilss {

	private static ExecutorService executor = Executors.newCachedThreadPool();

	// 服务命名空间
	private static final String WCFNAMESPACE = "Nop.Plugin.Misc.WebServices";

	public static void execute(Runnable task) {
		executor.execute(task);
	}

	public static String getSoap(String methodname, String paramname, String param) {
		String soap_action = WCFNAMESPACE + "/INopPapersService/" + methodname;
		SoapObject request = new SoapObject(WCFNAMESPACE, methodname);
		if (!TextUtils.isEmpty(paramname)) {
			request.addProperty(paramname, param);
		}
		HttpTransportSE httpTransportSE = new HttpTransportSE(AllUrl.Report, 200000);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		try {
			httpTransportSE.call(soap_action, envelope);
			SoapObject object = (SoapObject) envelope.bodyIn;
			if (object != null) {
				return object.getProperty(0).toString();
			}
		} catch (Exception e) {
			Log.e("----exception log", e.toString());
		}
		return null;
	}
}
