/*
 * Checks that operator lookup matches a prefix only at the start of the typed number.
 */
package com.calnono.one.pl.topup.ui.featurenew.form

import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupOperatorModel
import topup.TopupValueModel
import topup.ValueModel
import topup.repository.TopupRepository

class TopUpOperatorPrefixTest {

    @Test
    fun `the operator is the one whose prefix starts the number, not one whose prefix is inside it`() {
        val dispatchers = UnconfinedIoDispatchers
        val repository = fake<TopupRepository>()
        val viewModel = TopUpFromViewModelNew(
            CheckPhoneUseCase(repository, dispatchers),
            GetPhoneContactsUseCase(repository, dispatchers),
            NoErrorExpected,
        )
        val values = TopupValueModel("DEFINED_AMOUNT", 5, 100, listOf(ValueModel(10, 0)))
        // Other's prefix "22" occurs inside "601222333" and Other is listed first, so a
        // contains-style match would pick it; only Own's "601" starts the number.
        val other = TopupOperatorModel(1L, "Other", values, listOf("22"))
        val own = TopupOperatorModel(2L, "Own", values, listOf("601"))
        // No contacts are given, so only the choice of operator is being tested.
        viewModel.setTopUpData(null, listOf(other, own), emptyList(), accountSelectionEnabled = false)

        viewModel.onPhoneNumberChanged("601222333")

        assertEquals(2L, viewModel.uiState.value.selectedOperator?.id)
    }
}
