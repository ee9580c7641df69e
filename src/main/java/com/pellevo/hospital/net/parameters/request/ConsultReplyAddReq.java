/*
 * Consult reply request with reply text, media fields and three image slots, all strings;
 * replierType is the only field given a starting value, 1.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 咨询回复
 */
public class ConsultReplyAddReq extends BaseReq {
	public String service = "ddyy.adv.consult.reply.add";

    public String consultId;
    public int replierType = 1;//类型（1-医生助手回复 0-用户纠正）
    public String userId;//用户id
    public String advDocId;//默认传医生id即可
    public String replyContent;//回复内容(文字)
    /**
     * Media, transMedia and mediaDuration are plain strings, left null when a reply has no audio.
     */
    public String media;//端音频,暂时不录音

    public String transMedia;//原文转text,暂无 
    public String mediaDuration;//录音长度
    public String replyImg1 ;//图片地址
    public String replyImg2 ;
    public String replyImg3 ;
}
