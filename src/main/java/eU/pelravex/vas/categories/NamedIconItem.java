/*
 * Parcelable pair of a name and an icon string, exposed as the Named name and the HasLabel label;
 * Category extends it with an id. The Parcel constructor reads the two strings in the order
 * writeToParcel writes them, and subclasses add their own fields after calling super.
 */
package eu.pelravex.vas.categories;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;

@Json
public class NamedIconItem implements Parcelable, HasLabel, Named {

	public static final Parcelable.Creator<NamedIconItem> CREATOR = new ParcelCreator<NamedIconItem>(NamedIconItem.class);

	private String name;

	private String icon;

	protected NamedIconItem() {}

	protected NamedIconItem(String name, String icon) {
		this.name = name;
		this.icon = icon;
	}

	protected NamedIconItem(Parcel in) {
		name = in.readString();
		icon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(icon);
	}

	/**
	 * The label reported here is the icon string, not the name.
	 */
	@Override
	public String getLabel4() {
		return icon;
	}
}
