/*
 * Adds an icon string to a named item and exposes it as the icon URL. Parceling writes the name
 * first, through the parent, and the icon second, and the Parcel constructor reads them back in
 * that same order.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.IconUrlProvider;

@Json
public class ItemWithNameIcon extends ItemWithName implements IconUrlProvider {

    public static final Parcelable.Creator<ItemWithNameIcon> CREATOR = new ClassParcelableCreator<>(ItemWithNameIcon.class);
    private String icon;

    public ItemWithNameIcon(String name, String icon) {
        super(name);
        this.icon = icon;
    }

    public ItemWithNameIcon() {
        super();
    }

    public ItemWithNameIcon(Parcel in) {
        super(in);
        this.icon = in.readString();
    }

    public void setIcon(String icon) {
		this.icon = icon;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(icon);
    }

    /**
     * Compares icons with null equal only to null, then defers to the name check; the argument
     * must be non-null or reading its fields throws.
     */
    public boolean equalsWithIcon(ItemWithNameIcon that) {
		if (this.icon != null ?
				!this.icon.equals(that.icon) :
				that.icon != null)
				return false;
		return super.superEquals(that);
	}

	@Override
	public int superHashCode() {
		// The name hash is multiplied by 31 before a null icon adds 0.
		int result = super.superHashCode() * 31;
		result +=  icon != null ? icon.hashCode() : 0;
		return result;
	}

    @Override
    public String getIconUrl() {
        return icon;
    }
}
