/*
 * Paged notice list request by advDocId and noticeType, starting at page 1 with 20 rows.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class NoticeReq extends BaseReq {
	public String service = "ddyy.sys.notice.list";
	
    public String advDocId;
    public String noticeType;
    public int pageNo = 1;
    public int pageSize = 20;
    
}
