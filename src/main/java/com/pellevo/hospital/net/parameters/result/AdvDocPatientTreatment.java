/*
 * Read-only treatment record: id, disease text, date and up to three image URLs.
 * ActivityCassesInfo receives it as the "data" extra and treats empty image slots as absent.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;
import java.util.Date;

/**
 * Case record of a patient.
 */
public class AdvDocPatientTreatment implements Serializable {
    private int treatmentId;
    private String disease;
    private Date treatmentTime;
    private String img1;
    private String img2;
    private String img3;

    public int getTreatmentId() {
        return treatmentId;
    }

    public String getDisease() {
        return disease;
    }

    public Date getTreatmentTime() {
        return treatmentTime;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }
}
