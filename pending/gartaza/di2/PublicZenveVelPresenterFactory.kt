/*
 * Turns PublicZenveVelModule.createPresenter into a factory for GartaZaNavigator. The module and
 * providers are stored at construction. get() reads the current navigator and context from the
 * providers and sends them through the static provide(), which calls the module and checks the
 * result. No instance is cached, so each get() returns a new PublicHomeGartaZaNavigator.
 */
package gartaza.di2

import android.content.Context
import app.telvera.GartaZaNavigator
import es.landatec.apps.mobile.features.public_home.container.PublicNavigator
import javax.inject.Provider

/**
 * Provides GartaZaNavigator from PublicZenveVelModule. It holds providers, not values, so
 * navigator and context are resolved on every get(), not at construction.
 */
class PublicZenveVelPresenterFactory constructor(
    `module`: PublicZenveVelComponent.PublicZenveVelModule,
    navigator: Provider<PublicNavigator>,
    context: Provider<Context>,
) : injection.Factory<GartaZaNavigator> {
    private val module: PublicZenveVelComponent.PublicZenveVelModule

    private val navigator: Provider<PublicNavigator>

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
            `module`: PublicZenveVelComponent.PublicZenveVelModule,
            navigator: Provider<PublicNavigator>,
            context: Provider<Context>,
        ): PublicZenveVelPresenterFactory {
            return PublicZenveVelPresenterFactory(module, navigator, context)
        }

        /**
         * It can be used with resolved values when no providers are at hand.
         */
        @JvmStatic
        fun provide(
            `instance`: PublicZenveVelComponent.PublicZenveVelModule,
            navigator: PublicNavigator,
            context: Context,
        ): GartaZaNavigator {
            // Throws NullPointerException with this message if createPresenter returns null, so
            // get() never yields null.
            return dagger.internal.Preconditions.checkNotNull(
                instance.createPresenter(navigator, context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }

    }
}
