/*
 * Builds GarraTraOptionsSource from Providers of the assets reader, file fetcher, file client and
 * LanguageStore. create wraps the four providers in a factory, and get() resolves them and passes
 * them to newInstance, which calls the constructor. The argument order is the same everywhere and
 * must match the constructor, because the three clients differ only in their wrapper types.
 */
package webview.operative

import app.assets.AssetFileReader
import dagger.internal.Factory
import app.locale2.LanguageStore
import app.storage3.FileClient
import annotations.MethodMarker
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO
import publicfiles.FileFetcher

/**
 * Factory creating [GarraTraOptionsSource].
 */

class GarraTraOptionsSourceFactory(private val assetsClient: javax.inject.Provider<AssetFileReader<GarraTraOptionWrapperDTO>>, private val netClient: javax.inject.Provider<FileFetcher<GarraTraOptionWrapperDTO>>, private val fileClient: javax.inject.Provider<FileClient<GarraTraOptionWrapperDTO>>, private val languageRepository: javax.inject.Provider<LanguageStore>) : Factory<GarraTraOptionsSource> {
    /**
     * All four providers are resolved again on each call, so each call builds a new source.
     */
    override fun get(): GarraTraOptionsSource = newInstance(assetsClient.get(), netClient.get(), fileClient.get(), languageRepository.get())

    companion object {
        // @JvmStatic lets Java code call create on the class itself.
        @MethodMarker
        @JvmStatic
        fun create(assetsClient: javax.inject.Provider<AssetFileReader<GarraTraOptionWrapperDTO>>, netClient: javax.inject.Provider<FileFetcher<GarraTraOptionWrapperDTO>>, fileClient: javax.inject.Provider<FileClient<GarraTraOptionWrapperDTO>>, languageRepository: javax.inject.Provider<LanguageStore>): GarraTraOptionsSourceFactory = GarraTraOptionsSourceFactory(assetsClient, netClient, fileClient, languageRepository)

        // newInstance has no @JvmStatic, so Java reaches it only through the Companion object.
        @MethodMarker
        fun newInstance(assetsClient: AssetFileReader<GarraTraOptionWrapperDTO>, netClient: FileFetcher<GarraTraOptionWrapperDTO>, fileClient: FileClient<GarraTraOptionWrapperDTO>, languageRepository: LanguageStore): GarraTraOptionsSource = GarraTraOptionsSource(assetsClient, netClient, fileClient, languageRepository)
    }
}
