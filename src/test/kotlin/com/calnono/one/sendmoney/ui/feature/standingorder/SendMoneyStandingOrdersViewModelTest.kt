/*
 * Drives the standing orders view model against fakes and checks the state and effects it
 * publishes. A fake repository counts every observeStandingOrders call in fetches and emits the
 * given list, or throws when the list is null. A fake requests object answers repeatStandingOrder
 * with the given result. Each test calls a view model method, then idles the main looper so the
 * posted coroutine work finishes before the state or the collected effects are read.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import android.os.Looper
import app.core.result.Result2
import app.pl.model.DomainError
import app.survey.error.SurveyError
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorder.SendMoneyStandingOrdersUseCase
import garnorex.ProductNavigator
import garnorex.ProductRoute
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.home.SendMoneyGarvaRenRepository
import sendmoney.home.SendMoneyHomeRequests
import standingorders.StandingOrdersEmptyModel
import standingorders.StandingOrdersModel

/** The standing orders list: one tab per order type, filled from one fetch, and repeating an order. */
@RunWith(RobolectricTestRunner::class)
class SendMoneyStandingOrdersViewModelTest {

    /**
     * Builds an order without a public constructor: reflection creates it through the declared
     * no-argument constructor, then sets each listed field by name. A renamed field in the model
     * makes getDeclaredField throw here.
     */
    private fun order(id: String, type: StandingOrderType): StandingOrdersModel =
        StandingOrdersModel::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance().also { model ->
            mapOf("idValue" to id, "accountId" to "PL$id", "subject" to "order $id", "paymentAmount" to AmountModel(), "standingOrderType" to type)
                .forEach { (name, value) -> StandingOrdersModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(model, value) }
        }

    private val periodic = order("1", StandingOrderType.PERIODIC)
    /**
     * Counts observeStandingOrders calls. JUnit makes a fresh instance for each test, so the count
     * starts at zero in each.
     */
    private var fetches = 0

    /**
     * A null orders list makes the fetch flow throw instead of emit, which is how the failure path
     * is reached. The repeat argument is what the repeat request returns.
     */
    private fun viewModel(orders: List<StandingOrdersModel>?, repeat: Result2<Unit, SurveyError> = Result2.Success(Unit)): SendMoneyStandingOrdersViewModel {
        val io = UnconfinedIoDispatchers
        // Any call other than observeStandingOrders fails the test, so the view model may reach
        // the repository only through that method.
        val repository = fake<SendMoneyGarvaRenRepository> { n, _ ->
            if (n != "observeStandingOrders") error(n)
            fetches++
            flow { emit(orders ?: throw IllegalStateException("down")) }
        }
        val requests = fake<SendMoneyHomeRequests> { n, _ -> if (n == "repeatStandingOrder") repeat else error(n) }
        val selected = fake<ProductNavigator> { _, _ -> Unit }
        val account = fake<ProductRoute> { _, _ -> Unit }
        return SendMoneyStandingOrdersViewModel(
            SetSelectedStandingOrderUseCase(requests, selected, account, io),
            LoadingViewModelManager(),
            SendMoneyStandingOrdersUseCase(repository, io)
        )
    }

    /**
     * Runs everything queued on the Robolectric main looper, so launched coroutines finish before
     * the assertions read state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsShowTheirOwnOrdersFromOneFetch() {
        val viewModel = viewModel(listOf(periodic, order("2", StandingOrderType.PERIODIC)))
        viewModel.getStandingOrders(false); idle()
        assertEquals(SendMoneyStandingOrdersViewModel.State.StandingOrdersLoaded(listOf(periodic, order("2", StandingOrderType.PERIODIC))),
            viewModel.observeState().value)

        // Index 1 is the scheduled tab. Both orders are periodic, so it shows the scheduled empty
        // model while fetches stays at 1: switching tabs filters the orders already fetched rather
        // than fetching again.
        viewModel.selectOrderType(1); idle()
        assertEquals(StandingOrderType.SCHEDULED, viewModel.standingOrderType)
        assertEquals(SendMoneyStandingOrdersViewModel.State.StandingOrdersEmpty(listOf(StandingOrdersEmptyModel(StandingOrderType.SCHEDULED))),
            viewModel.observeState().value)
        assertEquals(1, fetches)

        // Passing true forces a new fetch, which raises the count from 1 to 2.
        viewModel.getStandingOrders(true); idle()
        assertEquals(2, fetches)
    }

    @Test
    fun aFailedFetchShowsTheEmptyStateOfTheTab() {
        // With null the fetch throws, and the state falls back to the empty model of the periodic
        // tab, the one shown before any selectOrderType call.
        val viewModel = viewModel(null)
        viewModel.getStandingOrders(false); idle()
        assertEquals(SendMoneyStandingOrdersViewModel.State.StandingOrdersEmpty(listOf(StandingOrdersEmptyModel(StandingOrderType.PERIODIC))),
            viewModel.observeState().value)
    }

    @Test
    fun repeatingAnOrderReportsSavedOrTheServiceMessage() {
        // Starts collecting sharedEffects on a main scope and idles first, so the collector is
        // running before saveStandingOrder emits and the effect is not lost.
        fun effectsOf(viewModel: SendMoneyStandingOrdersViewModel): List<SendMoneyStandingOrdersViewModel.Effect> {
            val effects = mutableListOf<SendMoneyStandingOrdersViewModel.Effect>()
            viewModel.sharedEffects.onEach { effects += it }.launchIn(MainScope())
            idle()
            viewModel.saveStandingOrder(periodic); idle()
            return effects
        }
        assertEquals(listOf(SendMoneyStandingOrdersViewModel.Effect.Saved), effectsOf(viewModel(emptyList())))
        // The message of the service error's DomainError, its second argument, becomes the text of
        // the detail error effect.
        val failed = viewModel(emptyList(), Result2.Failure(SurveyError.ServiceError(DomainError("E1", "limit reached"))))
        assertEquals(listOf(SendMoneyStandingOrdersViewModel.Effect.StandingOrdersDetailError("limit reached")), effectsOf(failed))
    }
}
