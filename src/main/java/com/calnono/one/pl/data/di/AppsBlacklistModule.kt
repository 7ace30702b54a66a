/*
 * Supplies three sources for the same AppsBlacklistDTO data: an AssetFileReader and a FileClient
 * built from a Context, and an HttpFileFetcher built from DateRepository and an OkHttpClient. Each
 * method builds its own GsonResponseConverter for AppsBlacklistDTO, so all three sources must
 * carry JSON of one shape.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import app.serialization.GsonResponseConverter
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import com.squareup.anvil.annotations.ContributesTo
import javax.inject.Singleton
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher
import publicfiles.HttpFileFetcher

/**
 * Anvil merges this module into the Singleton-scoped component, where the three AppsBlacklist
 * factories call its methods.
 */
@ContributesTo(scope = Singleton::class)
class AppsBlacklistModule {

    @Singleton
    fun createAppsBlacklistCache(
            context: Context,
            gson: Gson
    ): AssetFileReader<AppsBlacklistDTO> {
        // Passing AppsBlacklistDTO::class.java gives Gson the runtime class to parse into, because
        // the generic type parameter is erased.
        return AssetFileReader(context, GsonResponseConverter(gson, AppsBlacklistDTO::class.java))
    }

    @Singleton
    fun createAppsBlacklistStore(context: Context, gson: Gson): FileClient<AppsBlacklistDTO> {
        return FileClient(context, GsonResponseConverter(gson, AppsBlacklistDTO::class.java))
    }

    @Singleton
    fun createAppsBlacklistRepository(
            gson: Gson,
            repository: DateRepository,
            okHttpClient: OkHttpClient
    ): FileFetcher<AppsBlacklistDTO> {

        return HttpFileFetcher(GsonResponseConverter(gson, AppsBlacklistDTO::class.java), repository, okHttpClient)
    }
}
