package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.toolkit.model.Named;

import app.parcel.ParcelCreator;

/**
 * Response giving access to the result of a specific {@link Named} query
 */
public class NamedResult extends QueryResponse {

    public static final Parcelable.Creator<NamedResult> CREATOR
        = new ParcelCreator<NamedResult>(NamedResult.class);

    public NamedResult() {
        super();
    }

    public NamedResult(Parcel parcel) {
        super(parcel);
    }

    /**
     * @param name
     * @return value of specific {@link Named}
     */
    @Override
    public <T> T getValueOf(Named name) {
        // Delegates unchanged to QueryResponse. T is whatever type the caller assigns the value
        // to.
        return super.getValueOf(name);
    }

    @Override
    public int getStatusCodeOf(Named name) {
        // Delegates unchanged to QueryResponse for the status of the given name.
        return super.getStatusCodeOf(name);
    }

}
