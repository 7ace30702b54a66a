package tolls;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.model.json.Json;

/**
 * The vehicle of a toll payment (registered as "vehicle"; declared nowhere, written from
 * invoices/TripDetailsScreen, which shows it as "manufacturer model (registration number)").
 */
@Json
public class Vehicle implements Parcelable {

    public static final Parcelable.Creator<Vehicle> CREATOR = new ParcelCreator<>(Vehicle.class);

    private String manufacturer;
    private String model;
    private String registrationNumber;

    public Vehicle() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public Vehicle(Parcel in) {
        manufacturer = in.readString();
        model = in.readString();
        registrationNumber = in.readString();
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(registrationNumber);
    }
}
