/*
 * Base for JSON models that carry an action type plus an optional LocatedContext. Any
 * LocationAwareContext passed in is normalized to a LocatedContext. That context takes part in
 * equality, hashing and parceling on top of the superclass fields.
 */
package eu.pelravex.vas.action2;

import android.os.Parcel;

import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.context.LocatedContext;
import eu.pelravex.vas.context.ParamSource;

@Json
public abstract class ContextualActionBase extends TypedJsonModel implements ChainedActionCreator {
    /**
     * Stays null when the constructor got no context, or when the constructor without one was
     * used.
     */
    private LocatedContext contexts;

    @Override
    public LocatedContext getParam() {
        return this.contexts;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is checked against any ChainedActionCreator, not just this class. After
        // super.equals passes, the contexts are compared through getParam(), and two null contexts
        // count as equal.
        if (this == o) {
            return true;
        } else if (!(o instanceof ChainedActionCreator)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ParamSource that = (ChainedActionCreator) o;
            return this.contexts != null ? this.contexts.equals(that.getParam()) : that.getParam() == null;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the context into the superclass hash with the usual 31 multiplier. A null context
        // contributes 0, which matches how equals treats two nulls.
        int result = super.hashCode();
        result = 31 * result + (this.contexts != null ? this.contexts.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The context is written after the superclass fields. The Parcel constructor must read it
        // in that same order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.contexts, 0);
    }

    protected ContextualActionBase(Parcel in) {
        super(in);
        // Uses AppContext's class loader to unparcel the context.
        this.contexts = (LocatedContext) in.readParcelable(AppContext.class.getClassLoader());
    }

    protected ContextualActionBase(ActionType actionType) {
        super(actionType);
    }

    protected ContextualActionBase(LocationAwareContext context,
                                   ActionType actionType) {
        super(actionType);
        // A context that already is a LocatedContext is kept as the same reference. Any other
        // context is copied into a new LocatedContext from its app context, location, place
        // context and event id.
        if (context != null) {
            this.contexts = !(context instanceof LocatedContext) ?
                    new LocatedContext(context.getAppContext(), context.getLocation(),
                            context.getPlaceContext(), context.getEventId())
                    : (LocatedContext) context;
        }

    }
}
