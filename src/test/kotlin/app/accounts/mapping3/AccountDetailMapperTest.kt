/*
 * Checks the account detail mapper on a Polish account detail DTO. The model's name is the second
 * part of the name DTO, falling back to the first part when that is blank. The third part becomes
 * the description, and the number keeps only its digits. Available funds, not balance, become the
 * amount, with their currency code.
 */
package app.accounts.mapping3

import com.calnono.one.pl.data.remote.accounts.dto.PolandAccountDetailDTO
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.math.BigDecimal

class AccountDetailMapperTest {

    /**
     * Only the name varies. Balance (10) and available funds (125.50) differ, so the test can tell
     * which one feeds availableFunds.
     */
    private fun dto(name: NameDTO?) = PolandAccountDetailDTO(
        number = "PL 61 1090 1014",
        id = "A1",
        taxAccountId = "T1",
        currencyCode = "PLN",
        name = name,
        type = AccountType.PERSONAL,
        balance = PolandAmountDTO(BigDecimal("10"), null, PolandCurrencyDTO("PLN")),
        availableFunds = PolandAmountDTO(BigDecimal("125.50"), null, PolandCurrencyDTO("PLN")),
        lastUpdate = "",
        systemId = 1,
        permissions = emptyList(),
        defaultForPayments = false,
        role = RoleType.OWNER,
        accountDetails = null
    )

    @Test
    fun `the ZUS account takes the source name, the user's name as description and the digits of the number`() {
        // The factory path is used here; the second test builds the mapper directly.
        val model = AccountDetailMapperFactory.get().map(dto(NameDTO("Konto", "ZUS", "Moje konto")))

        assertEquals("ZUS", model.name)
        assertEquals("Moje konto", model.description)
        // "PL 61 1090 1014" loses its letters and spaces and becomes 6110901014.
        assertEquals("6110901014", model.number)
        assertEquals(BigDecimal("125.50"), model.availableFunds.value)
        assertEquals("PLN", model.availableFunds.currency.code)
    }

    @Test
    fun `a blank source falls back to the description, and no name at all gives an empty name and no description`() {
        // The second part is a single space, so the name falls back to the first part, "Konto".
        val blank = AccountDetailMapper().map(dto(NameDTO("Konto", " ", "Moje konto")))
        assertEquals("Konto", blank.name)

        val none = AccountDetailMapper().map(dto(null))
        // With no name object, the name is empty rather than null, and the description is null.
        assertEquals("", none.name)
        assertNull(none.description)
    }
}
