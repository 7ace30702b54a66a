/*
 * Fixes the typed response's payload type to DynamicForm and exposes the Parcelable creator
 * Android needs to rebuild it through the Parcel constructor.
 */
package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result holding a single DynamicForm. Parcel handling comes from TypedResponse.
 */
public class DynamicFormResult extends TypedResponse<DynamicForm> {

    public static final Parcelable.Creator<DynamicFormResult> CREATOR = new ClassParcelableCreator<>(DynamicFormResult.class);

    public DynamicFormResult() {
    }

    public DynamicFormResult(Parcel inSource) {
        super(inSource);
    }
}
