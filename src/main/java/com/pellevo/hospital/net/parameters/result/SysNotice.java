/*
 * Notice with its text, time and a boxed consultation id that may be null.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;
import java.util.Date;

/**
 * Notice to the doctor.
 */
public class SysNotice implements Serializable {
    public String noticeContent;
    public Date createTime;
    public Integer advConsultId;
}
