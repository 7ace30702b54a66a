/*
 * Holds one component that a factory, given this holder, builds on first access, without any
 * locking.
 */
package app.text8;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyComponentHolder extends BaseWalletModel {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so reads must stay on one thread or the factory
     * may run more than once.
     */
    private final Lazy lazyComponent = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyComponentFactory(this));
}
