/*
 * JSON-annotated ParcelableTarget that carries one ActionType, written to and read from a Parcel
 * as an enum through ParcelUtils; the type field is excluded from JSON.
 */
package eu.pelravex.vas.action2;

import app.json.JsonExclude;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

@Json
public class TypedJsonModel implements ParcelableTarget {
    @JsonExclude
    private ActionType type;
    public static final Parcelable.Creator<TypedJsonModel> CREATOR = new ParcelCreator<>(TypedJsonModel.class);

    protected TypedJsonModel(Parcel in) {
        // Reads the enum with ParcelUtils.readEnum, matching writeEnum in writeToParcel; changing
        // one side without the other breaks unparcelling.
        this.type = ParcelUtils.readEnum(in, ActionType.class);
    }

    public TypedJsonModel(ActionType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ActionHandle)) {
            return false;
        } else {
            ActionHandle that = (ActionHandle) o;
            return this.type == that.get();
        }
    }

    @Override
    public int hashCode() {
        return this.type != null ? this.type.hashCode() : 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelUtils.writeEnum(parcel, this.type);
    }

    @Override
    public ActionType get() {
        return this.type;
    }
}
