/*
 * Checks that TransferOneOriginViewModel loads the accounts for transfers and marks the form's
 * current origin account as selected. Choosing an account in another currency writes it to the
 * form and clears the typed amount, and resetSelection then clears the origin. The form is stored
 * under its canonical class name and changed in place by the view model, so the test asserts on
 * that same object. The repository fake answers every call with both accounts, and the text
 * helpers return empty strings.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.origin

import android.os.Looper
import app.core.result.Result2
import app.resources5.LocalizedStrings
import app.sendmoney.mapping.AccountTextFormatter
import app.store.MapStore
import app.transfer.model.TransferCountryModel
import app.transfer.repository.GartaZaRepository
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.model.accounts.IbanModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetAccountListForTransfersUseCase
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.SendMoneyAccountModel
import sendmoney.model.TransferTypeModel
import java.math.BigDecimal
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class TransferOneOriginViewModelTest {
    private val pln = account("1", "PLN")
    private val eur = account("2", "EUR")

    /**
     * Uses the id for every identifier field; only the currency code tells the two accounts apart
     * in the currency logic.
     */
    private fun account(id: String, currency: String) = SendMoneyAccountModel(id, iban = IbanModel("PL", id, "0000"),
        availableBalance = AmountModel(), alias = "Account $id", showableId = id, shareableId = id, currencyCode = currency)

    @Test
    fun choosingAnOriginAccountOfAnotherCurrencyClearsTheTypedAmount() {
        val country = CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null)
        val currency = CurrencyInfoModel("PLN", "Zloty", null)
        val now = Calendar.getInstance()
        val form = TransferOperativeModel(currency, country, emptyList(), TransferTypeModel(emptyMap(), emptyMap()), "", Regex(""),
            now, now, now, now, now, now, object : TransferCountryModel {}, country, currency)
        form.countryDetail = pln
        // Set before loading, so the test can show that loading alone keeps the amount and only a
        // currency change drops it.
        form.setAmount(BigDecimal.TEN)
        val store = MapStore().apply { put(TransferOperativeModel::class.java.canonicalName!!, form) }
        val viewModel = TransferOneOriginViewModel(store, object : AccountTextFormatter {}, fake<LocalizedStrings> { _, _ -> "" },
            LoadingViewModelManager(),
            GetAccountListForTransfersUseCase(fake<GartaZaRepository> { _, _ -> Result2.Success(listOf(pln, eur)) },
                UnconfinedDispatchers),
            NoErrorExpected)

        viewModel.loadAccounts()
        shadowOf(Looper.getMainLooper()).idle()
        // The PLN account is selected because it equals the form's current origin; the EUR account
        // is not.
        assertEquals(listOf(true, false), viewModel.infoStateFlow.value.visibleAccounts.map { it.isSelected })
        assertEquals(BigDecimal.TEN, form.amount?.value)

        // Index 1 of the visible list is the EUR account; since its currency differs from the PLN
        // origin, the amount is cleared.
        viewModel.selectAccount(1, isVisibleAccount = true)
        assertEquals(eur, form.countryDetail)
        assertNull(form.amount)
        assertEquals(listOf(false, true), viewModel.infoStateFlow.value.visibleAccounts.map { it.isSelected })

        // After reset, the form has no origin account at all.
        viewModel.resetSelection()
        assertNull(form.countryDetail)
    }
}
