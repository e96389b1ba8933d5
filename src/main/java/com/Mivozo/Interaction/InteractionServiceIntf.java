/*
 * Contract for fetching one page of interaction items; the page index and page size are passed as
 * strings.
 */
package com.Mivozo.Interaction;

import java.util.List;

public interface InteractionServiceIntf {
    public List<InteractionModel> getMircroInterationList(String enterpriserId, String studentId,
                                                                       String pageIndex, String pageSize,String sid);
}
