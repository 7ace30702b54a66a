/*
 * Builds CardsNavigator objects for Dagger. A CardsFactory holds six Providers, and each get()
 * call resolves them at that moment and passes the results to provide, which calls the
 * CardsNavigator constructor. The companion object named Creator offers create, which wraps the
 * providers in a factory, and provide, which builds a navigator from objects that are already
 * resolved.
 */
package app.cards2

import android.content.Context
import app.config.SettingsStore
import javax.inject.Provider
import dagger.internal.Factory
import app.featureflag.FeatureFlagReader
import cardsettings.CardFilterSettings
import com.calnono.one.presentation.navigation.backstack.BackStackObservable

class CardsFactory(
    private val context: Provider<Context>,
    private val backStackObservable: Provider<BackStackObservable>,
    private val staticFeatureFlags: Provider<FeatureFlagReader>,
    private val cardFragmentProvider: Provider<FragmentClassProvider>,
    private val cardsConfig: Provider<CardFilterSettings>,
    private val staticAppConfig: Provider<SettingsStore>,
) : Factory<CardsNavigator> {
    
    /**
     * Each call resolves every provider again and constructs a new CardsNavigator, so the factory
     * caches nothing between calls.
     */
    override fun get(): CardsNavigator =
        Creator.provide(
            context.get(),
            backStackObservable.get(),
            staticFeatureFlags.get(),
            cardFragmentProvider.get(),
            cardsConfig.get(),
            staticAppConfig.get(),
        )
    
    companion object Creator {
        // This only stores the providers; nothing is resolved until get() is called on the
        // returned factory.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            backStackObservable: Provider<BackStackObservable>,
            staticFeatureFlags: Provider<FeatureFlagReader>,
            cardFragmentProvider: Provider<FragmentClassProvider>,
            cardsConfig: Provider<CardFilterSettings>,
            staticAppConfig: Provider<SettingsStore>,
        ) = CardsFactory(
            context,
            backStackObservable,
            staticFeatureFlags,
            cardFragmentProvider,
            cardsConfig,
            staticAppConfig,
        )
        
        // Builds a navigator from ready dependencies. The arguments go to the CardsNavigator
        // constructor by position, so their order must match its parameter list.
        @JvmStatic
        fun provide(
            context: Context,
            backStackObservable: BackStackObservable,
            staticFeatureFlags: app.featureflag.FeatureFlagReader,
            cardFragmentProvider: FragmentClassProvider,
            cardsConfig: CardFilterSettings,
            staticAppConfig: SettingsStore
        ): CardsNavigator =
            CardsNavigator(
                context,
                backStackObservable,
                staticFeatureFlags,
                cardFragmentProvider,
                cardsConfig,
                staticAppConfig,
            )
    }
}
