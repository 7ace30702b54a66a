package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class FormCodeRequest extends QueryRequest {

	public static final Parcelable.Creator<FormCodeRequest> CREATOR = new ParcelCreator<>(FormCodeRequest.class);

	/**
	 * Creates new instance of {@link FormCodeRequest}
	 */
	public FormCodeRequest(Parcel source) {
		super(source);
	}

	/**
	 * Creates new instance of {@link FormCodeRequest} using given form code
	 */
	public FormCodeRequest(String formCode) {
		// The "FormCode" key matches the one FormSaveRequestData sends on save.
		super(new PageQuery(ScreenType2.DYNAMIC_FORM).putValue("FormCode", formCode));
	}
}
