/*
 * Adapts PublicFilesModule.provideAccountInfoAssetsClient to Dagger's Factory interface. get()
 * reads a Context from its Provider and passes it, with the module, to the static provide method,
 * which rejects a null result. No instance is kept, so every get() call builds a new reader.
 */
package app.di.providers

import android.content.Context
import annotations.MethodMarker
import app.assets.AssetFileReader
import com.calnono.one.publicfiles.accountsinfo.model.AccountInfoWrapperDTO
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider

class AccountInfoAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
) : Factory<AssetFileReader<AccountInfoWrapperDTO>> {

    /**
     * The Context is fetched at call time rather than at construction, so the Provider is only
     * resolved when a reader is actually needed.
     */
    override fun get(): AssetFileReader<AccountInfoWrapperDTO> =
        provideAccountInfoAssetsClient(module, context.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
        ): AccountInfoAssetsClientFactory =
            AccountInfoAssetsClientFactory(module, context)

        @MethodMarker
        @JvmStatic
        fun provideAccountInfoAssetsClient(
            module: PublicFilesModule,
            context: Context,
        ): AssetFileReader<AccountInfoWrapperDTO> =
            Preconditions2.checkNotNull(
                module.provideAccountInfoAssetsClient(context),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
