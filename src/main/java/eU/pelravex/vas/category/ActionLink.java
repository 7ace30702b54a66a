/*
 * A category link that also carries an action target, which is written to JSON through a
 * typed-value adapter and to a parcel after the ItemLink fields.
 */
package eu.pelravex.vas.category;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionSource;
import eu.pelravex.vas.action2.ParcelableTarget;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

@Json
public class ActionLink extends ItemLink implements ActionSource {

	public static final Parcelable.Creator<ActionLink> CREATOR = new ParcelCreator<>(ActionLink.class);

	/**
	 * The typed-value adapter lets the concrete ParcelableTarget class be rebuilt from JSON.
	 */
	@JsonAdapter(TypedValueAdapter.class)
	private ParcelableTarget action;

	/**
	 * Package-private no-argument constructor, used for building from JSON.
	 */
	ActionLink() {
	}

	public ActionLink(Parcel parcel) {
		super(parcel);

		// Read after the super fields, the same order writeToParcel uses; the two orders must stay
		// in step.
		action = parcel.readParcelable(getClass().getClassLoader());
	}

	public ActionLink(DescribedCategory category, ParcelableTarget action) {
		super(category);
		this.action = action;
	}

	@Override
	public ParcelableTarget getAction() {
		return action;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeParcelable(action, 0);
	}
}
