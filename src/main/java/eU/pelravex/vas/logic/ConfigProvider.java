/*
 * Factory that supplies ResponseBodyTypes from the module's createRestSpec; it needs no input
 * besides the module.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import app.rest.ResponseBodyTypes;

public final class ConfigProvider implements dagger.internal.Factory<ResponseBodyTypes> {

    private final VasServicesModule module;

    public ConfigProvider(VasServicesModule module) {
        this.module = module;
    }

    public static ConfigProvider create(VasServicesModule module) {
        return new ConfigProvider(module);
    }

    /**
     * Rejects a null result from the module with a NullPointerException, so consumers such as the
     * request executor factory get a value.
     */
    public static ResponseBodyTypes provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createRestSpec());
    }

    @Override
    public ResponseBodyTypes get() {
        return provide(module);
    }
}
