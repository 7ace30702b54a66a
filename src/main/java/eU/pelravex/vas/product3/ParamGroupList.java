/*
 * A JSON-mapped, parcelable form group whose members are ParamGroup items; the Parcel constructor
 * hands ParamGroup.CREATOR to the parent so it can rebuild them.
 */
package eu.pelravex.vas.product3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.dynamicform.FormGroup;
import eu.pelravex.vas.model.json.Json;

@Json
public class ParamGroupList extends FormGroup<ParamGroup> {

    public static final Parcelable.Creator<ParamGroupList> CREATOR = new ParcelCreator<>(ParamGroupList.class);

    public ParamGroupList() {

    }

    protected ParamGroupList(Parcel in) {
        super(in, ParamGroup.CREATOR);
    }
}
