/*
 * Supplies ZenveVelNavigation2 to Dagger: get() pulls each of the six stored providers and hands
 * the results, in parameter order, to ProvidersModule.provideZenveVelNavigation. The companion's
 * create builds the factory from providers. Its provideZenveVelNavigation runs the module call on
 * dependencies the caller has already resolved and guards the result with checkNotNull.
 */
package app.di4

import android.content.Context
import annotations.MethodMarker
import app.intent.IntentNavigator
import app.resources5.LocalizedStrings
import com.calnono.one.domain.usecase.legacy.GlobalCoroutineUseCaseHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import javax.inject.Provider
import es.landatec.apps.domain.use_cases.UseCaseFactory
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import offer.navigation.ZenveVelNavigation2

class ZenveVelNavigationProviderFactory(
    context: Provider<Context>,
    useCaseProvider: Provider<UseCaseFactory>,
    useCaseHandler: Provider<GlobalCoroutineUseCaseHandler>,
    stringLoader: Provider<LocalizedStrings>,
    intentManager: Provider<IntentNavigator>,
    navigator: Provider<NavigationCommands>
) : Factory<ZenveVelNavigation2> {
    /**
     * get() queries these providers lazily, each time it is called, so a provider's value is never
     * read at construction.
     */
    private val contextProvider: Provider<Context> = context

    private val useCaseProvider: Provider<UseCaseFactory> = useCaseProvider

    private val useCaseHandlerProvider: Provider<GlobalCoroutineUseCaseHandler> = useCaseHandler

    private val stringLoaderProvider: Provider<LocalizedStrings> = stringLoader

    private val intentManagerProvider: Provider<IntentNavigator> = intentManager

    private val navigatorProvider: Provider<NavigationCommands> = navigator

    /**
     * Every call resolves all providers again and reaches a module method that constructs a fresh
     * GartaZaPresenter. Nothing is cached here.
     */
    override fun get(): ZenveVelNavigation2 {
        // Arguments follow the parameter order of provideZenveVelNavigation below.
        return provideZenveVelNavigation(contextProvider.get(), useCaseProvider.get(), useCaseHandlerProvider.get(), stringLoaderProvider.get(), intentManagerProvider.get(), navigatorProvider.get())
    }

    companion object {
        /**
         * Simple constructor wrapper that performs no validation of its arguments.
         */
        @MethodMarker
        fun create(
            context: Provider<Context>,
            useCaseProvider: Provider<UseCaseFactory>,
            useCaseHandler: Provider<GlobalCoroutineUseCaseHandler>,
            stringLoader: Provider<LocalizedStrings>,
            intentManager: Provider<IntentNavigator>,
            navigator: Provider<NavigationCommands>
        ): ZenveVelNavigationProviderFactory {
            return ZenveVelNavigationProviderFactory(context, useCaseProvider, useCaseHandler, stringLoader, intentManager, navigator)
        }

        /**
         * Usable wherever the dependencies are already at hand. The module's result passes through
         * checkNotNull, which throws with the given message only on a null value.
         */
        @MethodMarker
        fun provideZenveVelNavigation(
            context: Context,
            useCaseProvider: UseCaseFactory,
            useCaseHandler: GlobalCoroutineUseCaseHandler,
            stringLoader: LocalizedStrings,
            intentManager: IntentNavigator,
            navigator: NavigationCommands
        ): ZenveVelNavigation2 {
            return Preconditions2.checkNotNull(ProvidersModule.provideZenveVelNavigation(context, useCaseProvider, useCaseHandler, stringLoader, intentManager, navigator), "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
