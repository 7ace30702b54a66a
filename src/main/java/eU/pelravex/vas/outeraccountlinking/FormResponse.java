/*
 * Wraps a server reply as a key-value result and reads the form page under "Form" and an optional
 * next step code under "StepCode".
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.dynamicform.FormPage;
import eu.pelravex.vas.entity.MapResult;

public class FormResponse extends MapResult<Object> {
	public static final Parcelable.Creator<FormResponse> CREATOR = new ParcelCreator(
			FormResponse.class);

	public FormResponse() {
	}

	public FormResponse(Parcel source){
		super(source);
	}

	public FormPage getForm() {
		// The cast fails with ClassCastException if the stored value is not a FormPage.
		return (FormPage) getValue("Form");
	}

	public String getStepCode() {
		return (String) getValue("StepCode");
	}
}
