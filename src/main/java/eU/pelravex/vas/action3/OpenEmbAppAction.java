/*
 * Contextual action of type OPEN_EMB_APP with no fields of its own. It can be built empty,
 * restored from a Parcel through CREATOR, or built around a location-aware context. setOperation
 * uses the last form and returns a fresh instance for the given context, leaving this one
 * unchanged.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

/**
 * Implementation of OPEN_EMB_APP action.
 */
@Json
public class OpenEmbAppAction extends ContextualActionBase {

    public static final Parcelable.Creator<OpenEmbAppAction> CREATOR = new ParcelCreator<>(OpenEmbAppAction.class);

    /**
     * Default constructor
     */
    protected OpenEmbAppAction() {
        // ActionType resolves to the action2 enum through the import, not to this package's enum.
        super(ActionType.OPEN_EMB_APP);
    }

    protected OpenEmbAppAction(Parcel in) {
        super(in);
    }

    /**
     * @param state the context of this action
     */
    public OpenEmbAppAction(LocationAwareContext state) {
        super(state, ActionType.OPEN_EMB_APP);
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        return new OpenEmbAppAction(context);
    }
}
