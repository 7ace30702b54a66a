/*
 * One-method interface turning a given Lifecycle2 into another Lifecycle2.
 */
package app.debounce;

import app.lifecycle5.Lifecycle2;

public interface Decorator {
    public Lifecycle2 wrap(Lifecycle2 lifecycle);
}
