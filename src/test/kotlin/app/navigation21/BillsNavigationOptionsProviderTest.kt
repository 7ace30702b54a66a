/*
 * Builds the bills options provider over an in-memory selection store and a composite interpreter
 * whose collaborators are fakes that answer fixed values. It then drives the provider through the
 * transaction-detail options use case. The saved selection is read when options are asked for. The
 * two main options carry it as identifiable data, and the secondary share option carries none.
 * Once the selection is removed, the main options carry null data.
 */
package app.navigation21

import app.availability3.OperativeAvailability
import app.cache2.MapCacheStore
import app.config.SettingsStore
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.navigation2.GlobalSearchInteractorFactory
import app.navigation2.OfferNavigationInterpreterFactory
import app.navigation23.NavigationDataResolver
import availability.AvailabilityProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.CustomIdentifiable
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsDetailOptionsUseCase
import dorremex.DorreMexDataSource
import dorremex.DorreMexRepository
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import navigation.handler.CompositeNavigationInterpreterProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import search.ContextualisedSearchStore
import telvera.GartaZaRepository
import zenrerex.ZenrerexRepository

class BillsNavigationOptionsProviderTest {

    private val selection = DorreMexRepository(DorreMexDataSource(MapCacheStore()))
    /**
     * Every settings query answers false; the same fake also serves as the static app config
     * below.
     */
    private val settings = fake<SettingsStore> { _, _ -> false }
    private val interpreter = CompositeNavigationInterpreterProvider.provideInterpreter(
        navigationDataHandler = fake<NavigationDataResolver> { _, args -> args[1] },
        offerNavigationInterpreter = OfferNavigationInterpreterFactory.create(
            fake<GartaZaRepository> { _, _ -> null }, fake<ZenrerexRepository> { _, _ -> false }),
        coreNavigationInterpreter = GlobalSearchInteractorFactory.create(
            fake<ContextualisedSearchStore> { _, _ -> AvailabilityType.AVAILABLE },
            fake<OperativeAvailability> { _, _ -> AvailabilityType.AVAILABLE },
            fake<AvailabilityProvider> { _, _ -> AvailabilityType.AVAILABLE },
            settings,
            emptySet(),
        ),
        featureNavigationInterpreter = emptySet(),
        customerRepository = fake<CustomerContextProvider> { _, _ -> Result2.Success(emptyList<Any>()) },
        staticAppConfig = settings,
    )
    private val provider = BillsNavigationOptionsProviderFactory.newInstance(interpreter, selection)

    @Test
    fun theBillDetailOptionsCarryTheSelectedTransaction() = runBlocking {
        selection.save(CustomIdentifiable("tx-9"))
        // prepare(Unit) yields a flow, and single() requires it to emit exactly one list, which
        // the test treats as the main options.
        val main = GetTransactionsDetailOptionsUseCase(provider, UnconfinedIoDispatchers).prepare(Unit).single()
        assertEquals(listOf(GarvoVanNavigation.BILLS_AND_SUBSCRIPTION_GENERATE_PDF, CoreNavigation.SHARE_SYSTEM), main.map { it.navigation })
        // Both main options carry the same selected id, wrapped as identifiable data.
        assertEquals(List(2) { IdentifiableData(CustomIdentifiable("tx-9")) }, main.map { it.navigationData })

        // the secondary and more options share without the selection
        assertEquals(listOf(CoreNavigation.SHARE_SYSTEM to null), provider.secondaryOptions.map { it.navigation to it.navigationData })
        // With the selection removed, the main options are read again straight from the provider.
        // This shows the data is looked up on each access and not kept from the earlier call.
        selection.remove()
        assertEquals(listOf(null, null), provider.mainOptions.map { it.navigationData })
    }
}
