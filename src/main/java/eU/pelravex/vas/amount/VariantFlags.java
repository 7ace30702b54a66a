/*
 * Value object holding the two flag booleans, parcelled as two booleans and marked for the
 * project's JSON handling. Its copy constructor turns any Flags into a parcelable instance.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;

@Json
public class VariantFlags implements Flags, Parcelable {
    public static final Creator<VariantFlags> CREATOR = new ParcelCreator<>(VariantFlags.class);
    private boolean parametrized;
    private boolean varianted;

    /**
     * Leaves both flags false.
     */
    protected VariantFlags() {
    }

    protected VariantFlags(Parcel in) {
        // Reads parametrized then varianted, the order writeToParcel uses.
        parametrized = ParcelUtils.readBoolean(in);
        varianted = ParcelUtils.readBoolean(in);
    }

    public VariantFlags(Flags original) {
        parametrized = original.isParametrized();
        varianted = original.isVarianted();
    }

    public VariantFlags(boolean parametrized, boolean varianted) {
        this.parametrized = parametrized;
        this.varianted = varianted;
    }

    @Override
    public boolean isParametrized() {
        return parametrized;
    }

    @Override
    public boolean isVarianted() {
        return varianted;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the parcel constructor: parametrized first, then varianted.
        ParcelUtils.writeBoolean(parametrized, dest);
        ParcelUtils.writeBoolean(varianted, dest);
    }
}
