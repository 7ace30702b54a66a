/*
 * Implements b_2 by returning S60.a_2.a(this) from getKoin, while koinLazy runs
 * RegistrationCallback.initializer only on its first read.
 */
package app.core4;

import kotlin.Lazy;

import S60.b_2;

import kotlin.LazyKt;

public final class KoinAware implements b_2 {
    private final Lazy koinLazy = LazyKt.lazy(RegistrationCallback.initializer);

    @Override
    public final ItemStore getKoin() {
        return S60.a_2.a(this);
    }
}
