/*
 * Registry where each exception filter is paired with a creator that turns a matching Exception
 * into a result or error.
 */
package eu.pelravex.vas.query;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.action2.WindowActionCreator;

public abstract interface FailureCallbackRegistry<R, E> {
    public abstract void register(EventFilter<? super Exception> filter, WindowActionCreator<? super Exception, ? extends R, ? extends E> creator);
}
