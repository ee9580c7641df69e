/*
 * Article detail request whose only parameter is the public articleId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 文章详情
 */
public class ArticleDetailReq extends BaseReq {
	 public String service = "ddyy.sys.article.detail";  
	
     public String articleId;     //文章id
}
