/*
 * Dagger module contributed to AppScope that binds GartaZaPresenter twice: once as itself and once
 * as ZenveVelNavigation2. Both methods build the presenter from the same six injected
 * dependencies, and the two factory classes in this package delegate to them.
 */
package app.di4

import android.content.Context
import annotations.MethodMarker
import app.intent.IntentNavigator
import app.zenvevel.flow.GartaZaPresenter
import app.resources5.LocalizedStrings
import com.calnono.one.domain.usecase.legacy.GlobalCoroutineUseCaseHandler
import com.calnono.one.presentation.navigation.NavigationCommands
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import injection.config.AppScope
import es.landatec.apps.domain.use_cases.UseCaseFactory
import offer.navigation.ZenveVelNavigation2

@Module
@ContributesTo(AppScope::class)
object ProvidersModule {

    /**
     * Builds its own presenter, so this binding and provideGartaZaPresenter yield separate
     * instances even though both are app-scoped.
     */
    @AppScope
    @Provides
    @MethodMarker
    fun provideZenveVelNavigation(
        context: Context,
        useCaseProvider: UseCaseFactory,
        useCaseHandler: GlobalCoroutineUseCaseHandler,
        stringLoader: LocalizedStrings,
        intentManager: IntentNavigator,
        navigator: NavigationCommands
    ): ZenveVelNavigation2 {
        // This method returns the GartaZaPresenter as ZenveVelNavigation2, so it compiles only
        // while GartaZaPresenter stays a subtype of that type.
        return GartaZaPresenter(
            context,
            useCaseProvider,
            useCaseHandler,
            stringLoader,
            intentManager,
            navigator
        )
    }

    /**
     * Takes the same six dependencies in the same order as provideZenveVelNavigation. Each
     * factory's get() passes its arguments by position, so reordering these parameters means
     * updating the matching factory.
     */
    @AppScope
    @Provides
    @MethodMarker
    fun provideGartaZaPresenter(
        context: Context,
        useCaseProvider: UseCaseFactory,
        useCaseHandler: GlobalCoroutineUseCaseHandler,
        stringLoader: LocalizedStrings,
        intentManager: IntentNavigator,
        navigator: NavigationCommands
    ): GartaZaPresenter {
        return GartaZaPresenter(
            context,
            useCaseProvider,
            useCaseHandler,
            stringLoader,
            intentManager,
            navigator,
        )
    }

}
