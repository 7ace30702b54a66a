/*
 * Produces the ZensaBexConfigDto FileClient that is handed out through injection. get() resolves
 * Context and Gson from their providers, and provideZensaBexStore hands them to
 * ZensaBexModule.createZensaBexStore.
 */
package com.calnono.one.pl.data.di

import android.content.Context
import app.storage3.FileClient
import com.google.gson.Gson
import dagger.internal.Factory
import dagger.internal.Preconditions
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import javax.inject.Provider

class ZensaBexStoreFactory(
    private val module: ZensaBexModule,
    private val context: Provider<Context>,
    private val gson: Provider<Gson>
) : Factory<FileClient<ZensaBexConfigDto>> {
    /**
     * Both providers are resolved on each call, so the Context and Gson used are whatever they
     * return at that moment.
     */
    public override fun `get`(): FileClient<ZensaBexConfigDto> =
        provideZensaBexStore(module, context.`get`(), gson.`get`())

    public companion object {
        // create resolves nothing; it only stores the module and the two providers.
        @JvmStatic
        fun create(
            module: ZensaBexModule,
            context: Provider<Context>,
            gson: Provider<Gson>
        ): ZensaBexStoreFactory = ZensaBexStoreFactory(module, context, gson)

        // A null from createZensaBexStore throws right here instead of reaching a consumer.
        @JvmStatic
        fun provideZensaBexStore(
            module: ZensaBexModule,
            context: Context,
            gson: Gson
        ): FileClient<ZensaBexConfigDto> = Preconditions.checkNotNull(module.createZensaBexStore(context, gson), "Cannot return null from a non-@Nullable @Provides method")
    }
}
