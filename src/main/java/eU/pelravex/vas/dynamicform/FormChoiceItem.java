package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

@Json
public class FormChoiceItem extends FormItem<ChoiceOption> {

	/**
	 * ParcelCreator builds instances through the parcel constructor.
	 */
	public static final Parcelable.Creator<FormChoiceItem> CREATOR = new ParcelCreator<>(FormChoiceItem.class);

	/**
	 * Creates new empty instance of {@link FormChoiceItem}
	 */
	public FormChoiceItem() {

	}

	/**
	 * Creates new instance of {@link FormChoiceItem} from given parcel
	 */
	protected FormChoiceItem(Parcel source) {
		// Options are read with ChoiceOption.CREATOR, which must match the type written by
		// writeTypedList.
		super(source, ChoiceOption.CREATOR);
	}
}
