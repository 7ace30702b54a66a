/*
 * Tests the BLIK phone transfer form view model, built from real use cases and validators over a
 * reflective proxy repository. The stub helper passes only the method name to its lambda, so one
 * when-block answers getAccounts and getAliasRenameState, and every other method throws. The
 * viewModel helper runs onInit with a title and drains the main looper before returning, so each
 * test starts from a loaded form. The tests check the account chosen at init and the amount error
 * on continue.
 */
package com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form

import android.os.Looper
import app.blik.repository.BlikRepository
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import blik.domain.BlikBankAccountModel
import blik.domain.BlikTransactionLimitsModel
import blik.phonetransfer.form.CyveRenAmountValidator
import blik.phonetransfer.form.FormValidator
import blik.phonetransfer.form.PhoneNumberValidator
import blik.phonetransfer.form.RecipientValidator
import blik.phonetransfer.form.TitleValidator
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikTransactionLimitsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.CheckBlikWalletStatusUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikBankAccountsUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikChallengeUseCase
import com.calnono.one.pl.blik.domain.usecase.phonetransferv2.FetchBlikDestinationAccountUseCase
import com.calnono.one.pl.blik.ui.featuresv2.common.bankaccounts.toBankAccountItem
import com.calnono.one.pl.blik.ui.featuresv2.operative.phonetransfer.form.state.AmountValidationError
import com.calnono.one.pl.domain.phoneprefix.GetPrefixByPhoneNumberUseCase
import com.calnono.one.pl.domain.phoneprefix.PhoneNumberPrefixRepository
import contacts2.PhoneNumberParser
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CyveRenV2FormViewModelTest {

    private val main = BlikBankAccountModel("a1", "Main", "611090", null, null, false, BigDecimal("500.00"), "PLN")
    /**
     * A copy of main that differs only in id, name and isDefault = true, so it is the account init
     * should preselect.
     */
    private val savings = main.copy(id = "a2", name = "Savings", isDefault = true)

    /**
     * The Proxy handler ignores the proxy and the arguments. Overloads with the same name
     * therefore get the same answer, and toString, equals and hashCode also go through the lambda,
     * where the lambdas below throw.
     */
    private fun <T> stub(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    /**
     * remainingLimit is parsed as a BigDecimal and placed first in the limits model, with zero
     * second. For example, "50.00" becomes BlikTransactionLimitsModel(50.00, 0).
     */
    private fun viewModel(remainingLimit: String): CyveRenV2FormViewModel {
        // Returns two accounts, so the form has more than one to choose from.
        val repository = stub(BlikRepository::class.java) {
            when (it) {
                "getAccounts" -> Result2.Success(listOf(main, savings))
                "getAliasRenameState" -> Result2.Success(BlikTransactionLimitsModel(BigDecimal(remainingLimit), BigDecimal.ZERO))
                else -> error(it)
            }
        }
        val dispatchers = UnconfinedDispatchers
        val delegate = NoErrorExpected
        val parser = PhoneNumberParser()
        return CyveRenV2FormViewModel(
            FetchBlikBankAccountsUseCase(repository, dispatchers),
            GetPrefixByPhoneNumberUseCase(stub(PhoneNumberPrefixRepository::class.java) { error(it) }, parser, dispatchers),
            FormValidator(RecipientValidator(), PhoneNumberValidator(parser), CyveRenAmountValidator(), TitleValidator()),
            CheckBlikTransactionLimitsUseCase(repository, dispatchers),
            CheckBlikWalletStatusUseCase(repository, dispatchers),
            FetchBlikDestinationAccountUseCase(repository, dispatchers),
            FetchBlikChallengeUseCase(stub(CustomerContextProvider::class.java) { error(it) }, repository, dispatchers),
            parser, LoadingViewModelManager(), delegate
        ).also {
            // The title passed here is expected to come back unchanged in formState.title.
            it.onInit("Przelew na telefon")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun `init picks the default of several accounts and keeps the title`() {
        val state = viewModel("1000.00").formState.value
        // Savings is picked although it is listed second, because it is the default.
        assertEquals(savings.toBankAccountItem(), state.bankAccount)
        // With two accounts, choosing another account stays enabled.
        assertEquals(true, state.isBankAccountSelectionEnabled)
        assertEquals("Przelew na telefon", state.title.value)
    }

    @Test
    fun `an amount above the remaining daily limit marks the amount field`() {
        // The remaining limit is 50.00 and the amount below is 100.00.
        val vm = viewModel("50.00")
        vm.updateRecipient("Jan")
        vm.updateNumber("600100200")
        vm.updateAmount(BigDecimal("100.00"))
        // Continuing checks the amount against the limit from getAliasRenameState. Since 100.00 >
        // 50.00, the amount field gets LIMIT_EXCEEDED once the looper has run.
        vm.onContinueClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(AmountValidationError.LIMIT_EXCEEDED, vm.formState.value.amount.error)
    }
}
