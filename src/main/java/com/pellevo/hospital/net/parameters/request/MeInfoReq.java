/*
 * Doctor info request looked up by the docMobile string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class MeInfoReq extends BaseReq {
	public String service = "ddyy.book.doc.info";
	public String docMobile;
}
