/*
 * Notice delete request with public advDocId and noticeType strings, null until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AdvisoryNoticeCleanReq extends BaseReq {

	public String service = "ddyy.sys.notice.delete";
	public String advDocId;
	public String noticeType;
}
