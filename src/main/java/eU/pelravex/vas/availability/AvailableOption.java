/*
 * Parcelable, JSON-mapped named option with an available flag, which readers of SelectableItem see
 * through isReady.
 */
package eu.pelravex.vas.availability;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.entity.NamedEntity;
import eu.pelravex.vas.model.json.Json;

/**
 * Immutable implementation of {@link SelectableItem}
 */
@Json
public class AvailableOption extends NamedEntity implements SelectableItem {

    public static final Parcelable.Creator<AvailableOption> CREATOR = new ParcelCreator<>(AvailableOption.class);

    private boolean available;

    protected AvailableOption() {
    }

    /**
     * The selected argument is stored as the available flag.
     */
    public AvailableOption(String name, boolean selected) {
        super(name);
        available = selected;
    }

    /**
     * Reads the name part through NamedEntity first and the flag second, matching the order of
     * writeToParcel.
     */
    public AvailableOption(Parcel in) {
        super(in);
        available = ParcelUtils.readBoolean(in);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals an AvailableOption.
        if (o == null || getClass() != o.getClass()) return false;

        AvailableOption that = (AvailableOption) o;

        if (!nameEquals(that)) return false;
        if (available != that.available) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same name and flag that equals compares; for example, a null name with the
        // flag set gives 31 * 0 + 1 = 1.
        int result = getName() != null ? getName().hashCode() : 0;
        result = 31 * result + (available ? 1 : 0);
        return result;
    }

    @Override
    public boolean isReady() {
        return available;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The flag is written after the NamedEntity fields, the same order the Parcel constructor
        // reads.
        super.writeToParcel(dest, i);
        ParcelUtils.writeBoolean(available, dest);
    }

}
