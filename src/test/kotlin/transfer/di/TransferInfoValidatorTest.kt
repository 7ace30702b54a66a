package transfer.di

import app.sendmoney.model.BankDataModel
import app.store.MapStore
import com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model.TransferOperativeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import poland.transfer.PolandTransferModel
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.TransferTypeModel
import java.util.Calendar
import javax.inject.Provider

/**
 * The transfer feature toggle that replaces the default one (TransferInfoValidator, built by its factory over the shared
 * store): it is on for a transfer to an account in this bank, or once the recipient's bank is known (a BIC kept in the
 * recipient note, or a branch code); it is off for another bank's account without either, and when no transfer form is
 * stored.
 */
class TransferInfoValidatorTest {

    private val store = MapStore()
    private val toggle = TransferInfoValidatorFactory.create(Provider { store }).get()

    private fun form(internal: Boolean, configure: TransferOperativeModel.() -> Unit = {}) {
        val country = CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null)
        val currency = CurrencyInfoModel("PLN", "Zloty", null)
        val now = Calendar.getInstance()
        val model = TransferOperativeModel(currency, country, emptyList(), TransferTypeModel(emptyMap(), emptyMap()), "",
            Regex(""), now, now, now, now, now, now, PolandTransferModel(isInternalBankAccount = internal), country, currency)
            .apply(configure)
        store.put(TransferOperativeModel::class.java.canonicalName!!, model)
    }

    @Test
    fun onForThisBanksAccountOrOnceTheRecipientsBankIsKnown() {
        assertEquals(false, toggle.isEnabled)

        form(internal = true)
        assertEquals(true, toggle.isEnabled)

        form(internal = false)
        assertEquals(false, toggle.isEnabled)

        form(internal = false) { recipientNote = "BREXPLPW" }
        assertEquals(true, toggle.isEnabled)

        form(internal = false) { recipientNote = "" }
        assertEquals(false, toggle.isEnabled)

        form(internal = false) { validationState = BankDataModel(branchCode = "1140") }
        assertEquals(true, toggle.isEnabled)
    }
}
