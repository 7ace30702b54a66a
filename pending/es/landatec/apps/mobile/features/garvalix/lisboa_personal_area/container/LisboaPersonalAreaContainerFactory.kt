/*
 * Dagger factory for the navigator binding. On each get() it resolves the parent navigator and the
 * Context from their providers. It then passes them, with the stored module, to the module's
 * provideNavigator and refuses a null result.
 */
package es.landatec.apps.mobile.features.garvalix.lisboa_personal_area.container

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Provider

class LisboaPersonalAreaContainerFactory(
    private val module: LisboaPersonalAreaComponent.Module,
    private val parentNavigator: Provider<PrivateHomeNavigator>,
    private val context: Provider<Context>
) : Factory<LisboaPersonalAreaNavigator> {
    override fun get(): LisboaPersonalAreaNavigator {
        // Both providers are resolved again on every call, so each get() can receive fresh
        // dependencies.
        return Companion.provideNavigator(module, parentNavigator.get(), context.get())
    }

    companion object {
        @JvmStatic
        public fun provideNavigator(
            module: LisboaPersonalAreaComponent.Module,
            parentNavigator: PrivateHomeNavigator,
            context: Context
        ): LisboaPersonalAreaNavigator {
            // If the module returns null, this throws a NullPointerException carrying the message,
            // rather than handing null to the graph.
            return Preconditions.checkNotNull(module.provideNavigator(parentNavigator, context),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
