/*
 * Base for calls whose cancel does nothing, leaving the rest of Call2 to subclasses.
 */
package eu.pelravex.vas.query;

import eu.pelravex.vas.query.Call2;

public abstract class NoOpCancellable<R> implements Call2<R> {

    @Override
    public void cancel() { /* NOP */ }
}
