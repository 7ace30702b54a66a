/*
 * Builds the AssetFileReader for a List<PublicFile> that is handed out through injection. get()
 * resolves Context and Gson from their providers. providePublicFilesCache passes them to
 * DataPublicFilesModule.provideConfigHashcodesAssetsFileClient and throws with a fixed message if
 * it yields null.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import publicfiles.mapping.PublicFile

class PublicFilesCacheFactory(
        private val module: DataPublicFilesModule,
        private val context: Provider<Context>,
        private val gson: Provider<Gson>
) : Factory<AssetFileReader<List<PublicFile>>> {
    /**
     * No instance is kept between calls; each get() returns whatever the module builds at that
     * moment.
     */
    public override fun `get`(): AssetFileReader<List<PublicFile>> =
            providePublicFilesCache(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: DataPublicFilesModule,
                context: Provider<Context>,
                gson: Provider<Gson>
        ): PublicFilesCacheFactory = PublicFilesCacheFactory(module, context, gson)

        @JvmStatic
        fun providePublicFilesCache(
                module: DataPublicFilesModule,
                context: Context,
                gson: Gson
        ): AssetFileReader<List<PublicFile>> = Preconditions.checkNotNull(module.provideConfigHashcodesAssetsFileClient(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
