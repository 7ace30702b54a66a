/*
 * Factory supplying the string NonLifecycledHolder from the module's createStringResultStore; it
 * needs no other input.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import com.dorrebex.android.restcommunication.NonLifecycledHolder;

public final class StringStoreProvider implements dagger.internal.Factory<NonLifecycledHolder<String>> {

    private final VasServicesModule module;

    public StringStoreProvider(VasServicesModule module) {
        this.module = module;
    }

    public static StringStoreProvider create(VasServicesModule module) {
        return new StringStoreProvider(module);
    }

    /**
     * A null holder from the module is rejected with a NullPointerException; in LogicComponentImpl
     * this runs at most once, on the first getStringStore.
     */
    public static NonLifecycledHolder<String> provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createStringResultStore());
    }

    @Override
    public NonLifecycledHolder<String> get() {
        return provide(module);
    }
}
