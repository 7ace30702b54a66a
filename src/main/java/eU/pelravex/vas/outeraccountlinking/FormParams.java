/*
 * Builds the request body for loading one step's form: a page query for the linking form screen
 * with the step code stored under "Step".
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class FormParams extends QueryRequest {
    public static final Parcelable.Creator<FormParams> CREATOR = new ParcelCreator(FormParams.class);

    /**
     * Restores an instance written earlier to a Parcel; used through CREATOR.
     */
    public FormParams(Parcel source) {
        super(source);
    }

    public FormParams(String stepCode) {
        super(new PageQuery(ScreenType2.OUTER_ACCOUNT_LINKING_FORM).putValue("Step", stepCode));
    }
}
