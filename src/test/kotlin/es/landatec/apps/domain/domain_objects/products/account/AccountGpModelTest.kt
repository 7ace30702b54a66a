/*
 * Builds an Account from a DTO and checks the global position model derived from it: id, alias,
 * IBAN parts, balances and the savings flag.
 */
package es.landatec.apps.domain.domain_objects.products.account

import com.calnono.one.sanlibrary.v3.common.dto.AccountDTO
import com.calnono.one.sanlibrary.v3.common.dto.AmountDTO
import com.calnono.one.sanlibrary.v3.common.dto.ContractDTO
import com.calnono.one.sanlibrary.v3.common.dto.CurrencyDTO
import com.calnono.one.sanlibrary.v3.common.dto.IBANDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class AccountGpModelTest {

    private fun dto(withBalance: Boolean) = AccountDTO().apply {
        alias = "Everyday"
        // The id is the four contract parts joined: 0049 + 1500 + 300 + 1234567 =
        // 004915003001234567.
        contract = ContractDTO.create("0049", "1500", "300", "1234567")
        iban = IBANDTO("ES91 2100 0418 4502 0005 1332")
        if (withBalance) currentBalance = AmountDTO(BigDecimal("120.50"), CurrencyDTO.create("EUR"))
        availableNoAutAmount = AmountDTO(BigDecimal("80"), CurrencyDTO.create("EUR"))
    }

    @Test
    fun accountBuildsItsGlobalPositionModelFromTheDto() {
        val model = Account.createFromDTO(dto(withBalance = true))!!.gpAccountModel

        assertEquals("004915003001234567", model.id)
        assertEquals("Everyday", model.alias)
        // Country code and check digits are the IBAN's first two and next two characters, while
        // displayId keeps the spaced text.
        assertEquals("ES", model.iban.countryCode)
        assertEquals("91", model.iban.checkDigits)
        assertEquals("ES91 2100 0418 4502 0005 1332", model.displayId)
        assertEquals(0, BigDecimal("120.50").compareTo(model.currentBalance.value))
        // realBalance comes from availableNoAutAmount, 80, not from the current balance.
        assertEquals(0, BigDecimal("80").compareTo(model.realBalance!!.value))
        assertNull(model.overdraftBalance)
        assertFalse(model.isSavingsAccount)
    }

    @Test
    fun missingCurrentBalanceBecomesZero() {
        // Without currentBalance the model still has one, with value zero.
        val model = Account.createFromDTO(dto(withBalance = false))!!.gpAccountModel

        assertEquals(0, BigDecimal.ZERO.compareTo(model.currentBalance.value))
    }
}
