/*
 * CheckMapper turns a check DTO into a model. It takes the id from checkId and the title, number
 * and amount from the ticket. The used amount comes from the transaction, and the status maps
 * one-to-one.
 */
package app.blik.mapper

import com.calnono.one.pl.blik.domain.model.BlikCheckStatusModel
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckTicketDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckTicketStatusDto
import com.calnono.one.pl.data.remote.blik.dto.checks.BlikCheckTransactionDto
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CheckMapperTest {

    /**
     * Every check is for 100 PLN with a 40 transaction; only the ticket status varies.
     */
    private fun dto(status: BlikCheckTicketStatusDto) = BlikCheckDto(
        checkId = 5,
        ticketData = BlikCheckTicketDto(
            "123456789", BigDecimal("100"), "Gift", "PLN", "2024-03-05T10:00:00.000", "2024-04-05T10:00:00.000", status
        ),
        transaction = BlikCheckTransactionDto(BigDecimal("40"), null)
    )

    @Test
    fun realizedCheckCarriesItsUsedAmount() {
        val model = CheckMapper().map(dto(BlikCheckTicketStatusDto.REALIZED))

        assertEquals(5, model.id)
        // Title and number are paired so one assertion covers both.
        assertEquals("Gift" to "123456789", model.title to model.number)
        assertEquals(BigDecimal("100"), model.amount.value)
        // The used amount is nullable, hence the safe call.
        assertEquals(BigDecimal("40"), model.usedAmount?.value)
        assertEquals(BlikCheckStatusModel.REALIZED, model.status)
    }

    @Test
    fun activeCheckHasNoUsedAmount() {
        // An ACTIVE check gets no used amount even though its DTO carries the 40 transaction.
        assertNull(CheckMapper().map(dto(BlikCheckTicketStatusDto.ACTIVE)).usedAmount)
    }
}
