/*
 * Produces the CookiesPolicyConfigDTO FileClient that is handed out through injection. get()
 * resolves Context and Gson. provideCookiesPolicyStore then calls
 * DataPublicFilesModule.provideCookiesPolicyAssetFileClient and throws if that returns null.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CookiesPolicyStoreFactory(
        private val module: DataPublicFilesModule,
        private val context: Provider<Context>,
        private val gson: Provider<Gson>
) : Factory<FileClient<CookiesPolicyConfigDTO>> {
    /**
     * Every call goes back to the module; no instance is kept here.
     */
    public override fun `get`(): FileClient<CookiesPolicyConfigDTO> =
            provideCookiesPolicyStore(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: DataPublicFilesModule,
                context: Provider<Context>,
                gson: Provider<Gson>
        ): CookiesPolicyStoreFactory = CookiesPolicyStoreFactory(module, context, gson)

        // The store comes from provideCookiesPolicyAssetFileClient, whose return type must be
        // FileClient<CookiesPolicyConfigDTO> here; the asset reader for the same DTO comes from
        // provideCookiesPolicyFileClient.
        @JvmStatic
        fun provideCookiesPolicyStore(
                module: DataPublicFilesModule,
                context: Context,
                gson: Gson
        ): FileClient<CookiesPolicyConfigDTO> = Preconditions.checkNotNull(module.provideCookiesPolicyAssetFileClient(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
