/*
 * Initialises the shared top-up view model over a fake repository and fake localised strings, then
 * checks the chosen account and the summary rows. The repository answers by method name: two
 * accounts, empty operator data, and a failure for anything else. Effects are collected on an
 * unconfined dispatcher, and the main looper is idled after initialize so that loading completes
 * before the assertions. setConfirmationData then feeds the summary builder, whose rows are read
 * straight from summaryItems.
 */
package com.calnono.one.pl.topup.ui.featurenew.shared

import android.os.Looper
import app.core.result.Result2
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import com.calnono.one.pl.topup.ui.featurenew.summary.TopUpSummaryItemsBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import phone.format.PhoneNumberFormatter
import topup.TopupBankAccountModel
import topup.TopupOperatorModel
import topup.TopupValueModel
import topup.ValueModel
import topup.contact.TopupContactDataItem
import topup.repository.TopupRepository

@RunWith(RobolectricTestRunner::class)
class TopUpNewSharedViewModelTest {

    private val dispatchers = UnconfinedDispatchers

    @Test
    fun `the default account is selected and the summary shows it and the grouped phone number`() {
        val savings = TopupBankAccountModel("1", "Savings", "48123456789012", AmountModel(), false, 0, 1)
        // Main is the account built with true in the fifth position and Savings the one with
        // false; the test expects Main to be chosen.
        val main = TopupBankAccountModel("2", "Main", "48109010140000071219812874", AmountModel(), true, 0, 2)
        val repository = fake<TopupRepository> { name, _ ->
            when (name) {
                "fetchAccounts" -> Result2.Success(listOf(savings, main))
                "fetchItems", "fetchConfirmItems" -> Result2.Success(emptyList<Any>())
                "getPhoneOperators" -> emptyList<Any>()
                else -> Result2.Failure(Unit)
            }
        }
        // getString answers "s" plus its first argument and every other call answers an empty
        // string, so no real resources are needed.
        val strings = fake<LocalizedStrings> { name, args -> if (name == "getString") "s${args[0]}" else "" }
        val viewModel = TopUpNewSharedViewModel(
            FetchBankAccountsUseCase(repository, dispatchers),
            GetOperatorsUseCase(repository, dispatchers),
            GetSantanderContactsUseCase(repository, dispatchers),
            TopUpSummaryItemsBuilder(strings, PhoneNumberFormatter()),
            NoErrorExpected,
        )
        val effects = mutableListOf<TopUpNewSharedViewModel.UiEffect>()
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.effects.collect { effects += it } }

        viewModel.initialize()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(TopUpNewSharedViewModel.UiEffect.LoadOperative), effects)
        // Two accounts count as multiple, yet the account picker is expected to be hidden after
        // initialisation.
        assertEquals(main to false, viewModel.selectedBankAccount to viewModel.isAccountSelectionShown())
        assertEquals(true, viewModel.hasMultipleAccounts())

        val operator = TopupOperatorModel(1L, "Op", TopupValueModel("DEFINED_AMOUNT", 5, 100, listOf(ValueModel(25, 0))), listOf("601"))
        viewModel.setConfirmationData(main, TopupContactDataItem("AN", "Anna", "+48601222333"), ValueModel(25, 0), operator)
        // The first two summary rows are the recipient account and the phone number.
        val (recipient, phone) = viewModel.summaryItems
        // The 26-digit account number is shown as a 2-digit group followed by six groups of 4.
        assertEquals("Main" to "48 1090 1014 0000 0712 1981 2874", recipient.text?.text to recipient.additionalInfo?.text)
        // The "+48" in the contact's number is shown as "48", followed by groups of three digits.
        assertEquals("Anna" to "48 601 222 333", phone.text?.text to phone.additionalInfo?.text)
    }
}
