/*
 * Parcelable dynamic action with contexts, which can be copied with different contexts.
 */
package eu.pelravex.vas.actions;

import eu.pelravex.vas.app.context.AllContexts;

import unnamed.ContextsHolder;

public interface AppIdParam extends ParcelableDynamicAction, ContextsHolder
{
    AppIdParam swapContexts(AllContexts allContexts);
}
