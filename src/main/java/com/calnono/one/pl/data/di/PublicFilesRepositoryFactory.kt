/*
 * Produces the FileFetcher for a List<PublicFile> that is handed out through injection. Providers
 * for Gson, DateRepository and OkHttpClient are stored by create and resolved at each get().
 * providePublicFilesRepository hands the instances to
 * DataPublicFilesModule.provideConfigHashcodesNetClient and turns a null result into a thrown
 * NullPointerException.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher
import publicfiles.mapping.PublicFile

class PublicFilesRepositoryFactory(
        private val module: DataPublicFilesModule,
        private val gson: Provider<Gson>,
        private val repository: Provider<DateRepository>,
        private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<List<PublicFile>>> {
    /**
     * Resolution order is gson, repository, okHttpClient; a provider that throws stops the call
     * before the module runs.
     */
    public override fun `get`(): FileFetcher<List<PublicFile>> =
            providePublicFilesRepository(module, gson.`get`(), repository.`get`(), okHttpClient.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: DataPublicFilesModule,
                gson: Provider<Gson>,
                repository: Provider<DateRepository>,
                okHttpClient: Provider<OkHttpClient>
        ): PublicFilesRepositoryFactory = PublicFilesRepositoryFactory(module, gson,
                repository, okHttpClient)

        // This takes resolved instances rather than providers, so it can be called without
        // building the factory.
        @JvmStatic
        fun providePublicFilesRepository(
                module: DataPublicFilesModule,
                gson: Gson,
                repository: DateRepository,
                okHttpClient: OkHttpClient
        ): FileFetcher<List<PublicFile>> = Preconditions.checkNotNull(module.provideConfigHashcodesNetClient(gson, repository, okHttpClient), "Cannot return null from a non-@Nullable @Provides method")
    }
}
