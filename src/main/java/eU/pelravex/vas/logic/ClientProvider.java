/*
 * Factory that supplies the AppInfo endpoint configuration by calling the module's
 * createEndpointConfig on every get.
 */
package eu.pelravex.vas.logic;

import dagger.internal.Preconditions;

import config.AppSettings.AppInfo;

public final class ClientProvider implements dagger.internal.Factory<AppInfo> {

    private final VasServicesModule module;

    public ClientProvider(VasServicesModule module) {
        this.module = module;
    }

    /**
     * A null from the module fails here with a NullPointerException rather than being handed on.
     */
    public static AppInfo provide(VasServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createEndpointConfig());
    }

    public static ClientProvider create(VasServicesModule module) {
        return new ClientProvider(module);
    }

    @Override
    public AppInfo get() {
        return provide(module);
    }
}
