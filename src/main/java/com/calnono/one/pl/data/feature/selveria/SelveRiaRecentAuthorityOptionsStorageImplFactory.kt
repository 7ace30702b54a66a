/*
 * Dagger-style factory that builds SelveRiaRecentAuthorityOptionsStorageImpl from providers of
 * CacheStore and Gson. Each call to get asks both providers for values and passes them to
 * newInstance, so every call creates a new storage object. create only wraps the providers and
 * builds nothing.
 */
package com.calnono.one.pl.data.feature.selveria

import app.cache2.CacheStore
import javax.inject.Provider
import annotations.MethodMarker
import dagger.internal.Factory
import com.google.gson.Gson

class SelveRiaRecentAuthorityOptionsStorageImplFactory(
    private val dataRepositoryProvider: Provider<CacheStore>,
    private val gsonProvider: Provider<Gson>,
) : Factory<SelveRiaRecentAuthorityOptionsStorageImpl> {
    override fun get(): SelveRiaRecentAuthorityOptionsStorageImpl {
        // The arguments are passed in the same order as the constructor's parameters.
        return newInstance(dataRepositoryProvider.get(), gsonProvider.get())
    }

    companion object {
        /**
         * JvmStatic lets Java callers call create on the factory class itself.
         */
        @JvmStatic
        @MethodMarker
        fun create(
            dataRepositoryProvider: Provider<CacheStore>,
            gsonProvider: Provider<Gson>,
        ): SelveRiaRecentAuthorityOptionsStorageImplFactory =
            SelveRiaRecentAuthorityOptionsStorageImplFactory(dataRepositoryProvider, gsonProvider)

        @MethodMarker
        fun newInstance(
            dataRepository: CacheStore,
            gson: Gson,
        ): SelveRiaRecentAuthorityOptionsStorageImpl =
            SelveRiaRecentAuthorityOptionsStorageImpl(dataRepository, gson)
    }
}
