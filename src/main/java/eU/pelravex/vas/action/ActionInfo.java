/*
 * Request body for loading one action: a query request holding a single ACTION_INFO page query.
 */
package eu.pelravex.vas.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class ActionInfo extends QueryRequest {

    public static final Parcelable.Creator<ActionInfo> CREATOR = new ParcelCreator<ActionInfo>(ActionInfo.class);

    public ActionInfo(long actionID) {
        // The id is stored under the key "ActionID"; ActionSectionLoader passes its constructor
        // argument here.
        super(new PageQuery(ScreenType2.ACTION_INFO).putValue("ActionID", actionID));
    }

    public ActionInfo(Parcel in) {
        super(in);
    }
}
