/*
 * Fetches one page of interaction items for a user from the SOAP backend. getMircroInterationList
 * packs the enterprise, customer, page and session values into an ordered JSON object and calls
 * the GetGameList method. It then parses the reply into a list with the help of
 * InteractionListToken. getMicroInteraService hands out a single shared instance.
 */
package com.Mivozo.Interaction;

import android.content.Context;

import com.Utils.GsonUtils;
import com.Mivozo.utils.HttpUtilss;

import java.util.LinkedHashMap;
import java.util.List;

public class InteractionServiceImpl implements InteractionServiceIntf {
    private static InteractionServiceImpl instance;
    private static Context mContext;

    public InteractionServiceImpl(Context c) {
        InteractionServiceImpl.mContext = c;
    }

    /**
     * Creates the instance on the first call with the context stored by the latest constructor
     * call, which is null if none has run.
     */
    public static InteractionServiceImpl getMicroInteraService() {
        if (instance == null)
            instance = new InteractionServiceImpl(mContext);
        return instance;
    }
    @Override
    public List<InteractionModel> getMircroInterationList(String enterpriserId, String userId,
                                                                       String pageIndex, String pageSize,String sid) {
        LinkedHashMap<String, String> linkhashmap = new LinkedHashMap<String, String>();
        linkhashmap.put("enterpriseid", enterpriserId);
        // The userId argument is sent under the customerid key.
        linkhashmap.put("customerid", userId);
        linkhashmap.put("pageindex", pageIndex);
        linkhashmap.put("sid", sid);
        linkhashmap.put("pagesize", pageSize);

        String param = GsonUtils.toJson(linkhashmap);
        String result = HttpUtilss.getSoap("GetGameList","param",param);

        // A null reply, or one containing Error, returns null, which InteractionLoadTask reports
        // as a failed load.
        if (result == null || result.contains("Error")) {
            return null;
        } else {
            List<InteractionModel> arrayList = (List<InteractionModel>) GsonUtils.getListFromGson(result, new InteractionListToken(this).getType());
            return arrayList;
        }
    }
}
