package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Income line. incomeSource: 1 reward, 2 paid consultation, 3 article tip, 4 withdrawal, 5 refund.
 */
public class SysDocIncome implements Serializable {
    public BigDecimal amount;
    public String incomeSource;
    public String billStatus;
    public Date createTime;
}
