/*
 * Holds one lazily created shared instance, which is built under a class lock after two null
 * checks on a volatile field.
 */
package com.pellevo.hospital.bean.eventbusbean;

public class EvPatient {
    private static volatile EvPatient singleton= null;

    private EvPatient() {
    }

    public static EvPatient getSingleton() {
        if (singleton == null) {
            synchronized (EvPatient.class) {
                if (singleton == null) {
                    singleton = new EvPatient();
                }
            }
        }
        return singleton;
    }

}
