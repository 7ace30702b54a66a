/*
 * Supplies a FileFetcher typed to PrivacyPolicyConfigDTO, assembled by
 * DataPublicFilesModule.providePrivacyPolicyNetClient from Gson, a DateRepository and an
 * OkHttpClient. The factory holds only the module and three providers, so nothing is built before
 * the first get. get resolves the providers in order and passes the values to the companion
 * provide method, which applies the null check.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import annotations.MethodMarker
import publicfiles.DateRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.FileFetcher

class PrivacyPolicyConfigRepositoryFactory(
    private val module: DataPublicFilesModule,
    private val gsonProvider: Provider<Gson>,
    private val repositoryProvider: Provider<DateRepository>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<FileFetcher<PrivacyPolicyConfigDTO>> {

    /**
     * Gson, then DateRepository, then OkHttpClient are resolved; a throwing provider stops the
     * call before the later providers or the module run.
     */
    override fun get(): FileFetcher<PrivacyPolicyConfigDTO> {
        return providePrivacyPolicyConfigRepository(
            module,
            gsonProvider.get(),
            repositoryProvider.get(),
            okHttpClientProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            gsonProvider: Provider<Gson>,
            repositoryProvider: Provider<DateRepository>,
            okHttpClientProvider: Provider<OkHttpClient>
        ): PrivacyPolicyConfigRepositoryFactory {
            return PrivacyPolicyConfigRepositoryFactory(
                module,
                gsonProvider,
                repositoryProvider,
                okHttpClientProvider
            )
        }

        /**
         * Takes the same path as get, for callers that already hold the three dependencies.
         */
        @MethodMarker
        fun providePrivacyPolicyConfigRepository(
            module: DataPublicFilesModule,
            gson: Gson,
            dateRepository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<PrivacyPolicyConfigDTO> {
            // Null becomes a NullPointerException with this message, and anything else is returned
            // as is.
            return Preconditions.checkNotNull(
                module.providePrivacyPolicyNetClient(gson, dateRepository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
