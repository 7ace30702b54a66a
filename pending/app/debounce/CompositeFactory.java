/*
 * Builds composite stop and start listeners: combine and combineRefresh pair two ready Stoppable
 * or Startable objects, while createFirst and createRefreshAll make a Producer the second member,
 * so stopping or starting the composite also invokes it.
 */
package app.debounce;

import app.common.NoValue;
import app.function.Producer;
import app.lifecycle5.Startable;
import app.lifecycle5.Stoppable;

public final class CompositeFactory {
    public static final CompositeStopListener combine(Stoppable first, Stoppable second) {
        return new CompositeStopListener(first, second);
    }

    public static final CompositeStopListener createFirst(Stoppable stoppable, Producer<NoValue> action) {
        // The lambda acts as the Stoppable, so the action runs each time the composite stops that
        // member; the value from invoke is dropped.
        return CompositeFactory.combine(stoppable, () -> CompositeFactory.rInvokeAlt(action));
    }

    private static final void rInvokeAlt(Producer action) {
        action.invoke();
    }

    public static final CompositeRefreshListener combineRefresh(Startable first, Startable second) {
        return new CompositeRefreshListener(first, second);
    }

    public static final CompositeRefreshListener createRefreshAll(Startable startable, Producer<NoValue> action) {
        return CompositeFactory.combineRefresh(startable, () -> CompositeFactory.rInvoke(action));
    }

    private static final void rInvoke(Producer action) {
        action.invoke();
    }
}
