/*
 * Dagger factory for AccountNumberValidator, shared as one instance that the holder class creates
 * on the first getInstance call. Each get or create call builds a new validator.
 */
package app.format;

import dagger.internal.Factory;

public final class ComponentProvider
implements Factory<AccountNumberValidator> {
    public static ComponentProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public AccountNumberValidator get() {
        return ComponentProvider.create();
    }

    public static AccountNumberValidator create() {
        AccountNumberValidator accountNumberValidator = new AccountNumberValidator();
        return accountNumberValidator;
    }

    private static final class Holder {
        static final ComponentProvider instance = new ComponentProvider();
    }
}
