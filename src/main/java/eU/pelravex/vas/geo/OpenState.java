/*
 * An AvailableOption with an extra open flag, mapped from JSON and parcelable.
 */
package eu.pelravex.vas.geo;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;

import eu.pelravex.vas.availability.AvailableOption;
import eu.pelravex.vas.model.json.Json;

@Json
public class OpenState extends AvailableOption {

    @ParcelField
    private boolean open;


    public OpenState() {
    }

    public OpenState(Parcel in) {
        super(in);
        // Superclass fields come first, then this class's own. writeToParcel keeps the same order,
        // which both sides must share for a round trip to work.
        ParcelFieldUtils.readFields(in, this, OpenState.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelFieldUtils.writeFields(dest, this, OpenState.class);
    }

    public static final Creator<OpenState> CREATOR = new ParcelCreator<>(OpenState.class);

}
