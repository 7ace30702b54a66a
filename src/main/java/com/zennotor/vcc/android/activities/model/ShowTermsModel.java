/*
 * Parcelable holder for a list of terms, a rejection reason and a disabled flag, so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must read and write
 * the same fields in the same order. That order is a presence byte, then the list, then the reason
 * string, then the flag byte.
 */
package com.zennotor.vcc.android.activities.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShowTermsModel implements Parcelable {
    public static final Parcelable.Creator<ShowTermsModel> CREATOR = new Parcelable.Creator<ShowTermsModel>() {
        @Override
        public ShowTermsModel createFromParcel(Parcel source) {
            return new ShowTermsModel(source);
        }

        @Override
        public ShowTermsModel[] newArray(int size) {
            return new ShowTermsModel[size];
        }
    };
    private String ReasonOfRejection;
    /**
     * A new instance starts with an empty list, but setTerms or unparceling can leave it null.
     */
    private List<SimpleTermModel> terms = new ArrayList<>();
    private boolean IsTermsDisabled;

    public ShowTermsModel() {
    }

    /**
     * A presence byte of 0x01 means a list follows; any other value restores terms as null. A null
     * list therefore survives the round trip as null, not as an empty list.
     */
    protected ShowTermsModel(Parcel in) {
        if (in.readByte() == 0x01) {
            terms = new ArrayList<SimpleTermModel>();
            in.readList(terms, ShowTermsModel.class.getClassLoader());
        } else {
            terms = null;
        }
        this.ReasonOfRejection = in.readString();
        this.IsTermsDisabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getIsTermsDisabled() {
        return IsTermsDisabled;
    }

    public String getReasonOfRejection() {
        return ReasonOfRejection;
    }

    public List<SimpleTermModel> getTerms() {
        return terms;
    }

    public void setIsTermsDisabled(boolean isTermsDisabled) {
        IsTermsDisabled = isTermsDisabled;
    }

    public void setReasonOfRejection(String reasonOfRejection) {
        ReasonOfRejection = reasonOfRejection;
    }

    public void setTerms(List<SimpleTermModel> terms) {
        this.terms = terms;
    }

    @Override
    public String toString() {
        return "ShowTermsDto: " + "[Terms: " + terms + ", ReasonOfRejection: " + ReasonOfRejection + ", IsTermsDisabled: " + IsTermsDisabled
                + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0x00 alone for a null list. The reader checks for exactly 0x01 before calling
        // readList.
        if (terms == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(terms);
        }
        dest.writeString(this.ReasonOfRejection);
        dest.writeByte((byte) (IsTermsDisabled ? 0x01 : 0x00));
    }
}
