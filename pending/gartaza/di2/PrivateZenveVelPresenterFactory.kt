/*
 * Turns PrivateZenveVelModule.createPresenter into a factory that hands out GartaZaNavigator
 * instances on demand. The constructor or create() stores the module and two providers. get()
 * reads the providers and passes the values to the static provide(), which calls the module and
 * checks the result. Nothing is cached, so each get() returns a newly built
 * PrivateHomeGartaZaNavigator.
 */
package gartaza.di2

import android.content.Context
import app.telvera.GartaZaNavigator
import es.landatec.apps.mobile.features.garvalix.container.PrivateHomeNavigator
import javax.inject.Provider

/**
 * Provides GartaZaNavigator from PrivateZenveVelModule. It holds providers, not values, so
 * navigator and context are resolved on every get(), not at construction.
 */
class PrivateZenveVelPresenterFactory constructor(
    `module`: PrivateZenveVelComponent.PrivateZenveVelModule,
    navigator: Provider<PrivateHomeNavigator>,
    context: Provider<Context>,
) : injection.Factory<GartaZaNavigator> {
    private val module: PrivateZenveVelComponent.PrivateZenveVelModule

    private val navigator: Provider<PrivateHomeNavigator>

    private val context: Provider<Context>

    init {
        this.module = `module`
        this.navigator = navigator
        this.context = context
    }

    override fun get(): GartaZaNavigator {
        return provide(module, navigator.get(), context.get())
    }

    companion object {
        @JvmStatic
        fun create(
            `module`: PrivateZenveVelComponent.PrivateZenveVelModule,
            navigator: Provider<PrivateHomeNavigator>,
            context: Provider<Context>,
        ): PrivateZenveVelPresenterFactory {
            return PrivateZenveVelPresenterFactory(module, navigator, context)
        }

        /**
         * It can be called directly with ready values, skipping the providers.
         */
        @JvmStatic
        fun provide(
            `instance`: PrivateZenveVelComponent.PrivateZenveVelModule,
            navigator: PrivateHomeNavigator,
            context: Context,
        ): GartaZaNavigator {
            // Throws NullPointerException with this message if createPresenter returns null, so
            // get() never hands out null.
            return dagger.internal.Preconditions.checkNotNull(
                instance.createPresenter(navigator, context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }

    }
}
