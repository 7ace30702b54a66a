/*
 * Builds the other-banks view model for the global position from real use cases over fakes. The
 * repository serves only getLorroRenWrapper, returning a stored wrapper that holds one timeout
 * error. The selected-account repository records each id passed to add. One test loads and checks
 * the resulting state; the other stores a selected account and checks the recorded id and the
 * announced event. Each fake throws with the method name on any call it does not expect.
 */
package com.calnono.one.lorroren.ui.feature.globalposition

import android.os.Looper
import app.lorroren.LorroRenProductWrapper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenProductsUseCase
import com.calnono.one.lorroren.domain.usecase.LoadLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenAccountsIdUseCase
import com.calnono.one.lorroren.domain.usecase.StoreSelectedLorroRenCardsIdUseCase
import com.calnono.one.lorroren.domain.usecase.UpdateLorroRenUseCase
import gartaza.GartaZaRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.contract.ContractQ
import model.contract.SelectedAccountRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LorroRenViewModelTest {

    private val dispatchers = UnconfinedIoDispatchers
    /**
     * An initialized wrapper with one timeout error; the expected state reports hasProducts true
     * for it.
     */
    private val stored = LorroRenProductWrapper(errorsList = setOf(StatusDescriptionModel.TIMEOUT), isInitialized = true)
    /**
     * Ids of the Identifiable values handed to SelectedAccountRepository.add.
     */
    private val selectedAccount = mutableListOf<String>()

    /**
     * A property initializer, so each test instance starts with a fresh view model and fakes.
     */
    private val viewModel: LorroRenViewModel = run {
        val repository = fake<GartaZaRepository> { name, _ -> if (name == "getLorroRenWrapper") stored else error(name) }
        val mapper = object : GlobalErrorMapper {
            override fun map(throwable: Throwable) = GlobalErrorType.GENERIC_ERROR
        }
        LorroRenViewModel(
            NoErrorExpected,
            GetLorroRenProductsUseCase(dispatchers, repository),
            LoadLorroRenUseCase(dispatchers, mapper, repository),
            UpdateLorroRenUseCase(dispatchers, mapper, repository),
            StoreSelectedLorroRenAccountsIdUseCase(dispatchers, fake<SelectedAccountRepository> { name, a ->
                if (name == "add") selectedAccount += (a[0] as Identifiable).id else error(name)
                // The fake answers Unit after recording; a call other than add throws before
                // reaching this line.
                Unit
            }),
            StoreSelectedLorroRenCardsIdUseCase(dispatchers, fake<ContractQ>()),
            GetLorroRenConfigurationOfferUseCase(repository, dispatchers),
        )
    }

    @Test
    fun `loading other banks shows the stored products and whether there is anything to show`() {
        // Loads, then idles; the expected state has isLoading false, so loading has ended by then.
        viewModel.loadLorroRen()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LorroRenViewModel.State(stored, hasProducts = true, isLoading = false), viewModel.state.value)
    }

    @Test
    fun `a selected other-bank account is stored and announced`() {
        val events = mutableListOf<Any>()
        // An unconfined scope delivers each event as soon as it is emitted, so none is missed
        // before the scope is cancelled.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        viewModel.events.onEach { events += it }.launchIn(scope)
        viewModel.storeSelectedOtherBankAccountsId("acc-1")
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()
        assertEquals(listOf("acc-1"), selectedAccount)
        // Storing the account emits exactly one event, AccountsSelected.
        assertEquals(listOf(LorroRenViewModel.LorroRenEvent.AccountsSelected), events)
    }
}
