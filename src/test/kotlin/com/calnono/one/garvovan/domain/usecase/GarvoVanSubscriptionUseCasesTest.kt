package com.calnono.one.garvovan.domain.usecase

import app.core.result.Result2
import app.drarenex.DrareNexGateway
import app.model.billing.GlobalError
import bills.BillsAndSubscriptionBlockUnblockRequestModel
import bills.CardTokenModel
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.garvovan.domain.model.NordaRelType
import com.calnono.one.garvovan.domain.usecase.detail.GetSelectedSubscriptionIdUseCaseFactory
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsListUseCase
import com.calnono.one.garvovan.domain.usecase.detail.GetTransactionsListUseCaseFactory
import com.calnono.one.garvovan.domain.usecase.detail.SaveSelectedSubscriptionIdUseCaseFactory
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCase
import com.calnono.one.garvovan.domain.usecase.home.GetBillDetailNavigationUseCaseFactory
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Bills and subscriptions, each step built by its factory over the bills gateway: the chosen subscription is kept and
 * read back and its payments are asked for between the given dates, a subscription is blocked with the card's token,
 * and with the gateway the app binds a bill's detail leads nowhere.
 */
class GarvoVanSubscriptionUseCasesTest {

    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    private var current = ""
    private val refused = GlobalError.GenericError(GlobalErrorType.GENERIC_ERROR)
    private val gateway = Provider {
        fake<DrareNexGateway> { name, args ->
            calls += name to args.toList()
            when (name) {
                "cancelSubscription" -> { current = args[0] as String; Unit }
                "getCurrentSubscriptionId" -> current
                "getSubscriptionHistory" -> Result2.Success(emptyList<Any>())
                "getRegularPaymentAnalysis" -> Result2.Failure(refused)
                else -> error(name)
            }
        }
    }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    @Test
    fun theChosenSubscriptionIsKeptAndItsPaymentsAskedForBetweenTheDates() = runBlocking {
        SaveSelectedSubscriptionIdUseCaseFactory.create(gateway, dispatchers).get().prepare("sub-8").single()
        val id = GetSelectedSubscriptionIdUseCaseFactory.create(gateway, dispatchers).get().prepare(Unit).single()
        val from = Date(1_700_000_000_000L)
        val to = Date(1_702_000_000_000L)

        assertEquals("sub-8", id)
        assertEquals(Result2.Success(emptyList<Any>()), GetTransactionsListUseCaseFactory.create(gateway, dispatchers).get().prepare(GetTransactionsListUseCase.Input(id, from, to)).single())
        assertEquals(listOf("cancelSubscription" to listOf<Any?>("sub-8"), "getCurrentSubscriptionId" to emptyList(), "getSubscriptionHistory" to listOf<Any?>("sub-8", from, to)), calls)
    }

    @Test
    fun aSubscriptionIsBlockedWithTheCardsTokenAndARefusalIsHandedOn() = runBlocking {
        val request = BillsAndSubscriptionBlockUnblockRequestModel(CardTokenModel("tok-1"))

        assertEquals(
            Result2.Failure(refused),
            BlockUnblockSubscriptionUseCaseFactory.create(gateway, dispatchers).get().prepare(BlockUnblockSubscriptionUseCase.Input(request, true, "rpa-3")).single()
        )
        assertEquals(listOf("getRegularPaymentAnalysis" to listOf<Any?>(request, true, "rpa-3")), calls)
    }

    @Test
    fun withTheAppsGatewayABillsDetailLeadsNowhere() = runBlocking {
        val navigation = GetBillDetailNavigationUseCaseFactory.create(Provider<DrareNexGateway> { DrareNexGateway.StubDrareNexGateway() }, dispatchers).get()
            .prepare(GetBillDetailNavigationUseCase.Input("bill-1", NordaRelType.CURRENT_MONTH)).single()

        assertEquals(CoreNavigation.VOID_NAVIGATION, navigation)
    }
}
