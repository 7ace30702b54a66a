/*
 * Concrete group of FormChoiceItem entries; its parcel constructor passes FormChoiceItem.CREATOR
 * to FormGroup so each stored item is rebuilt as that type.
 */
package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class FormChoiceGroup extends FormGroup<FormChoiceItem> {

	public static final Parcelable.Creator<FormChoiceGroup> CREATOR = new ParcelCreator<>(FormChoiceGroup.class);

	public FormChoiceGroup() {
		super();
	}

	protected FormChoiceGroup(Parcel source) {
		super(source, FormChoiceItem.CREATOR);
	}
}
