/*
 * Checks two paths through the factory-built send-money NavigationProvider. First, the standing
 * order detail use case keeps only interpreter-available options. Second, getNavigations returns
 * the port's options only while the port is visible and otherwise the empty fallback. Each
 * provider gets a new port, item list and finder through javax Providers.
 */
package sendmoney.navigation

import app.core.result.Result2
import app.navigation2.NavigationFinder
import app.navigation23.NavigationInterpreter
import app.port.NavigationPort
import app.survey.error.SurveyError
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.sendmoney.domain.usecase.detail.GetStandingOrderDetailUseCase
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import navigation4.NavigationItems
import navigation.model.NavigationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import sendmoney.home.SendMoneyHomeRequests
import standingorder.StandingOrderDetailModel
import javax.inject.Provider

/** The send-money navigations: the standing order's options and the matrix-or-fallback list. */
class SendMoneyNavigationProviderTest {
    /**
     * A NavigationPort whose options are all AVAILABLE and whose visibility is the enabled flag.
     */
    private fun port(enabled: Boolean, vararg options: InternalNavigation) = object : NavigationPort {
        override val options = options.map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
        override val isVisible = enabled
    }

    /**
     * Builds the provider through the factory and resolves it with get(); the finder wraps the
     * navigation2 SendMoneyNavigationProvider.
     */
    private fun provider(port: NavigationPort): NavigationProvider = SendMoneyNavigationProviderFactory.create(Provider { NavigationItems() }, Provider { port }, Provider { NavigationFinder(setOf(sendmoney.navigation2.SendMoneyNavigationProvider())) }).get()

    @Test
    fun `a standing order offers removing, and editing only when it is enabled`() = runBlocking {
        val detail = StandingOrderDetailModel(
            standingOrderAccountId = "so-1", originAccountAlias = "Main", creditorAccount = IbanModel(),
            beneficiaryName = "Ann", debtorAccount = IbanModel(), amount = AmountModel(), subject = null,
            typeOfTransfer = null
        )
        // Marks only the edit navigation NOT_ENABLED and every other navigation AVAILABLE, so the
        // output shows whether disabled options are filtered.
        val interpreter = object : NavigationInterpreter {
            override fun interpret(navigation: InternalNavigation, navigationData: NavigationData?) = NavigationOption(navigation, availabilityType =
                if (navigation == SendMoneyNavigation.SEND_MONEY_EDIT_SCHEDULED_AND_PERIODIC) AvailabilityType.NOT_ENABLED else AvailabilityType.AVAILABLE)
        }

        // The faked requests answer every call with the detail; the port is disabled, so its
        // options play no part here.
        val output = GetStandingOrderDetailUseCase(fake<SendMoneyHomeRequests> { _, _ -> Result2.Success(detail) }, provider(port(false)), interpreter, UnconfinedIoDispatchers)
            .prepare(Unit).single()

        // Only the remove option survives because the interpreter marked edit NOT_ENABLED.
        assertEquals(
            Result2.Success(GetStandingOrderDetailUseCase.OKOutput(detail, listOf(
                NavigationOption(SendMoneyNavigation.SEND_MONEY_REMOVE_SCHEDULED_AND_PERIODIC, availabilityType = AvailabilityType.AVAILABLE)
            ))),
            output
        )
    }

    @Test
    fun `the options matrix gives the navigations only while it is enabled, else the (empty) fallback list`() {
        // Visible port: its navigation list is returned; hidden port: the empty fallback.
        assertEquals(listOf(SendMoneyNavigation.SEND_MONEY_TRANSFER), provider(port(true, SendMoneyNavigation.SEND_MONEY_TRANSFER)).getNavigations())
        assertEquals(emptyList<InternalNavigation>(), provider(port(false, SendMoneyNavigation.SEND_MONEY_TRANSFER)).getNavigations())
        // getInternalNavigations is empty even while the port is visible.
        assertEquals(emptyList<InternalNavigation>(), provider(port(true, SendMoneyNavigation.SEND_MONEY_TRANSFER)).getInternalNavigations())
    }
}
