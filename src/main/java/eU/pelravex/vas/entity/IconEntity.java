/*
 * Extends the named entity with a nullable icon string, which is parcelled after the name, folded
 * into the hash and checked by the equality helper; getLabel4 exposes it.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.toolkit.model.Named;
import eu.pelravex.vas.matchers.HasLabel;
import eu.pelravex.vas.model.json.Json;

@Json
public class IconEntity extends NamedEntity implements Named, HasLabel {

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<IconEntity> CREATOR = new ParcelCreator<>(IconEntity.class);

	private String icon;

	@SuppressWarnings("unused")
	public IconEntity() {
	}

	@SuppressWarnings("unused")
	public IconEntity(Parcel in) {
		super(in);
		// Read after super(in) has consumed the name, matching the order in which writeToParcel
		// writes the two fields.
		icon = in.readString();
	}

	protected IconEntity(String name, String icon) {
		super(name);
		this.icon = icon;
	}

	@Override
	protected int computeHash() {
		int result = super.computeHash();
		// Example: a parent hash h and a null icon give 31*h.
		result = 31 * result + (icon != null ? icon.hashCode() : 0);
		return result;
	}

	protected boolean equalsWithIcon(IconEntity other) {
		// Compares icons null-safely first, then the names; other must not be null.
		return (icon != null ? icon.equals(other.icon) : other.icon == null) && super.nameEquals(other);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(icon);
	}

	@Override
	public String getLabel4() {
		return icon;
	}
}
