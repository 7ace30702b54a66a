/*
 * Supplies a FileFetcher typed to PhoneNumberPrefixConfigDTO, built by
 * DataPublicFilesModule.providePhoneNumberPrefixNetClient from Gson, a DateRepository and an
 * OkHttpClient. get resolves all three providers on each call and delegates to the companion
 * provide method, which refuses a null result. create merely stores the module and providers.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import annotations.MethodMarker
import publicfiles.DateRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.FileFetcher

/**
 * The three providers stay unresolved so that each get asks them for their current instances.
 */
class PhoneNumberPrefixConfigRepositoryFactory(
    private val module: DataPublicFilesModule,
    private val gsonProvider: Provider<Gson>,
    private val repositoryProvider: Provider<DateRepository>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<FileFetcher<PhoneNumberPrefixConfigDTO>> {

    /**
     * The lookup order is Gson, DateRepository, OkHttpClient; if one provider throws, the later
     * providers and the module are not called.
     */
    override fun get(): FileFetcher<PhoneNumberPrefixConfigDTO> {
        return providePhoneNumberPrefixConfigRepository(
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
        ): PhoneNumberPrefixConfigRepositoryFactory {
            return PhoneNumberPrefixConfigRepositoryFactory(
                module,
                gsonProvider,
                repositoryProvider,
                okHttpClientProvider
            )
        }

        /**
         * Usable directly when the three dependencies are already resolved, giving the same null
         * check as get.
         */
        @MethodMarker
        fun providePhoneNumberPrefixConfigRepository(
            module: DataPublicFilesModule,
            gson: Gson,
            dateRepository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<PhoneNumberPrefixConfigDTO> {
            // Non-null results pass through untouched, while null throws NullPointerException with
            // this message.
            return Preconditions.checkNotNull(
                module.providePhoneNumberPrefixNetClient(gson, dateRepository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
