/*
 * First and second level department list request with no parameters beyond its service string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 二级科室划分
 */
public class SearchMentReq extends BaseReq {
public String service = "ddyy.book.dept.gb.first.second.list";
}
