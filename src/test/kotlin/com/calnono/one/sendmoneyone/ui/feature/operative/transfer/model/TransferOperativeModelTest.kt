/*
 * Checks how TransferOperativeModel.Factory.Binding builds a transfer form from a set-up model and
 * a TransferFormConfig, and how choosing a payee resets parts of the form. The config is a JDK
 * proxy that answers by method name, with a fallback chosen by the method's return type, so the
 * form can be built without a real configuration. model() feeds one fixed set-up with a ten-zloty
 * amount, and the send type is its only input.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.model

import app.transfer.model.TransferCountryModel
import app.transfer.model.TransferSetUpModel
import beneficiary.Beneficiary
import com.calnono.one.domain.feature.transfer.TransferSendType
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.sendmoney.domain.model.PeriodicityType
import com.calnono.one.sendmoney.domain.model.operative.transfer.BankIdentifierModelType
import com.calnono.one.sendmoney.domain.model.operative.transfer.TransferSepaTypeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import sendmoney.model.CountryInfoModel
import sendmoney.model.CurrencyInfoModel
import sendmoney.model.FaqModel
import sendmoney.model.TransferTypeModel
import transferconfig.NoSepaConfiguration
import transferconfig.TransferFormConfig
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Calendar

class TransferOperativeModelTest {
    /**
     * Held as a field so assertSame can prove that startDate is the object from getDefaultDate and
     * not a new Calendar.
     */
    private val defaultDate = Calendar.getInstance()
    private val country = CountryInfoModel("PL", "Poland", "PLN", 26, true, true, false, false, null, null)
    private val currency = CurrencyInfoModel("PLN", "Zloty", null)

    /**
     * Named methods get fixed answers; any other method gets a value that fits its return type.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransferFormConfig::class.java)) { _, m, _ ->
        when (m.name) {
            "getDefaultDate" -> defaultDate
            "getStartDate", "getMinDate", "getMaxDate" -> Calendar.getInstance()
            "getAccountSelectorModel" -> TransferTypeModel(emptyMap(), emptyMap())
            "getNoSepaConfiguration" -> NoSepaConfiguration()
            "getCurrencyCode" -> "PLN"
            "getLastDate", "getFirstAvailableDate", "getPeriodicity" -> null
            else -> when (m.returnType) {
                // Matches only methods whose JVM return type is primitive boolean or int; a boxed
                // return type falls through to the later branches.
                Boolean::class.javaPrimitiveType -> false
                Int::class.javaPrimitiveType -> 0
                // Matches a declared return type of exactly Map; any other type, including List,
                // gets an empty list.
                Map::class.java -> emptyMap<Any, Any>()
                else -> emptyList<Any>()
            }
        }
    } as TransferFormConfig

    /**
     * The set-up carries "Anna" and "Rent" as its text fields and an amount of TEN zloty; only
     * sendType varies.
     */
    private fun model(sendType: TransferSendType = TransferSendType.NEW_SEND) = TransferOperativeModel.Factory.Binding(config).create(
        TransferSetUpModel(null, FaqModel(emptyList(), false), null, country, currency, object : TransferCountryModel {}, null,
            AmountModel(BigDecimal.TEN, CurrencyModel.ZLOTY), "Anna", "Rent", sendType, null, null, null,
            TransferSepaTypeModel.NATIONAL_TRANSFER)
    )

    private fun payee(id: String) = Beneficiary(id, "Anna", "Anna", BankIdentifierModelType.IBAN, "PL61109010140000071219812874", "Anna",
        CurrencyModel.ZLOTY, isTrusted = false, isBankLogoVisible = true)

    @Test
    fun formStartsFromTheSetUpAndTheConfig() {
        val model = model()
        // The start date comes from getDefaultDate, and with no periodicity from the config, the
        // form falls back to MONTHLY with no regular end date.
        assertSame(defaultDate, model.startDate)
        assertNull(model.regularMaxEnd)
        assertEquals(PeriodicityType.MONTHLY, model.periodicity)
        assertEquals(TransferRecipientGroupType.NEW_RECIPIENT, model.recipientGroup)
        assertEquals("Rent", model.amountText)
        assertEquals(BigDecimal.TEN, model.amount?.value)
        // The send type sets the recipient group: NEW_SEND starts as NEW_RECIPIENT, and
        // PAYEE_REISSUED starts as FAVOURITE.
        assertEquals(TransferRecipientGroupType.FAVOURITE, model(TransferSendType.PAYEE_REISSUED).recipientGroup)
    }

    @Test
    fun choosingAPayeeDropsTheAmountAndTheAliasAndMovesThePayeeFirst() {
        val model = model()
        // Set before selecting, so the asserts below show that selectPayee clears the alias and
        // the save flag.
        model.favouriteAlias = "old"
        model.saveFavourite = true
        val (a, b, c) = listOf(payee("a"), payee("b"), payee("c"))
        model.payees = mutableListOf(a, b, c)
        // selectPayee resets the amount, alias and save flag and switches to FAVOURITE.
        // moveToFront is a separate step that reorders the list.
        model.selectPayee(c)
        model.moveToFront(c)
        assertNull(model.amount)
        assertNull(model.favouriteAlias)
        assertEquals(false, model.saveFavourite)
        assertEquals(TransferRecipientGroupType.FAVOURITE, model.recipientGroup)
        assertSame(c, model.selectedPayee)
        // [a, b, c] with c moved to the front becomes [c, a, b]; the other payees keep their
        // relative order.
        assertEquals(listOf(c, a, b), model.payees)
    }
}
