/*
 * Holds a doctor profile: its own ids, a hospital id, platform hospital and doctor id strings,
 * name, sex, title, degree, resume, description, good-at text, avatar, a count, an enabled flag, a
 * creation time and a display index. As a Parcelable, writeToParcel writes sixteen values in a
 * fixed order, the Parcel constructor reads them back in that order, and CREATOR calls the
 * constructor when Android unpacks one.
 */
package com.pellevo.hospital.net.parameters.result;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class BookDoc  implements Parcelable {

    public Integer bookDocId;

    public Integer bookHosId;

    public String platHosId;

    public String platDocId;

    public String docName;

    public String docSex;

    public String docTitle;

    public String docDegree;

    public String docResume;

    public String docDescription;

    public String docGoodat;

    public String docAvatar;

    public Integer docBookCount;

    public Boolean enable;

    public Date createTime;

    public Integer showIndex;

    /**
     * Integer and Boolean fields use writeValue so that null survives the trip; the ten String
     * fields use writeString, which also keeps null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.bookDocId);
        dest.writeValue(this.bookHosId);
        dest.writeString(this.platHosId);
        dest.writeString(this.platDocId);
        dest.writeString(this.docName);
        dest.writeString(this.docSex);
        dest.writeString(this.docTitle);
        dest.writeString(this.docDegree);
        dest.writeString(this.docResume);
        dest.writeString(this.docDescription);
        dest.writeString(this.docGoodat);
        dest.writeString(this.docAvatar);
        dest.writeValue(this.docBookCount);
        dest.writeValue(this.enable);
        // createTime is sent as epoch milliseconds with -1 standing for null, so a Date set to
        // exactly -1 ms would be read back as null.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeValue(this.showIndex);
    }

    public BookDoc() {
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; moving one line on either side
     * shifts every later field onto the wrong data.
     */
    protected BookDoc(Parcel in) {
        this.bookDocId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bookHosId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.platHosId = in.readString();
        this.platDocId = in.readString();
        this.docName = in.readString();
        this.docSex = in.readString();
        this.docTitle = in.readString();
        this.docDegree = in.readString();
        this.docResume = in.readString();
        this.docDescription = in.readString();
        this.docGoodat = in.readString();
        this.docAvatar = in.readString();
        this.docBookCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.enable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Mirrors the -1 marker used when writing: -1 gives null, and any other value, such as 0,
        // gives a Date, here new Date(0), the epoch itself.
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.showIndex = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Android finds this CREATOR by name to rebuild BookDoc objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<BookDoc> CREATOR = new Parcelable.Creator<BookDoc>() {
        @Override
        public BookDoc createFromParcel(Parcel source) {
            return new BookDoc(source);
        }

        @Override
        public BookDoc[] newArray(int size) {
            return new BookDoc[size];
        }
    };

    @Override
    public String toString() {
        return "BookDoc{" +
                "bookDocId=" + bookDocId +
                ", bookHosId=" + bookHosId +
                ", platHosId='" + platHosId + '\'' +
                ", platDocId='" + platDocId + '\'' +
                ", docName='" + docName + '\'' +
                ", docSex='" + docSex + '\'' +
                ", docTitle='" + docTitle + '\'' +
                ", docDegree='" + docDegree + '\'' +
                ", docResume='" + docResume + '\'' +
                ", docDescription='" + docDescription + '\'' +
                ", docGoodat='" + docGoodat + '\'' +
                ", docAvatar='" + docAvatar + '\'' +
                ", docBookCount=" + docBookCount +
                ", enable=" + enable +
                ", createTime=" + createTime +
                ", showIndex=" + showIndex +
                '}';
    }

    /**
     * 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
