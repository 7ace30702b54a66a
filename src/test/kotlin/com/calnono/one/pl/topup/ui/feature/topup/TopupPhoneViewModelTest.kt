/*
 * Walks the phone top-up view model through prefix recognition and the choice of an amount.
 * verifyOperator matches the typed number against the operators' prefixes and reports the outcome
 * as TopupEvent values, which are collected on MainScope and delivered by idling the main looper.
 * updateCheckboxState with isOther set checks a free amount against the operator's range and
 * drives isContinueEnabled. A number without a known prefix is expected to close the amount list
 * and show the prefix error.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import android.os.Looper
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.FindContactByNumberUseCase
import com.calnono.one.pl.topup.domain.usecase.GetDefaultBankAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import topup.TopupOperatorModel
import topup.TopupValueModel
import topup.ValueModel
import topup.repository.TopupRepository
import topup.state.TopupEvent

@RunWith(RobolectricTestRunner::class)
class TopupPhoneViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    @Test
    fun `a recognised prefix lists the operator's amounts with the free range last, and the range limits continue`() {
        val repository = fake<TopupRepository>()
        val viewModel = TopupPhoneViewModel(
            FetchBankAccountsUseCase(repository, dispatchers), GetOperatorsUseCase(repository, dispatchers),
            GetSantanderContactsUseCase(repository, dispatchers), GetPhoneContactsUseCase(repository, dispatchers),
            GetDefaultBankAccountUseCase(), FindContactByNumberUseCase(), CheckPhoneUseCase(repository, dispatchers),
            NoErrorExpected,
        )
        val events = mutableListOf<TopupEvent>()
        viewModel.eventsFlow.onEach { events += it }.launchIn(MainScope())
        // The operator mixes fixed amounts with a 5 to 300 range. Amount 25 carries an extra 5,
        // amount 10 is pre-selected, and the operator is recognised by the prefix "69".
        val operator = TopupOperatorModel(
            4L, "Ranged", TopupValueModel("RANGE_AND_DEFINED_AMOUNT", 5, 300, listOf(ValueModel(25, 5), ValueModel(10, 0).apply { selected = true })), listOf("69"),
        )

        viewModel.verifyOperator("691234567", listOf(operator))
        shadowOf(Looper.getMainLooper()).idle()
        val amounts = events.filterIsInstance<TopupEvent.AmountsLoaded>().single().amounts
        // Amount 10 comes before 25 although it is listed second. A non-zero extra shows as "+5"
        // and a zero one as an empty subtitle, and the range comes last as a null value labelled
        // "(5-300)".
        assertEquals(listOf(Triple(10, "", true), Triple(25, "+5", false), Triple(null, "(5-300)", false)), amounts.map { Triple(it.value, it.subtitle, it.isSelected) })
        assertEquals(listOf(10), events.filterIsInstance<TopupEvent.AmountSelected>().map { it.amount })
        assertEquals("Ranged" to true, viewModel.state.value.selectedOperatorName to viewModel.state.value.showFullForm)

        // 301 is one above the range's top, so continue stays disabled; 300 enables it, so the top
        // bound is inclusive.
        viewModel.updateCheckboxState(isOther = true, number = 301, selectedGsmOperator = operator, checked = true)
        assertEquals(false, viewModel.state.value.isContinueEnabled)
        viewModel.updateCheckboxState(isOther = true, number = 300, selectedGsmOperator = operator, checked = true)
        assertEquals(true, viewModel.state.value.isContinueEnabled)

        // The prefix "50" matches no operator.
        viewModel.verifyOperator("501234567", listOf(operator))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TopupEvent.Closed, events.last())
        assertEquals(true to false, viewModel.state.value.showPrefixError to viewModel.state.value.isContinueEnabled)
    }
}
