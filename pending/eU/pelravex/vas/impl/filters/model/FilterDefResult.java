/*
 * Typed response whose result is the SimpleForm describing a filter definition, as returned by
 * FilterDefQuery; it adds no fields of its own, so TypedResponse handles parceling entirely.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.dynamicform.SimpleForm;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class FilterDefResult extends TypedResponse<SimpleForm> {

    public static final Parcelable.Creator<FilterDefResult> CREATOR =
            new ClassParcelableCreator<FilterDefResult>(FilterDefResult.class);

    public FilterDefResult() {
        // default constructor
    }

    public FilterDefResult(Parcel in) {
        super(in);
    }

}
