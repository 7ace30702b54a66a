/*
 * Carries a validation message, a list of field names marked wrong and a related LocationBase. The
 * message doubles as the display name. The parcel holds the message, the string list and the
 * location in that order. The Parcel constructor reads the list back with
 * ParcelUtils.readStringList to match writeStringList.
 */
package eu.pelravex.vas.location3;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.matchers.HasDisplayName;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;

@Json
public class ValidationResult implements Parcelable, HasDisplayName, HasLocation {
    public static final Parcelable.Creator<ValidationResult> CREATOR = new ParcelCreator<>(ValidationResult.class);
    private String message;
    private List<String> wrongFields;
    @JsonAdapter(TypedValueAdapter.class)
    private LocationBase location;

    public ValidationResult() {
    }

    public ValidationResult(Parcel in) {
        this.message = in.readString();
        // Must come between the message and the location, because writeToParcel writes the list
        // second.
        this.wrongFields = ParcelUtils.readStringList(in);
        this.location = in.readParcelable(LocationBase.class.getClassLoader());
    }

    @Override
    public LocationBase getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDisplayName() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeStringList(this.wrongFields);
        dest.writeParcelable(this.location, 0);
    }
}
