/*
 * Supplies an AssetFileReader typed to PhoneNumberPrefixConfigDTO by passing a Context and a Gson
 * to DataPublicFilesModule.providePhoneNumberPrefixFileClient. The factory keeps only the module
 * and two providers. Every get resolves both providers anew and calls the module again, with
 * nothing cached in between.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.assets.AssetFileReader
import com.google.gson.Gson
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import annotations.MethodMarker
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Holds the module and providers for the factory's lifetime; none of them is read until get.
 */
class PhoneNumberPrefixConfigContextFactory(
    private val module: DataPublicFilesModule,
    private val contextProvider: Provider<Context>,
    private val gsonProvider: Provider<Gson>
) : Factory<AssetFileReader<PhoneNumberPrefixConfigDTO>> {

    /**
     * Arguments are resolved left to right, Context and then Gson, before the module is called.
     */
    override fun get(): AssetFileReader<PhoneNumberPrefixConfigDTO> {
        return providePhoneNumberPrefixConfigContext(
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
        ): PhoneNumberPrefixConfigContextFactory {
            return PhoneNumberPrefixConfigContextFactory(
                module,
                contextProvider,
                gsonProvider
            )
        }

        /**
         * Gives callers with a resolved Context and Gson the same module call and null check that
         * get uses.
         */
        @MethodMarker
        fun providePhoneNumberPrefixConfigContext(
            module: DataPublicFilesModule,
            context: Context,
            gson: Gson
        ): AssetFileReader<PhoneNumberPrefixConfigDTO> {
            // A null from the module becomes a NullPointerException with this message.
            return Preconditions.checkNotNull(
                module.providePhoneNumberPrefixFileClient(context, gson),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
