package eu.pelravex.vas.impl.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.terms.TermsList;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result carrying one TermsList. It adds no fields, so TypedResponse keeps all the state.
 */
public class TermsResult extends TypedResponse<TermsList> {
    public static final Parcelable.Creator<TermsResult> CREATOR = new ClassParcelableCreator<>(TermsResult.class);

    public TermsResult() {
    }

    public TermsResult(Parcel in) {
        super(in);
    }
}
