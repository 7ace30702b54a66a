/*
 * Dagger factory for NavigatorHolderImpl, shared as one instance that the nested holder creates on
 * the first getInstance call. get returns a new NavigatorHolderImpl on every call.
 */
package app.provider.impl;

import dagger.internal.Factory;

public final class ComponentProvider
implements Factory<NavigatorHolderImpl> {
    public static ComponentProvider getInstance() {
        return Holder.getInstance();
    }

    @Override
    public NavigatorHolderImpl get() {
        return ComponentProvider.create();
    }

    public static NavigatorHolderImpl create() {
        return new NavigatorHolderImpl();
    }

    private static final class Holder {
        private static final ComponentProvider instance = new ComponentProvider();

        static ComponentProvider getInstance() {
            return instance;
        }
    }
}
