/*
 * A TownLocation marked @Json that adds only a Parcelable creator, so it can be rebuilt from a
 * parcel through the inherited parcel constructor.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.location4.TownLocation;
import eu.pelravex.vas.model.json.Json;

@Json
public class EmbAppJsonData extends TownLocation {

    public static final Parcelable.Creator<EmbAppJsonData> CREATOR = new ParcelCreator<>(EmbAppJsonData.class);

    public EmbAppJsonData() {
        super();
    }

    protected EmbAppJsonData(Parcel in) {
        super(in);
    }
}
