/*
 * Checks who may open send money. For each case a fake provider answers getNavigationOptions with
 * the given destinations, each marked AVAILABLE, and answers getContextType with the given type;
 * any other call fails. A proxy is allowed only when SHORTCUT_SENDMONEY is among its options and
 * is denied with SEND_MONEY_FAVORITES alone. An individual with no options is allowed. Each
 * verification emits exactly one outcome.
 */
package com.calnono.one.pl.customer.ui.feature.context

import android.os.Looper
import app.customer.context.CustomerContextProvider
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.customer.domain.model.ContextTypeModel
import com.calnono.one.pl.customer.domain.usecase.GetIsCustomerContextAllowedToSendMoneyUseCase
import com.calnono.one.pl.customer.ui.feature.context.SendMoneyCustomerContextVerificationViewModel.NavigationOutcome
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendMoneyCustomerContextVerificationViewModelTest {

    /**
     * Builds a fresh view model and collector for each case, so outcomes from one case never mix
     * with those of another.
     */
    private fun verify(context: ContextTypeModel, vararg options: SendMoneyNavigation): List<NavigationOutcome> {
        val customer = fake<CustomerContextProvider> { n, _ ->
            when (n) {
                "getNavigationOptions" -> options.map { NavigationOption(it, availabilityType = AvailabilityType.AVAILABLE) }
                "getContextType" -> context
                else -> error(n)
            }
        }
        val viewModel = SendMoneyCustomerContextVerificationViewModel(
            GetIsCustomerContextAllowedToSendMoneyUseCase(customer, UnconfinedIoDispatchers),
            NoErrorExpected
        )
        val outcomes = mutableListOf<NavigationOutcome>()
        viewModel.navigationFlow.onEach { outcomes += it }.launchIn(MainScope())
        // The outcome reaches the list only after the main looper is idled below.
        viewModel.verifySendMoneyNavigation()
        shadowOf(Looper.getMainLooper()).idle()
        return outcomes
    }

    @Test
    fun `a proxy may send money only when the send-money shortcut is among its options`() {
        assertEquals(listOf(NavigationOutcome.Allowed), verify(ContextTypeModel.PROXY, SendMoneyNavigation.SEND_MONEY_FAVORITES, SendMoneyNavigation.SHORTCUT_SENDMONEY))
        assertEquals(listOf(NavigationOutcome.Denied), verify(ContextTypeModel.PROXY, SendMoneyNavigation.SEND_MONEY_FAVORITES))
        // An individual is allowed without any navigation option at all.
        assertEquals(listOf(NavigationOutcome.Allowed), verify(ContextTypeModel.INDIVIDUAL))
    }
}
