package app.auth;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class JsonParcelModel extends QueryRequest {
    /**
     * Android reads this public static CREATOR field to rebuild parcelled instances.
     */
    public static final Parcelable.Creator<JsonParcelModel> CREATOR = new ParcelCreator<>(JsonParcelModel.class);

    public JsonParcelModel(Parcel parcel) {
        super(parcel);
    }
}
