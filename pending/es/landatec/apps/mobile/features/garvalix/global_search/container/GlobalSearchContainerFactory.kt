/*
 * Factory-style static provider for the container navigator. It calls the module's createNavigator
 * with the given parent navigator and context. It wraps the result in checkNotNull, so a null
 * navigator fails at once with a fixed message and never reaches the caller.
 */
package es.landatec.apps.mobile.features.garvalix.global_search.container

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import android.content.Context
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import es.landatec.apps.mobile.features.garvalix.global_search.container.GlobalSearchComponent.GlobalSearchContainerModule

internal class GlobalSearchContainerFactory : e_2<GlobalSearchContainerNavigator> {

    companion object {
        /**
         * JvmStatic makes this callable as a plain static method from Java code.
         */
        @JvmStatic
        fun provideNavigator(module: GlobalSearchContainerModule, navigator: PrivateHomeNavigator, context: Context): GlobalSearchContainerNavigator =
            i_2.checkNotNull(
                module.createNavigator(
                    navigator,
                    context
                ),
                "Cannot return null from a non-@Nullable @Provides method"
            )
    }
}
