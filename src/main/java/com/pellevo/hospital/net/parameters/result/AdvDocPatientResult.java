package com.pellevo.hospital.net.parameters.result;

import com.common.net.net.BaseResult;

import java.util.List;

/**
 * Holds the patient list in the private field advDocPatientVo, which has no getter or setter in
 * this class.
 */
public class AdvDocPatientResult extends BaseResult {
    private List<AdvDocPatient> advDocPatientVo;

}
