/*
 * Feedback add request; feedbackSource is preset to the string "2", while userId starts at 0.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class FeedbackReq extends BaseReq{
	public String service = "ddyy.book.feedback.add";
	public int userId;
	public String content;
	public String contactWay;
	public String feedbackSource = "2";
}
