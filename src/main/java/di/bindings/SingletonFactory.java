/*
 * Dagger factory for AlwaysEnabledFlag. The factory itself is one shared instance, created lazily
 * by the holder class, but each get builds a new flag.
 */
package di.bindings;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<AlwaysEnabledFlag> {
    public static SingletonFactory of() {
        return InstanceHolder.instance;
    }

    public static AlwaysEnabledFlag create() {
        return new AlwaysEnabledFlag();
    }

    @Override
    public AlwaysEnabledFlag get() {
        return create();
    }

    private static final class InstanceHolder {
        static final SingletonFactory instance = new SingletonFactory();
    }
}
