/*
 * Supplies AppConfigRepositoryImpl to Dagger: create only stores the three providers, and each
 * get() call resolves all three and passes them to newRepository, so every call builds a new
 * repository.
 */
package com.calnono.one.publicfiles.app.config

import annotations.MethodMarker
import app.config3.DeviceInfo
import javax.inject.Provider
import com.google.gson.Gson
import dagger.internal.Factory

class AppConfigRepositoryFactory(
    private val dataSourceProvider: Provider<AppConfigDataSource>,
    private val gsonProvider: Provider<Gson>,
    private val deviceInfoManagerProvider: Provider<DeviceInfo>
) : Factory<AppConfigRepositoryImpl> {
    override fun get(): AppConfigRepositoryImpl = newRepository(
        dataSourceProvider.get(),
        gsonProvider.get(),
        deviceInfoManagerProvider.get()
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers, while newRepository is
        // reached from Java only through Companion.
        @JvmStatic
        @MethodMarker
        fun create(
            dataSourceProvider: Provider<AppConfigDataSource>,
            gsonProvider: Provider<Gson>,
            deviceInfoManagerProvider: Provider<DeviceInfo>
        ) = AppConfigRepositoryFactory(dataSourceProvider, gsonProvider, deviceInfoManagerProvider)

        @MethodMarker
        fun newRepository(
            dataSource: AppConfigDataSource,
            gson: Gson,
            deviceInfoManager: DeviceInfo
        ) = AppConfigRepositoryImpl(dataSource, gson, deviceInfoManager)
    }
}
