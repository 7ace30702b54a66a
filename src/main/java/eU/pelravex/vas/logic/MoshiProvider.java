/*
 * Factory supplying the Moshi instance from the module; in LogicComponentImpl it feeds
 * RetrofitProvider and is memoized.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class MoshiProvider implements dagger.internal.Factory<Moshi> {

    private final VasServicesModule module;

    public MoshiProvider(VasServicesModule module) {
        this.module = module;
    }

    public static MoshiProvider create(VasServicesModule module) {
        return new MoshiProvider(module);
    }

    /**
     * Throws NullPointerException if createMoshi returns null, rather than passing null on to
     * Retrofit construction.
     */
    public static Moshi provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createMoshi());
    }

    @Override
    public Moshi get() {
        return provide(module);
    }
}
