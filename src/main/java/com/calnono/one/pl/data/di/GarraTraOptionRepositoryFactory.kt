/*
 * Resolves Gson, DateRepository and OkHttpClient from their providers and passes them to
 * DataPublicFilesModule.provideGarraTraOptionNetClient, returning the resulting FileFetcher.
 * create wires the factory and get drives the lookup. The companion provide method holds the null
 * check, so the same path also works with dependencies already at hand.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import annotations.MethodMarker
import publicfiles.DateRepository
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.FileFetcher

/**
 * Supplies the FileFetcher for GarraTraOptionWrapperDTO, built by DataPublicFilesModule from
 * Gson, DateRepository and OkHttpClient.
 */
class GarraTraOptionRepositoryFactory(
    private val module: DataPublicFilesModule,
    private val gsonProvider: Provider<Gson>,
    private val repositoryProvider: Provider<DateRepository>,
    private val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<FileFetcher<GarraTraOptionWrapperDTO>> {

    /**
     * Providers are queried in the order Gson, DateRepository, OkHttpClient. The factory keeps no
     * result between calls, so sharing depends only on how those providers and the module behave.
     */
    override fun get(): FileFetcher<GarraTraOptionWrapperDTO> {
        return provideGarraTraOptionRepository(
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
        ): GarraTraOptionRepositoryFactory {
            return GarraTraOptionRepositoryFactory(
                module,
                gsonProvider,
                repositoryProvider,
                okHttpClientProvider
            )
        }

        /**
         * Lets a caller that already holds the three dependencies reach the module with the same
         * null check that get applies.
         */
        @MethodMarker
        fun provideGarraTraOptionRepository(
            module: DataPublicFilesModule,
            gson: Gson,
            dateRepository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<GarraTraOptionWrapperDTO> {
            // A null from provideGarraTraOptionNetClient becomes a NullPointerException with this
            // message, so callers of get never receive null.
            return Preconditions.checkNotNull(
                module.provideGarraTraOptionNetClient(gson, dateRepository, okHttpClient),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
