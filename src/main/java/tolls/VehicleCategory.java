package tolls;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.Named;

import eu.pelravex.vas.model.json.Json;

/**
 * A vehicle category of the autopay product (registered as "vehicle_category"; declared nowhere,
 * written from standalone/autopay's AutopayViewCreators, whose rows show each category's name,
 * description and icon).
 */
@Json
public class VehicleCategory implements Parcelable, Named {

    public static final Parcelable.Creator<VehicleCategory> CREATOR = new ParcelCreator<>(VehicleCategory.class);

    private String name;
    private String description;
    private String icon;

    public VehicleCategory() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public VehicleCategory(Parcel in) {
        name = in.readString();
        description = in.readString();
        icon = in.readString();
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(icon);
    }
}
