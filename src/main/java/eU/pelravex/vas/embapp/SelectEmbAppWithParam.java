/*
 * Selection state that also carries a ShowLocationRequest through copies and parcels. setOperation
 * keeps the request alongside the effective selection id, and the parcel layout appends it after
 * the parent's fields.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.location2.ShowLocationRequest;

public class SelectEmbAppWithParam extends SelectEmbAppStateImpl {

    public static final Parcelable.Creator<SelectEmbAppWithParam> CREATOR = new ParcelCreator<>(SelectEmbAppWithParam.class);

    private ShowLocationRequest originalParam;

    protected SelectEmbAppWithParam(Parcel in) {
        super(in);

        // Read last, matching writeToParcel, using this class's class loader.
        originalParam = in.readParcelable(getClass().getClassLoader());
    }

    public SelectEmbAppWithParam(LocationAwareContext newContext, AppContext selectionContextId, ShowLocationRequest originalParam) {
        super(newContext, selectionContextId);
        this.originalParam = originalParam;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext operation) {
        // Returns this subclass, so the extra request survives the context refresh done by the
        // open-emb-app flow.
        return new SelectEmbAppWithParam(operation, getSelectionContextId(), originalParam);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeParcelable(originalParam, 0);

    }
}
