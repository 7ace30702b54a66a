/*
 * Adapts PublicFilesModule.provideRulesListAssetsClient to Dagger's Factory interface, passing
 * only a Context because that module method parses with RulesListParser and needs no Gson. get()
 * resolves the Context Provider on each call and builds a new reader through the static method.
 */
package app.di.providers

import android.content.Context
import annotations.MethodMarker
import app.assets.AssetFileReader
import com.calnono.one.publicfiles.rules.model.RulesListDTO
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import javax.inject.Provider

class RulesListAssetsClientFactory(
    private val module: PublicFilesModule,
    private val context: Provider<Context>,
) : Factory<AssetFileReader<RulesListDTO>> {

    override fun get(): AssetFileReader<RulesListDTO> =
        provideRulesListAssetsClient(module, context.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            context: Provider<Context>,
        ): RulesListAssetsClientFactory =
            RulesListAssetsClientFactory(module, context)

        // Throws NullPointerException with this message if the module method returns null;
        // otherwise it returns the result unchanged.
        @MethodMarker
        @JvmStatic
        fun provideRulesListAssetsClient(
            module: PublicFilesModule,
            context: Context,
        ): AssetFileReader<RulesListDTO> =
            Preconditions2.checkNotNull(
                module.provideRulesListAssetsClient(context),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
