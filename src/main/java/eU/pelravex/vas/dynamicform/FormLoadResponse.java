package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.TypedResponse;

/**
 * The result is a FormPage. The empty constructor is used by JSON deserialization and the parcel
 * constructor by ParcelCreator.
 */
public class FormLoadResponse extends TypedResponse<FormPage> {

	public static final Parcelable.Creator<FormLoadResponse> CREATOR = new ParcelCreator<>(FormLoadResponse.class);

	/**
	 * Creates new empty instance of {@link FormLoadResponse}
	 */
	public FormLoadResponse() {
		// intentionally empty
	}

	/**
	 * Creates new instance of {@link FormLoadResponse} using given parcel
	 */
	public FormLoadResponse(Parcel source) {
		super(source);
	}
}
