/*
 * Produces the ZensaBexConfigDto FileFetcher that is handed out through injection. create stores
 * providers for Gson, DateRepository and OkHttpClient. Each get() resolves them in that order, and
 * provideZensaBexRepository passes the instances to ZensaBexModule.createZensaBexRepository.
 */
package com.calnono.one.pl.data.di

import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import javax.inject.Provider
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher

class ZensaBexRepositoryFactory(
    private val module: ZensaBexModule,
    private val gson: Provider<Gson>,
    private val repository: Provider<DateRepository>,
    private val okHttpClient: Provider<OkHttpClient>
) : Factory<FileFetcher<ZensaBexConfigDto>> {
    /**
     * Nothing is cached here, so every call builds a new HttpFileFetcher through the module.
     */
    public override fun `get`(): FileFetcher<ZensaBexConfigDto> =
        provideZensaBexRepository(module, gson.`get`(), repository.`get`(), okHttpClient.`get`())

    public companion object {
        // This only wraps the given providers; none of them is called until get().
        @JvmStatic
        fun create(
            module: ZensaBexModule,
            gson: Provider<Gson>,
            repository: Provider<DateRepository>,
            okHttpClient: Provider<OkHttpClient>
        ): ZensaBexRepositoryFactory = ZensaBexRepositoryFactory(module, gson,
            repository, okHttpClient)

        // If createZensaBexRepository returns null, this throws with the given message.
        @JvmStatic
        fun provideZensaBexRepository(
            module: ZensaBexModule,
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient
        ): FileFetcher<ZensaBexConfigDto> = Preconditions.checkNotNull(module.createZensaBexRepository(gson, repository, okHttpClient), "Cannot return null from a non-@Nullable @Provides method")
    }
}
