package app.text8;

/**
 * Every method ignores its argument; the callback passed to observe is never invoked.
 */
public final class NoOpObserver implements Observer2 {
    @Override
    public final void update(int i) {
    }

    @Override
    public final void observe(a30.a_2<O20.u_2> callback) {
    }

    @Override
    public final void clear() {
    }
}
