/*
 * Builds the Poland web view model through its factory over the real config use case, with a fake
 * option repository whose answer each test swaps through option. load collects states and events
 * while getWebViewConfig runs, then stops the collectors. The tests check the Ready request for a
 * POST and for a GET option, the selection step passed to the repository, and the error event when
 * the lookup throws.
 */
package com.calnono.one.pl.webview.ui.feature.home

import app.access2.AccessTypeStore
import app.caltelin.GarraTraOptionModel
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.session.login.GlobalErrorMapperImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.domain.webview.model.HttpMethodType
import com.calnono.one.pl.domain.webview.model.operative.GarraTraSelectionStep
import com.calnono.one.pl.domain.webview.model.operative.OperativeInputWebModel
import com.calnono.one.pl.webview.domain.model.operative.type.GarraTraTypes
import com.calnono.one.pl.webview.domain.usecase.PolandWebViewConfigUseCase
import com.calnono.one.pl.webview.domain.usecase.WebViewMobileAuthAccessTypeUseCase
import com.calnono.one.webview.model.WebViewRequest
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.advanceUntilIdle
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import operative.web.gateway.GarraTraRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

/** The Poland web view screen's view model, built by its factory over the real config use case. */
class PolandWebViewModelTest {

    /**
     * Collects the fourth argument of each createGarraTra call; it is shared across view models in
     * one test, so the second load is read with last.
     */
    private val steps = mutableListOf<Any?>()
    private var option: () -> GarraTraOptionModel = { error("no option") }

    /**
     * Only createGarraTra is allowed, and the answer is computed per call from option, so a test
     * can change it, or make it throw, between loads.
     */
    private val repository = fake<GarraTraRepository> { name, args ->
        if (name != "createGarraTra") error(name)
        steps += args[3]
        option()
    }
    /**
     * Settings always fail, so the Ready states below show the config still loads without them.
     */
    private val customer = fake<CustomerContextProvider> { name, _ ->
        if (name == "fetchSettings") Result2.Failure("offline") else error(name)
    }
    private fun newViewModel() = PolandWebViewModelFactory.create(
        Provider { PolandWebViewConfigUseCase(repository, customer, UnconfinedIoDispatchers) },
        Provider { WebViewMobileAuthAccessTypeUseCase(fake<AccessTypeStore>(), UnconfinedIoDispatchers) },
        Provider { GlobalErrorMapperImpl() },
    ).get()

    /**
     * Main work is queued on a standard test dispatcher and runs only when its scheduler advances,
     * and runTest inside load shares that scheduler.
     */
    @Before
    fun setUp() = Dispatchers.setMain(StandardTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The option differs between tests only by its HTTP method; the space in the account parameter
     * exercises the form encoding.
     */
    private fun optionOf(method: HttpMethodType) = GarraTraOptionModel(
        id = GarraTraTypes.ACCOUNT_STATEMENTS,
        url = "https://bank.example/statements",
        isAvailable = true,
        method = method,
        isFullScreen = true,
        params = hashMapOf("account" to "PL 12"),
        nativeLoaderEnabled = false,
    )

    private fun load(viewModel: PolandWebViewModel): Pair<List<PolandWebViewModel.ViewState>, List<PolandWebViewModel.Event>> {
        val states = mutableListOf<PolandWebViewModel.ViewState>()
        val events = mutableListOf<PolandWebViewModel.Event>()
        // The view model runs on the test main dispatcher and the collectors see each state at once,
        // before the finished flow puts the screen back to Loading.
        runTest {
            val collectors = UnconfinedTestDispatcher(testScheduler)
            val jobs = listOf(
                launch(collectors) { viewModel.state.collect { states += it } },
                launch(collectors) { viewModel.events.collect { events += it } },
            )
            viewModel.getWebViewConfig(OperativeInputWebModel(GarraTraTypes.ACCOUNT_STATEMENTS, null))
            advanceUntilIdle()
            // The collectors never finish on their own, and runTest waits for its children, so
            // they are cancelled before it returns.
            jobs.forEach { it.cancel() }
        }
        return states to events
    }

    @Test
    fun aPostOptionOpensAsAFormPostAndAGetOptionAsItsUrl() {
        option = { optionOf(HttpMethodType.POST) }
        val viewModel = newViewModel()
        // The accounts flag set here reaches the repository as a GarraTraSelectionStep.
        viewModel.setOperativeSelection(isAccountsBackStack = true, isCardsBackStack = false, isSavingsBackStack = false)

        val ready = load(viewModel).first.filterIsInstance<PolandWebViewModel.ViewState.Ready>().single()

        // A POST option becomes a form body: account=PL 12 is encoded as account=PL+12, with the
        // space turned into a plus.
        assertEquals(WebViewRequest.Post("https://bank.example/statements", "account=PL+12"), ready.request)
        assertEquals(true, ready.isFullScreen)
        assertEquals(false, ready.nativeLoaderEnabled)
        assertEquals(GarraTraSelectionStep(true, false, false), steps.single())

        // A screen with no selection set asks for the option with none.
        option = { optionOf(HttpMethodType.GET) }
        // The GET option opens as a plain GET of its URL, without the parameters appended.
        val get = load(newViewModel()).first.filterIsInstance<PolandWebViewModel.ViewState.Ready>().single()
        assertEquals(WebViewRequest.Get("https://bank.example/statements"), get.request)
        assertEquals(null, steps.last())
    }

    @Test
    fun aFailingOptionLookupIsReportedAsAGlobalError() {
        option = { throw RuntimeException("broken") }

        val (states, events) = load(newViewModel())

        // A throwing option gives exactly one GENERIC_ERROR global error event, and the screen
        // ends in Loading rather than Ready.
        assertEquals(listOf(PolandWebViewModel.Event.GlobalError(GlobalErrorType.GENERIC_ERROR)), events)
        assertEquals(PolandWebViewModel.ViewState.Loading, states.last())
    }
}
