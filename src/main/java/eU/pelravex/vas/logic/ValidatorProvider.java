/*
 * Factory supplying the ResolverRegistry from the module's createActionsFactory, exposed by
 * LogicComponent as getValidator.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.dorrebex.android.actions.impl.ResolverRegistry;

public final class ValidatorProvider implements dagger.internal.Factory<ResolverRegistry> {

    private final VasServicesModule module;

    public ValidatorProvider(VasServicesModule module) {
        this.module = module;
    }

    /**
     * Throws NullPointerException on a null result, so getValidator never returns null from this
     * path.
     */
    public static ResolverRegistry provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createActionsFactory());
    }

    public static ValidatorProvider create(VasServicesModule module) {
        return new ValidatorProvider(module);
    }

    @Override
    public ResolverRegistry get() {
        return provide(module);
    }
}
