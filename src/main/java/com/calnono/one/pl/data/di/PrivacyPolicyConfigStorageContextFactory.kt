/*
 * Supplies a FileClient typed to PrivacyPolicyConfigDTO through
 * DataPublicFilesModule.providePrivacyPolicyAssetFileClient. As in the other storage factories
 * here, the asset-named module method feeds the FileClient, and the AssetFileReader for this DTO
 * comes from providePrivacyPolicyFileClient instead. Each get resolves Context and Gson again and
 * repeats the module call.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PrivacyPolicyConfigStorageContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<FileClient<PrivacyPolicyConfigDTO>> {

    /**
     * Context is resolved first, then Gson.
     */
    override fun get(): FileClient<PrivacyPolicyConfigDTO> {
        return providePrivacyPolicyConfigStorageContext(
            module,
            contextProvider.get(),
            gsonProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            module: DataPublicFilesModule,
            contextProvider: Provider<Context>,
            gsonProvider: Provider<Gson>
        ): PrivacyPolicyConfigStorageContextFactory {
            return PrivacyPolicyConfigStorageContextFactory(module, contextProvider, gsonProvider)
        }

        @MethodMarker
        fun providePrivacyPolicyConfigStorageContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<PrivacyPolicyConfigDTO> {
            // Throws NullPointerException with this message if the module yields null.
            return Preconditions.checkNotNull(
                module.providePrivacyPolicyAssetFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
