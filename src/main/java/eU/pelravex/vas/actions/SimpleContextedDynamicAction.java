/*
 * Concrete contexted action with no fields of its own.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.action2.ActionType;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.AllContexts;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimpleContextedDynamicAction extends ContextedDynamicAction
{
    public static final Parcelable.Creator<SimpleContextedDynamicAction> CREATOR = new ClassParcelableCreator<>(SimpleContextedDynamicAction.class);

    public SimpleContextedDynamicAction(AllContexts contexts, ActionType type)
    {
        super(contexts, type);
    }

    protected SimpleContextedDynamicAction(Parcel in)
    {
        super(in);
    }

    /**
     * Returns a new action of the same type with the given contexts and leaves this object
     * unchanged; null contexts yield an action without contexts.
     */
    @Override
    public AppIdParam swapContexts(AllContexts allContexts)
    {
        return new SimpleContextedDynamicAction(allContexts, getType());
    }

}
