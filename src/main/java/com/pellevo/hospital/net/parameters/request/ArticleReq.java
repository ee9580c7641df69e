/*
 * Paged article list request that defaults to page 1 with 10 items per page.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 文章列表
 */
public class ArticleReq extends BaseReq {
	public String service = "ddyy.sys.article.list";  //文章列表接口
	
    public int sysDocId;
    public int pageNo = 1;
    public int pageSize = 10;
}
