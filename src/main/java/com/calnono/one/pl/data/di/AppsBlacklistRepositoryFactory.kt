/*
 * Produces the AppsBlacklistDTO FileFetcher that is handed out through injection. The factory
 * stores providers for Gson, DateRepository and OkHttpClient. Each get() resolves all three at
 * call time. provideAppsBlacklistRepository then passes them to
 * AppsBlacklistModule.createAppsBlacklistRepository and turns a null result into a thrown
 * exception.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class AppsBlacklistRepositoryFactory(
        private val module: AppsBlacklistModule,
        private val gson: Provider<Gson>,
        private val repository: Provider<DateRepository>,
        private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<AppsBlacklistDTO>> {
    /**
     * Providers are resolved in argument order, gson then repository then okHttpClient, and only
     * when get() runs, never in create.
     */
    public override fun `get`(): FileFetcher<AppsBlacklistDTO> =
            provideAppsBlacklistRepository(module, gson.`get`(), repository.`get`(), okHttpClient.`get`())

    public companion object {
        // This static entry point only stores the module and the providers; no dependency is
        // resolved yet.
        @JvmStatic
        fun create(
                module: AppsBlacklistModule,
                gson: Provider<Gson>,
                repository: Provider<DateRepository>,
                okHttpClient: Provider<OkHttpClient>
        ): AppsBlacklistRepositoryFactory = AppsBlacklistRepositoryFactory(module, gson,
                repository, okHttpClient)

        @JvmStatic
        fun provideAppsBlacklistRepository(
                module: AppsBlacklistModule,
                gson: Gson,
                repository: DateRepository,
                okHttpClient: OkHttpClient
        ): FileFetcher<AppsBlacklistDTO> = Preconditions.checkNotNull(module.createAppsBlacklistRepository(gson, repository, okHttpClient), "Cannot return null from a non-@Nullable @Provides method")
    }
}
