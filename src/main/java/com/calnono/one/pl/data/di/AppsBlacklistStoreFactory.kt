/*
 * Produces the AppsBlacklistDTO FileClient in the same way as the asset-reader factory. get()
 * resolves Context and Gson from their providers. provideAppsBlacklistStore hands them to
 * AppsBlacklistModule.createAppsBlacklistStore and throws if it returns null.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import javax.inject.Provider

class AppsBlacklistStoreFactory(
        private val module: AppsBlacklistModule,
        private val context: Provider<Context>,
        private val gson: Provider<Gson>
) : Factory<FileClient<AppsBlacklistDTO>> {
    /**
     * Each call builds a new FileClient through the module, because nothing in this class caches
     * the result.
     */
    public override fun `get`(): FileClient<AppsBlacklistDTO> =
            provideAppsBlacklistStore(module, context.`get`(), gson.`get`())

    public companion object {
        @JvmStatic
        fun create(
                module: AppsBlacklistModule,
                context: Provider<Context>,
                gson: Provider<Gson>
        ): AppsBlacklistStoreFactory = AppsBlacklistStoreFactory(module, context, gson)

        // Callers that already hold instances rather than providers can call this directly.
        @JvmStatic
        fun provideAppsBlacklistStore(
                module: AppsBlacklistModule,
                context: Context,
                gson: Gson
        ): FileClient<AppsBlacklistDTO> = Preconditions.checkNotNull(module.createAppsBlacklistStore(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
