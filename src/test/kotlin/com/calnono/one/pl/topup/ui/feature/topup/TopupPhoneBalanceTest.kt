/*
 * Checks the phone top-up view model's balance rule on its own: hasSufficientBalance compares an
 * account's available amount with the top-up amount. The whole set of real use cases is built only
 * to satisfy the constructor.
 */
package com.calnono.one.pl.topup.ui.feature.topup

import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.topup.domain.usecase.CheckPhoneUseCase
import com.calnono.one.pl.topup.domain.usecase.FetchBankAccountsUseCase
import com.calnono.one.pl.topup.domain.usecase.FindContactByNumberUseCase
import com.calnono.one.pl.topup.domain.usecase.GetDefaultBankAccountUseCase
import com.calnono.one.pl.topup.domain.usecase.GetOperatorsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetPhoneContactsUseCase
import com.calnono.one.pl.topup.domain.usecase.GetSantanderContactsUseCase
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import topup.TopupBankAccountModel
import topup.repository.TopupRepository

@RunWith(RobolectricTestRunner::class)
class TopupPhoneBalanceTest {

    @Test
    fun `funds equal to the top-up amount are enough, as in the new top-up form`() {
        val repository = fake<TopupRepository>()
        val dispatchers = UnconfinedDispatchers
        val viewModel = TopupPhoneViewModel(
            FetchBankAccountsUseCase(repository, dispatchers), GetOperatorsUseCase(repository, dispatchers),
            GetSantanderContactsUseCase(repository, dispatchers), GetPhoneContactsUseCase(repository, dispatchers),
            GetDefaultBankAccountUseCase(), FindContactByNumberUseCase(), CheckPhoneUseCase(repository, dispatchers),
            NoErrorExpected,
        )
        // Only the funds differ between the accounts compared below; the number, currency and
        // flags stay fixed.
        fun account(funds: String) =
            TopupBankAccountModel("1", "Main", "48109010140000071219812874", AmountModel(BigDecimal(funds), CurrencyModel.EURO), true, 0, 1)

        // Equal funds count as enough: 50.00 against 50 passes, while 49.99, one cent short,
        // fails.
        assertEquals(true, viewModel.hasSufficientBalance(account("50.00"), 50))
        assertEquals(false, viewModel.hasSufficientBalance(account("49.99"), 50))
        // With no account chosen the check returns false rather than throwing.
        assertEquals(false, viewModel.hasSufficientBalance(null, 50))
    }
}
