/*
 * Types numbers into the new top-up form and checks how the view model reacts. The number's prefix
 * picks the operator, and the operator's kind decides the next view state and the pre-selected
 * amount. A saved contact with the same number is attached.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupContactModel
import topup.TopupOperatorModel
import topup.TopupPhoneParams
import topup.TopupValueModel
import topup.ValueModel
import topup.contact.TopupContactDataItem
import topup.repository.TopupRepository

class TopUpFromViewModelNewTest {

    private val dispatchers = UnconfinedDispatchers

    @Test
    fun `a typed number picks its operator by prefix, the cheapest fixed amount and the known contact`() {
        val repository = fake<TopupRepository>()
        val viewModel = TopUpFromViewModelNew(
            CheckPhoneUseCase(repository, dispatchers),
            GetPhoneContactsUseCase(repository, dispatchers),
            NoErrorExpected,
        )
        // The fixed operator lists 25 before 10, so picking 10 below shows that the lowest amount
        // is chosen, not the first one.
        val fixed = TopupOperatorModel(1L, "Fixed", TopupValueModel("DEFINED_AMOUNT", 5, 100, listOf(ValueModel(25, 0), ValueModel(10, 0))), listOf("601"))
        val ranged = TopupOperatorModel(2L, "Ranged", TopupValueModel("RANGE_AMOUNT", 5, 300, listOf(ValueModel(50, 5))), listOf("500"))
            .apply { selected = true }
        val anna = TopupContactModel("Anna", TopupPhoneParams(7, false, "601222333"))
        // Ranged starts out selected, yet typing a 601 number is expected to switch the selection
        // to Fixed.
        viewModel.setTopUpData(null, listOf(fixed, ranged), listOf(anna), accountSelectionEnabled = true)

        viewModel.onPhoneNumberChanged("601222333")
        with(viewModel.uiState.value) {
            assertEquals(TopUpViewState.AMOUNT_VISIBLE to 1L, viewState to selectedOperator?.id)
            assertEquals(ValueModel(10, 0), selectedValue)
            // Anna's saved number equals the typed one, so she is attached, with empty initials.
            assertEquals(TopupContactDataItem("", "Anna", "601222333", true), contact)
        }

        viewModel.onPhoneNumberChanged("500111222")
        with(viewModel.uiState.value) {
            // A range operator gains a custom entry and keeps its own flag, which leads to the agreement step.
            assertEquals(TopUpViewState.AGREEMENT_VISIBLE to listOf(false, true), viewState to selectedOperator?.topupValues?.values?.map { it.custom })
            assertEquals(ValueModel(50, 5), selectedValue)
            // No saved contact has a 500 number, so the contact is cleared.
            assertEquals(null, contact)
        }
    }
}
