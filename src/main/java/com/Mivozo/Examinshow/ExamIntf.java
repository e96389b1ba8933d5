/*
 * Contract for fetching an Examination by customer id, session id and result id, in two variants.
 */
package com.Mivozo.Examinshow;

import com.jg.weixue.model.Examination;

public interface ExamIntf {

	public Examination getExamList(String Customerid, String sid, String resultid);

    public Examination getNsq(String Customerid, String sid, String resultid);
}
