/*
 * Checks four mappers that each turn the same for-transaction account DTO into a different account
 * model. One helper builds the DTO with a spaced, country-prefixed number, PLN amounts and a tax
 * account number. Every model is expected to hold the number as bare digits, the available funds
 * rather than the balance, and the default-for-payments flag. The models differ in which extra
 * fields they keep and in the order in which they take the two detail values.
 */
package app.transaction.domestic

import app.sme.model.PelbeDexBankAccountModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.pl.data.remote.common.dto.PolandCurrencyDTO
import com.calnono.one.pl.data.remote.pg.dto.AccountType
import com.calnono.one.pl.data.remote.pg.dto.NameDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandAmountDTO
import com.calnono.one.pl.data.remote.pg.dto.RoleType
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDTO
import com.calnono.one.pl.data.remote.transaction.accounts.dto.PolandForTransactionAccountDetailsDTO
import elrara.BelsaFenBankAccountModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.SelveRiaBankAccountModel
import transfer.IxteFenBankAccountModel

/** The four mappers of an account a transfer can be sent from (domestic, tax office, SME ZUS and own-account forms). */
class ForTransactionAccountMappersTest {

    /**
     * Builds a PLN amount DTO with its middle field left null, used for both balance and available
     * funds.
     */
    private fun pln(value: String) = PolandAmountDTO(BigDecimal(value), null, PolandCurrencyDTO("PLN"))

    /**
     * This equals availableFunds (850.50), not balance (900.00), so every mapper is expected to
     * read the available funds.
     */
    private val funds = AmountModel(BigDecimal("850.50"), CurrencyModel.of("PLN", ""))

    private fun account(userName: String, details: PolandForTransactionAccountDetailsDTO?) = PolandForTransactionAccountDTO(
        number = "PL 12 1090 0000 0001 2345 6789 0123", id = "acc-1", currencyCode = "PLN",
        name = NameDTO("Konto", "Konto Jakie Chcesz", userName), role = RoleType.OWNER, type = AccountType.PERSONAL,
        balance = pln("900.00"), availableFunds = pln("850.50"), disposedAmount = null, lastUpdate = "2025-01-31",
        systemId = 7, defaultForPayments = true, accountDetails = details, creditCardAccountDetails = null,
        taxAccountNumber = "83101010230000261395100000"
    )

    /**
     * The details DTO holds 4 then 2. The tax and SME models take them in constructor order 2, 4,
     * and the own-account and domestic models take them as 4, 2.
     */
    private val withDetails = account("Na co dzien", PolandForTransactionAccountDetailsDTO(4, 2))

    @Test
    fun `the tax transfer's account keeps the digits, available funds, details, tax account and system`() {
        // "PL 12 1090 0000 0001 2345 6789 0123" becomes the 26 digits "12109000000001234567890123"
        // once the country letters and spaces are removed. The system id 7 is the model's last
        // field.
        assertEquals(
            SelveRiaBankAccountModel("acc-1", "Na co dzien", "12109000000001234567890123", funds, true, 2, 4, "83101010230000261395100000", 7),
            SingletonFactory.get().map(withDetails)
        )
    }

    @Test
    fun `the SME transfer's account keeps the same fields and takes the bank's name when it has none of its own`() {
        // With an empty user name, the name falls back to the DTO's second name field, "Konto
        // Jakie Chcesz". Missing details become two nulls.
        assertEquals(
            PelbeDexBankAccountModel("acc-1", "Konto Jakie Chcesz", "12109000000001234567890123", funds, true, null, null, "83101010230000261395100000", 7),
            app.accounts.mapping3.TransactionAccountMapperFactory.get().map(account("", null))
        )
    }

    @Test
    fun `the own-account and domestic transfers' accounts keep number, funds, default flag and details`() {
        // Unlike the tax and SME models, these two models carry neither the tax account nor the
        // system id.
        assertEquals(
            BelsaFenBankAccountModel("acc-1", "Na co dzien", "12109000000001234567890123", funds, true, 4, 2),
            app.transfer.mapping.TransactionAccountMapperFactory.newMapper().mapAccount(withDetails)
        )
        assertEquals(
            IxteFenBankAccountModel("acc-1", "Na co dzien", "12109000000001234567890123", funds, true, 4, 2),
            app.poland.mapper.PolandAccountMapperFactory.get().toAccount(withDetails)
        )
    }
}
