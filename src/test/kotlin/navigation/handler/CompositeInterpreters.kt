package navigation.handler

import app.availability3.OperativeAvailability
import app.config.SettingsStore
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.navigation2.GlobalSearchInteractorFactory
import app.navigation2.OfferNavigationInterpreterFactory
import app.navigation23.NavigationDataResolver
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationOptionResolver
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.type.operative.AvailabilityType
import search.ContextualisedSearchStore
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

/**
 * The app's composite navigation interpreter as the feature navigation tests wire it: [features] as the feature
 * resolvers, the real core interpreter whose search, analysis and finance-zone stores all answer [core], the offer
 * interpreter over [offers], a data handler that passes the data on and a customer with no contexts.
 */
fun compositeInterpreter(
    features: Set<NavigationOptionResolver> = emptySet(),
    core: AvailabilityType = AvailabilityType.AVAILABLE,
    settings: SettingsStore = fake { _, _ -> false },
    offers: GartaZaRepository = fake { _, _ -> null },
    zenrerex: Boolean = false,
    dataHandler: NavigationDataResolver = fake { _, args -> args[1] },
    coreInterpreter: NavigationInterpreter = GlobalSearchInteractorFactory.create(
        fake<ContextualisedSearchStore> { _, _ -> core },
        fake<OperativeAvailability> { _, _ -> core },
        fake<AvailabilityProvider> { _, _ -> core },
        settings,
        features,
    ),
): CompositeNavigationInterpreter = CompositeNavigationInterpreterProvider.provideInterpreter(
    navigationDataHandler = dataHandler,
    offerNavigationInterpreter = OfferNavigationInterpreterFactory.create(offers, fake<ZenrerexRepository> { _, _ -> zenrerex }),
    coreNavigationInterpreter = coreInterpreter,
    featureNavigationInterpreter = features,
    customerRepository = fake<CustomerContextProvider> { _, _ -> Result2.Success(emptyList<Any>()) },
    staticAppConfig = settings,
)
