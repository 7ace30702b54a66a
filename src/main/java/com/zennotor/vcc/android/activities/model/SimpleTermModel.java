package com.zennotor.vcc.android.activities.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable model of one term: its text, obligatory and accepted flags, an index and a selected
 * flag. The Parcel constructor reads fields in exactly the order writeToParcel writes them. That
 * order is the string, two flag bytes, the int index, then the selected byte. A change to one side
 * must be mirrored on the other, or later fields are read from the wrong offsets.
 */
public class SimpleTermModel implements Parcelable {
    public static final Parcelable.Creator<SimpleTermModel> CREATOR = new Parcelable.Creator<SimpleTermModel>() {
        @Override
        public SimpleTermModel createFromParcel(Parcel source) {
            return new SimpleTermModel(source);
        }

        @Override
        public SimpleTermModel[] newArray(int size) {
            return new SimpleTermModel[size];
        }
    };
    private String Term;
    private boolean IsObligatory;
    private boolean IsAccepted;
    private int Index;
    /**
     * Like the other fields, selected is carried through the parcel.
     */
    private boolean selected;

    public SimpleTermModel() {
    }

    /**
     * Each boolean takes one byte, and any nonzero value reads as true. For example, a term with
     * index 3 that is accepted but not obligatory or selected is read as a string, then bytes 0
     * and 1, the int 3, and a final byte 0.
     */
    protected SimpleTermModel(Parcel in) {
        this.Term = in.readString();
        this.IsObligatory = in.readByte() != 0;
        this.IsAccepted = in.readByte() != 0;
        this.Index = in.readInt();
        this.selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getIndex() {
        return Index;
    }

    public boolean getIsAccepted() {
        return IsAccepted;
    }

    public boolean getIsObligatory() {
        return IsObligatory;
    }

    public String getTerm() {
        return Term;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public void setIsAccepted(boolean isAccepted) {
        IsAccepted = isAccepted;
    }

    public void setIsObligatory(boolean isObligatory) {
        IsObligatory = isObligatory;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTerm(String term) {
        Term = term;
    }

    @Override
    public String toString() {
        return "SimpleTermModel{" +
                "Term='" + Term + '\'' +
                ", IsObligatory=" + IsObligatory +
                ", IsAccepted=" + IsAccepted +
                ", Index=" + Index +
                ", selected=" + selected +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as 1 or 0 so that the reader's nonzero test restores them.
        dest.writeString(this.Term);
        dest.writeByte(this.IsObligatory ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAccepted ? (byte) 1 : (byte) 0);
        dest.writeInt(this.Index);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }
}
