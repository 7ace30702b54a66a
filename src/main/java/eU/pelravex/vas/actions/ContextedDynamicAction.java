/*
 * Adds an optional Contexts field to the type-only action base. The field is carried through the
 * XML mapping, the parcel and equality, and subclasses supply swapContexts.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.action2.ActionType;

import android.os.Parcel;

import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.Contexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

@Json
public abstract class ContextedDynamicAction extends BaseDynamicAction implements AppIdParam
{
    public static final String CONTEXTS = "contexts";

    @Element(name = CONTEXTS, required = false, type = Contexts.class)
    private Contexts contexts;

    /**
     * A Contexts argument is stored as is; any other AllContexts is copied into a new Contexts
     * built from its context id, location parameter and place context; null leaves contexts null.
     */
    public ContextedDynamicAction(AllContexts allContexts, ActionType type)
    {
        super(type);

        if (allContexts != null)
        {
            contexts = allContexts instanceof Contexts
                    ? (Contexts) allContexts
                    : new Contexts(allContexts.getContextId(), allContexts.getLocationParam(), allContexts.getPlaceContext());
        }
    }

    public ContextedDynamicAction(ActionType type)
    {
        super(type);
    }

    /**
     * Reads the contexts after the base type, matching writeToParcel, which writes the type first
     * and then the contexts.
     */
    public ContextedDynamicAction(Parcel in)
    {
        super(in);
        contexts = (Contexts) in.readParcelable(ContextId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(contexts, 0);
    }

    @Override
    public Contexts getContexts()
    {
        return contexts;
    }

    /**
     * Requires an AppIdParam with the same type according to the base check, and contexts that are
     * equal or both null.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this != o)
        {
            if (!(o instanceof AppIdParam))
                return false;

            if (!super.equals(o))
                return false;

            AppIdParam that = (AppIdParam) o;
            return contexts != null ? contexts.equals(that.getContexts()) : that.getContexts() == null;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Combines the type hash with the contexts hash, using 0 for null contexts.
        int result = super.hashCode();
        result = 31 * result + (contexts != null ? contexts.hashCode() : 0);
        return result;
    }
}
