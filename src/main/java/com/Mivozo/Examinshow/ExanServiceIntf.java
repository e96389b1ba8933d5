/*
 * Queries the backend for exam submission data and returns it as an Examination. Both methods send
 * the same three ids as a JSON object through a SOAP call. They differ only in the remote method
 * they call, CheckExamSubmit or CheckNMQSubmit. getExanService hands out one shared instance.
 */
package com.Mivozo.Examinshow;

import android.content.Context;

import com.Utils.GsonUtils;
import com.Mivozo.utils.HttpUtilss;
import com.jg.weixue.model.Examination;

import java.util.LinkedHashMap;
import java.util.Map;

public class ExanServiceIntf implements ExamIntf {
    private static ExanServiceIntf instance;
    /**
     * Static, so every constructor call overwrites it for all instances.
     */
    private static Context mContext;

    public ExanServiceIntf (Context c){
        ExanServiceIntf.mContext = c;
    }
    /**
     * Creates the shared instance on the first call, using whatever context the latest constructor
     * call stored, which is null if none has run; later calls return the same instance.
     */
    public static ExanServiceIntf getExanService(){
        if(instance== null)
            instance = new ExanServiceIntf(mContext);
        return instance;
    }

	@Override
	public Examination getExamList(String Customerid, String sid, String resultid) {
		// Insertion order is kept, so the JSON carries customerid, sid, resultid in that order.
		Map<String, String> linkhashmap = new LinkedHashMap<String, String>();

		linkhashmap.put("customerid", Customerid);
		linkhashmap.put("sid", sid);
		linkhashmap.put("resultid", resultid);

		String value = GsonUtils.toJson(linkhashmap);
		String result = HttpUtilss.getSoap("CheckExamSubmit", "param", value);
		// A null reply, or any reply containing Error, becomes null; otherwise the reply is parsed
		// as a single Examination object.
		if (result == null || result.contains("Error")) {
			return null;
		} else {
            Examination examlist = (Examination) GsonUtils.getFromGson(result,Examination.class);
            return  examlist;
	        }

}

    @Override
    public Examination getNsq(String Customerid, String sid, String resultid) {
        Map<String, String> linkhashmap = new LinkedHashMap<String, String>();

        linkhashmap.put("customerid", Customerid);
        linkhashmap.put("sid", sid);
        linkhashmap.put("resultid", resultid);

        String value = GsonUtils.toJson(linkhashmap);
        // Sends the same request as getExamList to a different remote method.
        String result = HttpUtilss.getSoap("CheckNMQSubmit", "param", value);
        if (result == null || result.contains("Error")) {
            return null;
        } else {
            Examination nsq= (Examination) GsonUtils
                    .getFromGson(result, Examination.class);
            return nsq;
        }
    }
}
