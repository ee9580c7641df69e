package com.common.net.net;

import com.pellevo.hospital.net.datavo.AdvConsultVo;

import java.io.Serializable;
import java.util.List;

/**
 * The obj of a consultation list answer.
 */
public class Paginators implements Serializable {
    public List<AdvConsultVo> list;
}
