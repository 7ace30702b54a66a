/*
 * Builds PolandSendMoneyPresenter through its factory over a proxy config and a set-up for a new
 * national transfer in PLN to Poland. It then checks how selecting two kinds of payee changes the
 * selected payee and amountText.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.transfer.model

import app.transfer.model.TransferCountryModel
import app.transfer.model.TransferSetUpModel
import app.transfers2.PolandPayeeModel
import beneficiary.Beneficiary
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel
import sendmoney.model.TransferTypeModel
import transferconfig.NoSepaConfiguration
import transferconfig.TransferFormConfig
import java.lang.reflect.Proxy
import java.util.Calendar

class PolandSendMoneyPresenterTest {

    /**
     * A dynamic proxy answers every TransferFormConfig method. Date getters return the current
     * time, a few getters return fixed objects, the PLN code or null, and the rest fall back by
     * return type.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferFormConfig::class.java)) { _, m, _ ->
        when (m.name) {
            "getDefaultDate", "getStartDate", "getMinDate", "getMaxDate" -> Calendar.getInstance()
            "getAccountSelectorModel" -> TransferTypeModel(emptyMap(), emptyMap())
            "getNoSepaConfiguration" -> NoSepaConfiguration()
            "getCurrencyCode" -> "PLN"
            "getLastDate", "getFirstAvailableDate", "getPeriodicity" -> null
            else -> when (m.returnType) {
                // Primitive booleans answer false, primitive ints 0, maps an empty map, and
                // anything else an empty list.
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                Map::class.java -> emptyMap<Any, Any>()
                else -> emptyList<Any>()
            }
        }
    } as TransferFormConfig

    private val presenter = PolandSendMoneyPresenter.PolandSendMoneyPresenterFactory(config).create(
        TransferSetUpModel(null, FaqModel(emptyList(), false), null,
            CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null),
            CurrencyInfoModel("PLN", "Zloty", null), object : TransferCountryModel {}, null, null, "Anna", "Rent",
            TransferSendType.NEW_SEND, null, null, null, TransferSepaTypeModel.NATIONAL_TRANSFER)
    )

    @Test
    fun `a Polish payee's transaction title becomes the transfer title, another payee keeps it`() {
        val polish = PolandPayeeModel("1", "Anna", "Anna", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
            CurrencyModel.ZLOTY, isBankLogoVisible = true, transactionTitle = "Rent for May")
        // This Polish payee carries its own transaction title, Rent for May.
        presenter.selectPayee(polish)
        // The presenter keeps the very instance it was given.
        assertSame(polish, presenter.selectedPayee)
        // The payee's transaction title is put into amountText.
        assertEquals("Rent for May", presenter.amountText)

        presenter.selectPayee(Beneficiary("2", "Jan", "Jan", BankIdentifierModelType.IBAN, "PL11", "Jan", CurrencyModel.ZLOTY, false, true))
        // A plain Beneficiary leaves amountText as the previous selection set it.
        assertEquals("Rent for May", presenter.amountText)
    }
}
