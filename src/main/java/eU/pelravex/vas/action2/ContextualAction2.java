/*
 * Concrete, parcelable contextual action. Instances are built from a context and an action type,
 * or restored from a Parcel through the shared CREATOR.
 */
package eu.pelravex.vas.action2;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.context.LocationAwareContext;

public class ContextualAction2 extends ContextualActionBase {
    public static final Parcelable.Creator<ContextualAction2> CREATOR = new ParcelCreator<>(ContextualAction2.class);

    /**
     * Returns a new object carrying the given context and this object's type from get(). The
     * receiver is left unchanged.
     */
    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        return new ContextualAction2(context, this.get());
    }

    protected ContextualAction2(Parcel in) {
        super(in);
    }

    public ContextualAction2(LocationAwareContext context, ActionType actionType) {
        super(context, actionType);
    }
}
