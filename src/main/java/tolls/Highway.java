package tolls;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.model.json.Json;

/**
 * A toll highway as the autopay product lists it (registered as "highway"; declared nowhere,
 * written from standalone/autopay's AutopayMappers, which reads its name and the three flags to pick
 * the row's title and text).
 */
@Json
public class Highway implements Parcelable, Named {

    public static final Parcelable.Creator<Highway> CREATOR = new ParcelCreator<>(Highway.class);

    private String name;
    private boolean blocked;
    private boolean registered;
    private boolean paidOnline;

    public Highway() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Highway(Parcel in) {
        name = in.readString();
        blocked = ParcelUtils.readBoolean(in);
        registered = ParcelUtils.readBoolean(in);
        paidOnline = ParcelUtils.readBoolean(in);
    }

    @Override
    public String getName() {
        return name;
    }

    /** Payments on this highway are blocked. */
    public boolean isBlocked() {
        return blocked;
    }

    /** The user's vehicle is registered for this highway. */
    public boolean isRegistered() {
        return registered;
    }

    /** Tolls on this highway are paid online. */
    public boolean isPaidOnline() {
        return paidOnline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        ParcelUtils.writeBoolean(blocked, dest);
        ParcelUtils.writeBoolean(registered, dest);
        ParcelUtils.writeBoolean(paidOnline, dest);
    }
}
