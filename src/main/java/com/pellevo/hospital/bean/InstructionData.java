/*
 * Carries an instruction title and text between Android components as a Parcelable. writeToParcel
 * writes the two strings, and CREATOR rebuilds an object by reading them back in the same order.
 */
package com.pellevo.hospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InstructionData implements Parcelable {

    public String instructiontitle;
    public String instructioncontnt;

    /**
     * Leaves both fields null.
     */
    public InstructionData() {
    }

    /**
     * Android looks this field up by the name CREATOR, so it must stay public and static and keep
     * that name.
     */
    public static final Creator<InstructionData> CREATOR = new Creator<InstructionData>() {
        @Override
        public InstructionData createFromParcel(Parcel in) {
            return new InstructionData(in);
        }

        @Override
        public InstructionData[] newArray(int size) {
            return new InstructionData[size];
        }
    };

    /**
     * Reads the title and then the text, matching the write order; swapping the order on either
     * side swaps the two values on the receiving end.
     */
    protected InstructionData(Parcel in) {
        this.instructiontitle = in.readString();
        this.instructioncontnt = in.readString();

    }


    public String getInstructiontitle() {
        return instructiontitle;
    }

    public void setInstructiontitle(String instructiontitle) {
        this.instructiontitle = instructiontitle;
    }

    public String getInstructioncontnt() {
        return instructioncontnt;
    }

    public void setInstructioncontnt(String instructioncontnt) {
        this.instructioncontnt = instructioncontnt;
    }


    @Override
    public String toString() {
        return "InstructionData{" +
                "instructiontitle='" + instructiontitle + '\'' +
                ", instructioncontnt='" + instructioncontnt + '\'' +
                '}';
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.instructiontitle);
        dest.writeString(this.instructioncontnt);


    }


}
