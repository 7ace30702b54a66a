package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

/**
 * Loads one form by its code. The response result is a FormPage.
 */
public class FormLoadRequest extends BaseRequest<FormLoadResponse, FormApi, FormCodeRequest> {

	public static final Parcelable.Creator<FormLoadRequest> CREATOR = new ParcelCreator<>(FormLoadRequest.class);

	/**
	 * Creates new instance of {@link FormLoadRequest} using given parcel
	 */
	public FormLoadRequest(Parcel source) {
		super(source);
	}

	/**
	 * Creates new instance of {@link FormLoadRequest} using form name
	 */
	public FormLoadRequest(String formId) {
		// The form id is wrapped as a dynamic form page query.
		super(new FormCodeRequest(formId));
	}

	@Override
	public Class<FormApi> getServiceClass() {
		return FormApi.class;
	}

	@Override
	protected Call2<FormLoadResponse> createCall(FormApi service, FormCodeRequest payload) {
		// Uses loadForm; FormSubmitRequest uses saveForm on the same interface.
		return service.loadForm(payload);
	}
}
