/*
 * Builds the CookiesPolicyConfigDTO AssetFileReader that is handed out through injection. get()
 * resolves Context and Gson from their providers. providePublicFilesCache is not involved here:
 * provideCookiesPolicyCache passes both values to
 * DataPublicFilesModule.provideCookiesPolicyFileClient and rejects a null result.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CookiesPolicyCacheFactory(
        private val module: DataPublicFilesModule,
        private val context: Provider<Context>,
        private val gson: Provider<Gson>
) : Factory<AssetFileReader<CookiesPolicyConfigDTO>> {
    public override fun `get`(): AssetFileReader<CookiesPolicyConfigDTO> =
            provideCookiesPolicyCache(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: DataPublicFilesModule,
                context: Provider<Context>,
                gson: Provider<Gson>
        ): CookiesPolicyCacheFactory = CookiesPolicyCacheFactory(module, context, gson)

        // The reader comes from provideCookiesPolicyFileClient, whose return type must be
        // AssetFileReader<CookiesPolicyConfigDTO> for this line to compile; the FileClient store
        // is built by provideCookiesPolicyAssetFileClient instead.
        @JvmStatic
        fun provideCookiesPolicyCache(
                module: DataPublicFilesModule,
                context: Context,
                gson: Gson
        ): AssetFileReader<CookiesPolicyConfigDTO> = Preconditions.checkNotNull(module.provideCookiesPolicyFileClient(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
