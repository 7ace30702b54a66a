/*
 * Top-level holder of a form's choice groups, which it parcels as a typed list and can flatten
 * into one item list; FormPage extends it and appends its title after the groups.
 */
package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import grouping.Groupable;

import java.util.ArrayList;
import java.util.List;

@Json
public class FormContainer implements Parcelable, Groupable<FormChoiceGroup> {

    public static final Parcelable.Creator<FormContainer> CREATOR = new ParcelCreator<>(FormContainer.class);

    private List<FormChoiceGroup> groups;

    /**
     * Creates new empty instance of {@link FormContainer}
     */
    public FormContainer() {

	}

	/**
	 * Creates a new instance of {@link FormContainer} using given source
	 */
	protected FormContainer(Parcel source) {
        // Reads the same typed list that writeToParcel writes, so the two must stay in the same
        // order.
        groups = ParcelUtils.readTypedList(source, FormChoiceGroup.CREATOR);
    }

	@Override
	public List<FormChoiceGroup> getGroups() {
		return groups;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Concatenates the items of each group in list order, so groups with 2 and 3 items give one
	 * list of 5.
	 */
	public List<FormChoiceItem> getOptions() {
		List<FormChoiceItem> items = new ArrayList<>();
		for (FormChoiceGroup group : groups) {
			items.addAll(group.getItems());
		}
		return items;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Subclasses write their own fields after this call, so anything added here must be read
		// back first in the parcel constructor.
		dest.writeTypedList(groups);
    }
}
