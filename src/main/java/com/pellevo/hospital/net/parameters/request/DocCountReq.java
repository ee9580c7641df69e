/*
 * Notice count request taking one int advDocId, 0 until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class DocCountReq extends BaseReq {
	public String service = "ddyy.sys.notice.doc.count";
	public int advDocId;
}
