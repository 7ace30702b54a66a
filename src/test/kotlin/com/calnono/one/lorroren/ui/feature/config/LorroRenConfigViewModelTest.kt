/*
 * Builds the settings view model through LorroRenConfigFactory, from providers of its error
 * handler and three use cases. All three use cases run over one fake repository, which logs each
 * call's name and arguments in calls. setUp starts collecting events in a main scope and idles the
 * looper, so work done at construction settles before each test, and tearDown cancels that scope.
 * Each test calls one view-model method, idles again, and then reads the state or the events.
 */
package com.calnono.one.lorroren.ui.feature.config

import app.core.result.Result2
import app.lorroren.BankModel
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.lorroren.common.locations.LorroRenLocations
import com.calnono.one.lorroren.domain.model.StatusDescriptionModel
import com.calnono.one.lorroren.domain.usecase.GetLorroRenConfigurationOfferUseCase
import com.calnono.one.lorroren.domain.usecase.GetLorroRenUseCase
import com.calnono.one.lorroren.domain.usecase.LoadOtherBankSelectedUseCase
import com.calnono.one.lorroren.ui.feature.config.LorroRenConfigViewModel.Event
import com.calnono.one.lorroren.ui.feature.config.LorroRenConfigViewModel.UiState
import gartaza.GartaZaRepository
import javax.inject.Provider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The other banks' settings screen, built by its factory over the other-banks repository: the connected banks are
 * shown without the timed-out ones, asking to remove a known bank hands it on (an unknown one does nothing), and the
 * permissions offer is the one at the manage-other-banks location.
 */
@RunWith(RobolectricTestRunner::class)
class LorroRenConfigViewModelTest {

    /**
     * Main-looper scope for collecting events; it is cancelled after each test.
     */
    private val scope = MainScope()
    /**
     * Every repository call as a name and an argument list, in order; the offer test finding only
     * getOffer here shows construction and setUp make no repository call.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private val active = BankModel("Bank A", "A", "0", null, "today")
    private val timedOut = BankModel("Bank B", "B", "0", StatusDescriptionModel.TIMEOUT, "today")
    private val offer = Offer("manage-banks")
    /**
     * getBank knows only "A"; any other id gets null, and unknown methods throw.
     */
    private val repository = fake<GartaZaRepository> { name, args ->
        calls += name to args.toList()
        when (name) {
            "getBanks" -> Result2.Success(listOf(active, timedOut))
            "getBank" -> if (args[0] == "A") active else null
            "getOffer" -> offer
            else -> error(name)
        }
    }
    private val io = UnconfinedIoDispatchers
    /**
     * Each Provider builds its dependency when asked; get() returns the view model itself.
     */
    private val viewModel = LorroRenConfigFactory.create(
        Provider { NoErrorExpected },
        Provider { GetLorroRenUseCase(io, repository) },
        Provider { GetLorroRenConfigurationOfferUseCase(repository, io) },
        Provider { LoadOtherBankSelectedUseCase(repository, io) },
    ).get()
    private val events = mutableListOf<Event>()

    @Before
    fun setUp() {
        viewModel.events.onEach { events += it }.launchIn(scope)
        // Runs whatever construction posted to the main looper before the test body starts.
        ShadowLooper.idleMainLooper()
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theConnectedBanksAreShownWithoutTheTimedOutOnes() {
        viewModel.getLorroRen()
        ShadowLooper.idleMainLooper()

        // B is left out because its status is a timeout.
        assertEquals(UiState.LorroRenData(listOf(active)), viewModel.state.value)
    }

    @Test
    fun onlyAKnownBankIsHandedOnForRemoval() {
        // "Z" is looked up first and gets null, so it emits nothing; only A's lookup produces
        // RemoveBankConnection.
        viewModel.getBankSelected("Z")
        viewModel.getBankSelected("A")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Event>(Event.RemoveBankConnection(active)), events)
    }

    @Test
    fun thePermissionsOfferIsTheManageOtherBanksOne() {
        viewModel.getOfferUpdateLorroRen()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf<Event>(Event.UpdatePermissions(offer)), events)
        // The offer is fetched with the manage-other-banks location, and that is the only
        // repository call in this test.
        assertEquals(listOf("getOffer" to listOf<Any?>(LorroRenLocations.Configuration.GP_MANAGE_OTHER_BANKS)), calls)
    }
}
