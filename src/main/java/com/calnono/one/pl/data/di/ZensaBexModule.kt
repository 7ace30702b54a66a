/*
 * Creates the three ZensaBexConfigDto sources that the ZensaBex factories ask for: an
 * AssetFileReader and a FileClient built from a Context, and an HttpFileFetcher built from
 * DateRepository and an OkHttpClient. Each method constructs a new instance with its own
 * GsonResponseConverter.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import app.serialization.GsonResponseConverter
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import com.squareup.anvil.annotations.ContributesTo
import javax.inject.Singleton
import okhttp3.OkHttpClient
import publicfiles.DateRepository
import publicfiles.FileFetcher
import publicfiles.HttpFileFetcher

/**
 * Anvil merges this module into the Singleton-scoped component without it being listed there by
 * hand.
 */
@ContributesTo(scope = Singleton::class)
class ZensaBexModule {

    @Singleton
    fun createZensaBexCache(
        context: Context,
        gson: Gson
    ): AssetFileReader<ZensaBexConfigDto> {
        // All three sources parse into ZensaBexConfigDto through separate converters, so
        // asset, stored and fetched JSON must share one structure.
        return AssetFileReader(context, GsonResponseConverter(gson, ZensaBexConfigDto::class.java))
    }

    @Singleton
    fun createZensaBexStore(context: Context, gson: Gson): FileClient<ZensaBexConfigDto> {
        return FileClient(context, GsonResponseConverter(gson, ZensaBexConfigDto::class.java))
    }

    /**
     * Unlike the other two sources, this one needs no Context, only Gson, DateRepository and the
     * OkHttpClient.
     */
    @Singleton
    fun createZensaBexRepository(
        gson: Gson,
        repository: DateRepository,
        okHttpClient: OkHttpClient
    ): FileFetcher<ZensaBexConfigDto> {

        return HttpFileFetcher(GsonResponseConverter(gson, ZensaBexConfigDto::class.java), repository, okHttpClient)
    }
}
