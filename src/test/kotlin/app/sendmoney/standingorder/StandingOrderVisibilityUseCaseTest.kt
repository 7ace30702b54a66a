/*
 * Checks the per-tab results of StandingOrderVisibilityUseCase when there are no orders. Every tab
 * gets NoStandingOrders. Its flag is false only for the periodic tab, and only when the selected
 * customer context is COMPANY. The scheduled tab keeps true in that case. The periodic tab keeps
 * true in other contexts.
 */
package app.sendmoney.standingorder

import app.core.result.Result2
import app.customer.CustomerContextModel
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.sendmoney.domain.model.StandingOrderType
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.GetSendMoneyStandingOrderItemModelsUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorderv2.StandingOrdersResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyPayeeListSource

class StandingOrderVisibilityUseCaseTest {

    /**
     * Payee source with no orders. The other two methods throw, so the test fails if the use case
     * calls them.
     */
    private val noOrders = object : SendMoneyPayeeListSource {
        override suspend fun fetchItems() = Result2.Success(emptyList<app.standingorder2.StandingOrderItemModel>())
        override suspend fun updateItem(itemModel: app.standingorder2.StandingOrderItemModel) = throw UnsupportedOperationException()
        override fun loadConfiguration() = throw UnsupportedOperationException()
    }

    /**
     * Runs the use case once and unwraps the data map from the first emitted result.
     */
    private fun tabs(selected: ContextTypeModel) = runBlocking {
        // Two contexts: an unselected one of the first enum type that differs from selected, and
        // the selected one of the given type. Any other call throws, naming the method.
        val contexts = fake<CustomerContextProvider> { n, _ ->
            if (n == "fetchContextList") Result2.Success(listOf(
                CustomerContextModel("other", ContextTypeModel.values().first { it != selected }, 1, false),
                CustomerContextModel("selected", selected, 2, true)
            )) else throw UnsupportedOperationException(n)
        }
        val dispatchers = UnconfinedIoDispatchers
        val result = StandingOrderVisibilityUseCase(noOrders, contexts, dispatchers)
            .prepare(GetSendMoneyStandingOrderItemModelsUseCase.Input("") { it.value.toString() }).first()
        (result as Result2.Success).data
    }

    @Test
    fun periodicTabHiddenOnlyInSelectedCompanyContext() {
        val company = tabs(ContextTypeModel.COMPANY)
        // In a selected COMPANY context, the periodic tab carries false and the scheduled tab
        // true.
        assertEquals(StandingOrdersResult.NoStandingOrders(false), company[StandingOrderType.PERIODIC])
        assertEquals(StandingOrdersResult.NoStandingOrders(true), company[StandingOrderType.SCHEDULED])
        // Any context type other than COMPANY leaves the periodic flag true.
        val other = tabs(ContextTypeModel.values().first { it != ContextTypeModel.COMPANY })
        assertEquals(StandingOrdersResult.NoStandingOrders(true), other[StandingOrderType.PERIODIC])
    }
}
