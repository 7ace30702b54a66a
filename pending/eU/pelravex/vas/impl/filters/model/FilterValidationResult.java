/*
 * Typed response whose result is a FilterValidation, as returned by FilterValidationQuery; it adds
 * no fields, so TypedResponse handles parceling.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FilterValidationResult extends TypedResponse<FilterValidation> {

    public static final Parcelable.Creator<FilterValidationResult> CREATOR =
            new ClassParcelableCreator<FilterValidationResult>(FilterValidationResult.class);

    public FilterValidationResult() {
        // default constructor
    }

    protected FilterValidationResult(Parcel in) {
        super(in);
    }
}
