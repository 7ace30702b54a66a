/*
 * Dagger factory for ApplicationNavigatorHolder whose own instance is shared, created lazily by
 * the nested holder class, which the JVM initializes once on the first getInstance call. Both
 * create and get build a new ApplicationNavigatorHolder on every call.
 */
package factory;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<ApplicationNavigatorHolder> {

    private static final class SingletonHolder {

        private static final SingletonFactory instance = new SingletonFactory();

        static SingletonFactory getInstance() {
            return instance;
        }
    }

    /**
     * Return the singleton instance of the factory.
     */
    public static SingletonFactory getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Return a new ApplicationNavigatorHolder.
     */
    public static ApplicationNavigatorHolder create() {
        return new ApplicationNavigatorHolder();
    }

    /**
     * Return a new ApplicationNavigatorHolder.
     */
    @Override
    public ApplicationNavigatorHolder get() {
        return create();
    }
}
