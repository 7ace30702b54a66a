package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import action.provider.Validator2;

/**
 * Each get call goes back to the module through provide, using createActionsFactory.
 */
public final class ValidatorProvider implements dagger.internal.Factory<Validator2> {

    private final VasServicesModule module;

    public ValidatorProvider(VasServicesModule module) {
        this.module = module;
    }

    /**
     * Static, so a value can be built from a module without a provider instance.
     */
    public static Validator2 provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createActionsFactory());
    }

    public static ValidatorProvider create(VasServicesModule module) {
        return new ValidatorProvider(module);
    }

    @Override
    public Validator2 get() {
        return provide(module);
    }
}
