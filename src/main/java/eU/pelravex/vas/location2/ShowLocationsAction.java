/*
 * JSON-mapped, parcelable action of type SHOW_LOCATIONS that serves as a ShowLocationRequest. Its
 * constructors cover creation without a context, from a Parcel, and with a LocationAwareContext.
 */
package eu.pelravex.vas.location2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

@Json
public class ShowLocationsAction extends ContextualActionBase implements ShowLocationRequest {

    public static final Parcelable.Creator<ShowLocationsAction> CREATOR = new ParcelCreator<>(ShowLocationsAction.class);

    ShowLocationsAction() {
        super(ActionType.SHOW_LOCATIONS);
    }

    protected ShowLocationsAction(Parcel in) {
        super(in);
    }

    ShowLocationsAction(LocationAwareContext locCtx) {
        super(locCtx, ActionType.SHOW_LOCATIONS);
    }

    /**
     * Chains by returning a new action bound to next, leaving this instance and its context
     * unchanged.
     */
    @Override
    public ChainedActionCreator setOperation(LocationAwareContext next) {
        return new ShowLocationsAction(next);
    }
}
