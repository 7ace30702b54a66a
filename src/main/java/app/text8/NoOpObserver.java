/*
 * Observer2 whose three methods do nothing, so callbacks passed to observe are never invoked.
 */
package app.text8;

public final class NoOpObserver implements Observer2 {
    @Override
    public final void update(int i) {
    }

    @Override
    public final void observe(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
    }

    @Override
    public final void clear() {
    }
}
