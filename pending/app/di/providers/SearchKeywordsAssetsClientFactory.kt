/*
 * Adapts PublicFilesModule.provideSearchKeywordsAssetsClient to Dagger's Factory interface.
 * create() only stores the module and the Context and Gson Providers. get() resolves both
 * Providers on each call and goes through the static provide method, which returns the module's
 * reader or throws on null.
 */
package app.di.providers

import android.content.Context
import annotations.MethodMarker
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.publicfiles.searchkeywords.model.SearchKeywordsWrapperDTO
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider

class SearchKeywordsAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>,
) : Factory<AssetFileReader<SearchKeywordsWrapperDTO>> {

    /**
     * The argument order must match the static method: module, then Context, then Gson.
     */
    override fun get(): AssetFileReader<SearchKeywordsWrapperDTO> =
        provideSearchKeywordsAssetsClient(module, context.get(), gson.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
            gson: Provider<Gson>,
        ): SearchKeywordsAssetsClientFactory =
            SearchKeywordsAssetsClientFactory(module, context, gson)

        // Usable without a factory instance, for callers that already hold a Context and a Gson.
        @MethodMarker
        @JvmStatic
        fun provideSearchKeywordsAssetsClient(
            module: PublicFilesModule,
            context: Context,
            gson: Gson,
        ): AssetFileReader<SearchKeywordsWrapperDTO> =
            Preconditions2.checkNotNull(
                module.provideSearchKeywordsAssetsClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
