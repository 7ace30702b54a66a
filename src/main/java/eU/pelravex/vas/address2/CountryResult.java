package eu.pelravex.vas.address2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ForwardingResult;

/**
 * Adds no fields of its own. All parcelled state belongs to ForwardingResult.
 */
public class CountryResult extends ForwardingResult<CountryList, String> {

    public static final Parcelable.Creator<CountryResult> CREATOR = new ParcelCreator<>(CountryResult.class);

    public CountryResult() {
    }

    public CountryResult(Parcel in) {
        super(in);
    }
}
