/*
 * Parcelable LocationResult2 carrying two flags: enabled is reported as hasLocation and visible as
 * isValid, which LocationActionHandler reads as locationRequired and alwaysShow. The flags are
 * written after the StringParcelable parent's data and read back in the same order.
 */
package eu.pelravex.vas.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.action2.StringParcelable;

class LocationToggleState extends StringParcelable implements LocationResult2 {

    public static final Parcelable.Creator<LocationToggleState> CREATOR = new ParcelCreator<>(LocationToggleState.class);

    private boolean enabled;
    private boolean visible;

    /**
     * Reads the parent's data first, then enabled and visible, in the order writeToParcel writes
     * them.
     */
    protected LocationToggleState(Parcel in) {
        super(in);
        enabled = ParcelUtils.readBoolean(in);
        visible = ParcelUtils.readBoolean(in);
    }

    public LocationToggleState(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public boolean hasLocation() {
        return enabled;
    }

    @Override
    public boolean isValid() {
        return visible;
    }

    /**
     * Requires the same concrete class and an equal parent, then compares the flags through the
     * interface getters.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        LocationResult2 that = (LocationResult2) o;

        return enabled == that.hasLocation() && visible == that.isValid();

    }

    /**
     * Mixes each flag into the parent hash as 1 or 0 with the usual 31 multiplier, using the same
     * fields as equals.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (visible ? 1 : 0);
        return result;
    }

    /**
     * The order here must match the Parcel constructor: parent first, then enabled, then visible.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(enabled, dest);
        ParcelUtils.writeBoolean(visible, dest);
    }
}
