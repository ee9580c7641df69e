/*
 * Article save request with public fields; articleId is a string while sysDocId is an int that is
 * 0 if not set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 添加保存文章
 */
public class ArticleAddUpdateReq extends BaseReq {
	public String service = "ddyy.sys.article.add";

	public String articleId; // 文章id
	public String articleTitle; // 标题
	public String articleContent; // 文章内容编辑器原始数据 html带标签
	public int sysDocId; // 登录的用户id
}
