/*
 * Parses a transaction list with Gson and maps it to transaction models. Four transactions differ
 * only in their SWIFT block, which separates the fee cases.
 */
package mappers3

import com.calnono.one.pl.data.remote.selrario.dto.transactions.list.PackageTransactionsResponseDTO
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionStateModel
import com.calnono.one.pl.transfer.packages.domain.model.transactions.TransactionTypeModel
import com.google.gson.Gson
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A basket's transactions from the server: the fee comes from the SWIFT fields, else from the escaped fee-data text; a bad fee text leaves the fee empty. */
@RunWith(RobolectricTestRunner::class)
class PackageTransactionMapperTest {

    /**
     * Only the id, used in the title and the key's day, and the raw swiftData JSON change between
     * transactions. A null swift gives a JSON null.
     */
    private fun transaction(id: Int, swift: String?) = """{"title":"Rent $id","customerAddressData":{"customerName":"Jan"},"state":"WAIT_ROOM",
        "creditAmountData":{"amount":10,"currency":"PLN","currencyRate":"1","currencyUnit":1},
        "debitAmountData":{"amount":10,"currency":"PLN","currencyRate":"1","currencyUnit":1},
        "key":{"date":"2026-01-0$id","id":$id},"batchData":{"batchDate":"2026-01-01","batchId":7},
        "debitAccountData":{"accountNo":"D","accountName":"Mine"},"creditAccountData":{"accountNo":"C","accountName":"Theirs"},
        "type":"OWN_TRANSACTION","entryTime":"09:00","signHistoryData":[{"userName":"Ola","signTime":"10:00"}],"swiftData":$swift}"""

    @Test
    fun theFeeFallsBackToTheFeeDataTextAndABadTextLeavesItEmpty() {
        // In the raw string each \\\" is decoded by JSON to a backslash and a quote. After
        // parsing, the fee-data text still has backslashes before its quotes, and the mapper must
        // still read 2.5 and EUR from it.
        val feeText = """{\\\"feeAmount\\\":2.5,\\\"feeCurrency\\\":\\\"EUR\\\"}"""
        // Case 1 has both fee fields and fee data, and the fields win (PLN 4, not EUR). Case 2 has
        // only fee data (EUR 2.5). Case 3 has text that is not JSON. Case 4 has no SWIFT block.
        val json = """{"transactionData":[
            ${transaction(1, """{"feeAmount":4,"feeCurrency":"PLN","feeData":"$feeText","bic":"BIC1"}""")},
            ${transaction(2, """{"feeData":"$feeText"}""")},
            ${transaction(3, """{"feeData":"not json"}""")},
            ${transaction(4, null)}]}"""

        val models = Gson().fromJson(json, PackageTransactionsResponseDTO::class.java).toTransactionModels()

        assertEquals(listOf("PLN" to BigDecimal(4), "EUR" to BigDecimal("2.5"), null to null, null to null),
            models.map { it.feeCurrency to it.feeAmount })
        // The BIC comes from the SWIFT block when it has one, and is an empty string otherwise.
        assertEquals(listOf("BIC1", "", "", ""), models.map { it.bic })
        // The title and customer name carry over, and state and type become enums. The posting
        // date and the signer's transaction state are empty strings because the JSON has neither
        // field.
        assertEquals(listOf("Rent 1", "Jan", TransactionStateModel.WAIT_ROOM, TransactionTypeModel.OWN_TRANSACTION, "", "Ola", ""),
            models[0].let { listOf(it.transactionTitle, it.recipient, it.state, it.type, it.postingDate, it.signHistoryData[0].signLoginName, it.signHistoryData[0].signTrnState) })
    }
}
