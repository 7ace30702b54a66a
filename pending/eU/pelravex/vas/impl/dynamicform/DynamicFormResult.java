package eu.pelravex.vas.impl.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.SingleQueryResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result holding a single DynamicForm. Parcel handling comes from SingleQueryResult.
 */
public class DynamicFormResult extends SingleQueryResult<DynamicForm> {

    public static final Parcelable.Creator<DynamicFormResult> CREATOR = new ClassParcelableCreator<>(DynamicFormResult.class);

    public DynamicFormResult() {
    }

    public DynamicFormResult(Parcel inSource) {
        super(inSource);
    }
}
