/*
 * Dagger factory for ActivityLifecycleDelegate: instance returns one lazily built shared factory,
 * but get and create build a new delegate on every call, so the factory adds no scoping.
 */
package misania;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ActivityLifecycleDelegate> {
    public static SingletonFactory instance() {
        return SingletonHolder.instance;
    }

    public static ActivityLifecycleDelegate create() {
        return new ActivityLifecycleDelegate();
    }

    @Override
    public ActivityLifecycleDelegate get() {
        return create();
    }

    // Holds the shared factory, created on first access
    private static final class SingletonHolder {
        static final SingletonFactory instance = new SingletonFactory();
    }
}
