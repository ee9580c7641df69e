/*
 * Adds the doctor's list of FeeConsulting entries to the parcelable AvdDoc record, writing the
 * list after the inherited fields and reading it back in the same order.
 */
package com.pellevo.hospital.net.datavo;

import android.os.Parcel;
import android.os.Parcelable;

import com.pellevo.hospital.bean.FeeConsulting;
import com.pellevo.hospital.net.parameters.result.AvdDoc;

import java.util.ArrayList;
import java.util.List;

public class AdvDocVo extends AvdDoc {

    public AdvDocVo() {
    }

    /**
     * The inherited fields must be read first because writeToParcel writes them first, and reading
     * docDuties before super(in) would misalign every value. The field is set to a new ArrayList
     * before readList fills it, so after unparcelling docDuties is never null.
     */
    protected AdvDocVo(Parcel in) {
        super(in);
        docDuties = new ArrayList<>();
        in.readList(docDuties, FeeConsulting.class.getClassLoader());
    }

    /**
     * Parcel lookups use the static CREATOR of the written class, and this one makes them build an
     * AdvDocVo through the Parcel constructor above.
     */
    public static final Parcelable.Creator<AdvDocVo> CREATOR = new Parcelable.Creator<AdvDocVo>() {
        @Override
        public AdvDocVo createFromParcel(Parcel in) {
            return new AdvDocVo(in);
        }

        @Override
        public AdvDocVo[] newArray(int size) {
            return new AdvDocVo[size];
        }
    };

    public List<FeeConsulting> docDuties;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(docDuties);
    }

    @Override
    public String toString() {
        return "AdvDocVo{" +
                "docDuties=" + docDuties +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0, meaning the parcelled contents include no file descriptors.
        return 0;
    }
}
