/*
 * Checks the path from the LorroRen view model to the selected-cards store.
 * storeSelectedOtherBankCardsId runs the store use case, which writes the id through the
 * repository into the cache under "SELECTED_OTHER_BANK_CARDS". The view model also emits
 * CardsSelected. The events flow is collected on an unconfined scope before the call. The main
 * looper is idled before the checks, so work posted to it has already run.
 */
package app.selverix

import android.os.Looper
import app.cache2.MapCacheStore
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenProductsUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenAccountsIdUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenCardsIdUseCase
import com.calnono.one.lorroren.domain.usecase.UpdateLorroRenUseCase
import com.calnono.one.lorroren.ui.feature.globalposition.LorroRenViewModel
import gartaza.GartaZaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectedLorroRenCardsRepositoryImplTest {

    @Test
    fun anOtherBankCardChosenOnTheGlobalPositionIsStoredUntilRemoved() {
        val cache = MapCacheStore()
        // The repository and its data source share this cache, so the test can read both the raw
        // entry and the repository's id.
        val selected = SelectedLorroRenCardsRepositoryFactory.provideRepository(SelectedLorroRenCardsDataSource(cache))
        // The product repository, the error mapper and the account-id store are fakes, so only the
        // cards path is exercised.
        val repository = fake<GartaZaRepository>()
        val mapper = fake<GlobalErrorMapper>()
        val dispatchers = UnconfinedIoDispatchers
        val viewModel = LorroRenViewModel(
            NoErrorExpected,
            GetLorroRenProductsUseCase(dispatchers, repository),
            LoadLorroRenUseCase(dispatchers, mapper, repository),
            UpdateLorroRenUseCase(dispatchers, mapper, repository),
            StoreSelectedLorroRenAccountsIdUseCase(dispatchers, fake()),
            StoreSelectedLorroRenCardsIdUseCase(dispatchers, selected),
            GetLorroRenConfigurationOfferUseCase(repository, dispatchers),
        )
        val events = mutableListOf<Any>()
        // Unconfined collection starts at once, so no event emitted by the call is missed.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.events.onEach { events += it }.launchIn(scope)

        viewModel.storeSelectedOtherBankCardsId("card-7")
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling ends the collection so it does not outlive the test.
        scope.cancel()

        assertEquals(listOf(LorroRenViewModel.LorroRenEvent.CardsSelected), events)
        assertEquals("card-7", cache.entries["SELECTED_OTHER_BANK_CARDS"])
        assertEquals("card-7", selected.getId())
        selected.remove()
        // After remove, getId gives null.
        assertNull(selected.getId())
    }
}
