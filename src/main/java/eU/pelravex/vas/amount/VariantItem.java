/*
 * Named entity with variant flags and a selection state, parcelled after the NamedEntity data as a
 * nested VariantFlags and then a boolean.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;

import java.util.Map;

public class VariantItem extends NamedEntity implements FlaggedNamedItem, VariantDescriptor {
	public static final Creator<VariantItem> CREATOR = new ParcelCreator<>(VariantItem.class);

	private VariantFlags flags;
	/**
	 * Defaults to false; in the shown code only the parcel constructor assigns it.
	 */
	private boolean archived;

    public VariantItem(Parcel in) {
        super(in);
        // Reads the nested flags with the VariantFlags class loader, then the boolean, matching
        // writeToParcel.
        flags = in.readParcelable(VariantFlags.class.getClassLoader());
        archived = ParcelUtils.readBoolean(in);
    }

    public VariantItem(long id, String name, Long linkedId, Map<String, Object> parameters, VariantFlags flags) {
        super(id, name, linkedId, parameters);
		this.flags = flags;
	}

    public VariantItem(FlaggedNamedItem item) {
        super(item);
        // Wraps the item's flags in a new VariantFlags so they can be parcelled.
        this.flags = new VariantFlags(item.getFlags());
    }

	@Override
	public boolean isSelected() {
		// Selection is reported from the archived field.
		return archived;
	}

	@Override
	public Flags getFlags() {
		return flags;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // this.flags is the VariantFlags field; the int parameter named flags is not used here.
        dest.writeParcelable(this.flags, 0);
        ParcelUtils.writeBoolean(archived, dest);
    }
}
