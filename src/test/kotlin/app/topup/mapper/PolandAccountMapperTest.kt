/*
 * Maps a Polish transaction account DTO into the top-up's bank account model through the
 * factory-built mapper. The account helper fixes every field except the name and the details, so
 * each test changes only what it checks. The model keeps the id, a display name, and the account
 * number reduced to its digits. It also keeps the available funds rather than the balance, the
 * payment-default flag and the two numbers from the details.
 */
package app.topup.mapper

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDetailsDTO
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import topup.TopupBankAccountModel

class PolandAccountMapperTest {

    private val mapper = PolandAccountMapperFactory.get()

    private fun pln(value: String) = PolandAmountDTO(BigDecimal(value), null, PolandCurrencyDTO("PLN"))

    private fun account(name: NameDTO, details: PolandForTransactionAccountDetailsDTO?) = PolandForTransactionAccountDTO(
        number = "PL 12 1090 0000 0001 2345 6789 0123", id = "acc-1", currencyCode = "PLN", name = name,
        role = RoleType.OWNER, type = AccountType.PERSONAL, balance = pln("900.00"), availableFunds = pln("850.50"),
        disposedAmount = null, lastUpdate = "2025-01-31", systemId = 1, defaultForPayments = true,
        accountDetails = details, creditCardAccountDetails = null
    )

    @Test
    fun `an account to pay a top-up from keeps the digits of its number, its available funds and its details`() {
        // The third name part, "Na co dzien", becomes the model's name over the other two parts.
        val model = mapper.toAccount(account(NameDTO("Konto", "Konto Jakie Chcesz", "Na co dzien"), PolandForTransactionAccountDetailsDTO(4, 2)))

        // The "PL" prefix and spaces are dropped from the number. The available funds of 850.50
        // are used, not the balance of 900.00, and the currency is built with an empty second
        // value.
        assertEquals(
            TopupBankAccountModel(
                "acc-1", "Na co dzien", "12109000000001234567890123",
                AmountModel(BigDecimal("850.50"), CurrencyModel.of("PLN", "")), true, 4, 2
            ),
            model
        )
    }

    @Test
    fun `an account with no own name takes the bank's name, and no details give type and sequence 0`() {
        // A third name part of a single space counts as missing, so the second part is used
        // instead.
        val model = mapper.toAccount(account(NameDTO("Konto", "Konto Jakie Chcesz", " "), null))

        assertEquals("Konto Jakie Chcesz", model.name)
        // With null details, both the type and the sequence fall back to 0.
        assertEquals(0, model.accountType)
        assertEquals(0, model.sequenceNumber)
    }
}
