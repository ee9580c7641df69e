/*
 * Bill detail request for one docId and day, paged from page 1 at 15 rows per page.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 全科提成明细
 */
public class DetailReq extends BaseReq {
	public String service = "ddyy.sys.doc.bill.detail";

    public int docId; //docId
    public String day; //16-03
    public int pageNo = 1;
    public int pageSize = 15;//显示条数
}
