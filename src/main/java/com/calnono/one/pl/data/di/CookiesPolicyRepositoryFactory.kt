/*
 * Produces the CookiesPolicyConfigDTO FileFetcher through
 * DataPublicFilesModule.provideCookiesPolicyNetClient. It holds providers for Gson, DateRepository
 * and OkHttpClient and resolves them only when get() runs, so constructing the factory resolves
 * nothing.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class CookiesPolicyRepositoryFactory(
        private val module: DataPublicFilesModule,
        private val gson: Provider<Gson>,
        private val repository: Provider<DateRepository>,
        private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<CookiesPolicyConfigDTO>> {
    /**
     * Each call resolves the three providers in the order gson, repository, okHttpClient, then
     * builds a fetcher through the module.
     */
    public override fun `get`(): FileFetcher<CookiesPolicyConfigDTO> =
            provideCookiesPolicyRepository(module, gson.`get`(), repository.`get`(), okHttpClient.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: DataPublicFilesModule,
                gson: Provider<Gson>,
                repository: Provider<DateRepository>,
                okHttpClient: Provider<OkHttpClient>
        ): CookiesPolicyRepositoryFactory = CookiesPolicyRepositoryFactory(module, gson,
                repository, okHttpClient)

        // A null from the module throws NullPointerException with the message below instead of
        // returning.
        @JvmStatic
        fun provideCookiesPolicyRepository(
                module: DataPublicFilesModule,
                gson: Gson,
                repository: DateRepository,
                okHttpClient: OkHttpClient
        ): FileFetcher<CookiesPolicyConfigDTO> = Preconditions.checkNotNull(module.provideCookiesPolicyNetClient(gson, repository, okHttpClient), "Cannot return null from a non-@Nullable @Provides method")
    }
}
