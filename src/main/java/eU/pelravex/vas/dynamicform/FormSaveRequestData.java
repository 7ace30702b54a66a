/*
 * Body of a save-form call: a NamedItem tagged SAVE_DYNAMIC_FORM carrying the form code under
 * "FormCode" and the current value map under "Values".
 */
package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class FormSaveRequestData extends QueryRequest {

	public static final Parcelable.Creator<FormSaveRequestData> CREATOR = new ParcelCreator<>(FormSaveRequestData.class);

    /**
     * From parcel constructor
     */
    protected FormSaveRequestData(Parcel source) {
		super(source);
	}

	/**
	 * This creates request from params
	 */
	public FormSaveRequestData(FormSaveParams params) {
		// Both values come from FormSaveParams, which DynamicFormFragment builds from its form id
		// and current form values.
		super(new NamedItem(ActionType.SAVE_DYNAMIC_FORM).putValue("FormCode", params.getFormId()).putValue("Values", params.getValues()));
	}
}
