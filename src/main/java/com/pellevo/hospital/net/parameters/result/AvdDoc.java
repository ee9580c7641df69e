/*
 * Holds a doctor record with payment, income and bank fields, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR calls that constructor when a parcel is
 * unpacked. Dates travel as epoch milliseconds, and BigDecimals travel as serialized objects.
 */
package com.pellevo.hospital.net.parameters.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.Date;

public class AvdDoc  implements Parcelable {

    public Integer advDocId;

    public Boolean isPay;

    public BigDecimal payPrice;

    public Integer consultCount;

    public BigDecimal income;

    public String bankName;

    public String bankCardNo;

    public Boolean enable;

    public Integer creator;

    public Date createTime;

    public Integer modifier;

    public Date modifyTime;

    public Integer showIndex;

    public String isHot;
    /**
     * Writes fourteen values in field order. Boxed fields go through writeValue, which tags the
     * type and allows null. The constructor must read in this exact sequence, or every later field
     * is read from the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.advDocId);
        dest.writeValue(this.isPay);
        dest.writeSerializable(this.payPrice);
        dest.writeValue(this.consultCount);
        dest.writeSerializable(this.income);
        dest.writeString(this.bankName);
        dest.writeString(this.bankCardNo);
        dest.writeValue(this.enable);
        dest.writeValue(this.creator);
        // A null Date is written as -1, and on read -1 turns back into null, so a Date of exactly
        // -1 ms (one ms before the epoch) would also come back as null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeValue(this.modifier);
        dest.writeLong(this.modifyTime != null ? this.modifyTime.getTime() : -1);
        dest.writeValue(this.showIndex);
        dest.writeString(this.isHot);
    }

    public AvdDoc() {
    }

    /**
     * Rebuilds the object by reading in the order writeToParcel wrote; adding a field means
     * inserting its read and its write at matching positions.
     */
    protected AvdDoc(Parcel in) {
        this.advDocId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isPay = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.payPrice = (BigDecimal) in.readSerializable();
        this.consultCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.income = (BigDecimal) in.readSerializable();
        this.bankName = in.readString();
        this.bankCardNo = in.readString();
        this.enable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.creator = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.modifier = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpModifyTime = in.readLong();
        this.modifyTime = tmpModifyTime == -1 ? null : new Date(tmpModifyTime);
        this.showIndex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isHot = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to unpack an AvdDoc, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<AvdDoc> CREATOR = new Parcelable.Creator<AvdDoc>() {
        @Override
        public AvdDoc createFromParcel(Parcel in) {
            return new AvdDoc(in);
        }

        @Override
        public AvdDoc[] newArray(int size) {
            return new AvdDoc[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AvdDoc{" +
                "advDocId=" + advDocId +
                ", isPay=" + isPay +
                ", payPrice=" + payPrice +
                ", consultCount=" + consultCount +
                ", income=" + income +
                ", bankName='" + bankName + '\'' +
                ", bankCardNo='" + bankCardNo + '\'' +
                ", enable=" + enable +
                ", creator=" + creator +
                ", createTime=" + createTime +
                ", modifier=" + modifier +
                ", modifyTime=" + modifyTime +
                ", showIndex=" + showIndex +
                ", isHot='" + isHot + '\'' +
                '}';
    }
}
