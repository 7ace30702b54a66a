/*
 * Supplies an AssetFileReader typed to PrivacyPolicyConfigDTO by calling
 * DataPublicFilesModule.providePrivacyPolicyFileClient with a Context and a Gson. create stores
 * the module and providers. get resolves both providers on every call and forwards them to the
 * companion provide method, which guards against a null result.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PrivacyPolicyConfigContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<AssetFileReader<PrivacyPolicyConfigDTO>> {

    /**
     * No instance is cached, and Context is resolved before Gson.
     */
    override fun get(): AssetFileReader<PrivacyPolicyConfigDTO> {
        return providePrivacyPolicyConfigContext(module, contextProvider.get(), gsonProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): PrivacyPolicyConfigContextFactory {
            return PrivacyPolicyConfigContextFactory(module, contextProvider, gsonProvider)
        }

        /**
         * Lets callers that already hold a Context and a Gson take the same path as get.
         */
        @MethodMarker
        fun providePrivacyPolicyConfigContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<PrivacyPolicyConfigDTO> {
            // A null from the module throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                module.providePrivacyPolicyFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
