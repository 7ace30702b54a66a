/*
 * Supplies a FileClient typed to PhoneNumberPrefixConfigDTO from
 * DataPublicFilesModule.providePhoneNumberPrefixAssetFileClient. The asset-named module method
 * backs this FileClient, while the AssetFileReader for the same DTO comes from
 * providePhoneNumberPrefixFileClient in PhoneNumberPrefixConfigContextFactory. Each get resolves
 * Context and Gson again and repeats the module call.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PhoneNumberPrefixConfigStorageContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<FileClient<PhoneNumberPrefixConfigDTO>> {

    /**
     * Context is obtained before Gson, and no client is remembered between calls.
     */
    override fun get(): FileClient<PhoneNumberPrefixConfigDTO> {
        return providePhoneNumberPrefixConfigStorageContext(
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
        ): PhoneNumberPrefixConfigStorageContextFactory {
            // No provider is queried here.
            return PhoneNumberPrefixConfigStorageContextFactory(
                module,
                contextProvider,
                gsonProvider
            )
        }

        @MethodMarker
        fun providePhoneNumberPrefixConfigStorageContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): FileClient<PhoneNumberPrefixConfigDTO> {
            // Rejects a null from the module with NullPointerException and this message.
            return Preconditions.checkNotNull(
                module.providePhoneNumberPrefixAssetFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
