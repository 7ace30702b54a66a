/*
 * Typed response for the selection-form query; it adds nothing to TypedResponse<Object> and only
 * supplies the constructors and CREATOR that parcelling needs.
 */
package eu.pelravex.vas.impl.appcontext;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class EmbAppSelectionFormResult extends TypedResponse<Object> {

	public static final Parcelable.Creator<EmbAppSelectionFormResult> CREATOR = new ClassParcelableCreator<EmbAppSelectionFormResult>(
			EmbAppSelectionFormResult.class);

	public EmbAppSelectionFormResult(Parcel in) {
		super(in);
	}

	public EmbAppSelectionFormResult() {
		super();
	}
}
