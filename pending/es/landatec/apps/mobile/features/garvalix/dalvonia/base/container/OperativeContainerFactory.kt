/*
 * Dagger-style factory that builds the operative container presenter. get reads the navigator and
 * context providers on each call and delegates to provideContainerPresenter. That method asks the
 * module to create the container and fails if the result is null.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.container

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Provider

class OperativeContainerFactory(private val module: OperativeContainerComponent.OperativeContainerModule, private val navigator: Provider<PrivateHomeNavigator>, private val context: Provider<Context>) : Factory<OperativeContainerPresenter> {
    override fun get(): OperativeContainerPresenter {
        return provideContainerPresenter(module, navigator.get(), context.get())
    }

    companion object {
        @JvmStatic
        @annotations.MethodMarker
        fun create(module: OperativeContainerComponent.OperativeContainerModule,
                   navigator: Provider<PrivateHomeNavigator>,
                   context: Provider<Context>): OperativeContainerFactory {
            // Only wraps the module and the providers. Nothing is resolved until get is called.
            return OperativeContainerFactory(module, navigator, context)
        }

        @annotations.MethodMarker
        fun provideContainerPresenter(module: OperativeContainerComponent.OperativeContainerModule, navigator: PrivateHomeNavigator, context: Context): OperativeContainerPresenter {
            // checkNotNull throws a NullPointerException carrying this message if createContainer
            // returns null.
            return Preconditions.checkNotNull(module.createContainer(navigator, context), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
