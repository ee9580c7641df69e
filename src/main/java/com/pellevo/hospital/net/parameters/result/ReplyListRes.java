/*
 * Carries a list of consult replies together with an AdvConsultVo in obj, on top of BaseResult. It
 * is Serializable, which only works at runtime if the list, its elements and obj are serializable
 * too.
 */
package com.pellevo.hospital.net.parameters.result;

import com.common.net.net.BaseResult;
import com.pellevo.hospital.net.datavo.AdvConsultVo;

import java.io.Serializable;
import java.util.List;

public class ReplyListRes extends BaseResult implements Serializable {

    public List<AdvConsultReply> consultReplyList;

    public AdvConsultVo obj;

    public List<AdvConsultReply> getConsultReplyList() {
        return consultReplyList;
    }

    public void setConsultReplyList(List<AdvConsultReply> consultReplyList) {
        this.consultReplyList = consultReplyList;
    }

    public AdvConsultVo getObj() {
        return obj;
    }

    public void setObj(AdvConsultVo obj) {
        this.obj = obj;
    }

    /**
     * Builds the text from the list's and obj's own toString; either field may be null and then
     * prints as null.
     */
    @Override
    public String toString() {
        return "ReplyListRes{" +
                "consultReplyList=" + consultReplyList +
                ", obj=" + obj +
                '}';
    }
}
