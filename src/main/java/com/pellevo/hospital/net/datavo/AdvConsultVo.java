/*
 * Consultation record extended with one public field holding the patient's name, readable directly
 * or through its getter.
 */
package com.pellevo.hospital.net.datavo;

import com.pellevo.hospital.net.parameters.result.AdvConsult;

/**
 * Consultation with the patient's name.
 */
public class AdvConsultVo extends AdvConsult {
    public String patientName;

    public String getPatientName() {
        return patientName;
    }
}
