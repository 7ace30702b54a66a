/*
 * Carries one MCBP transaction's primary, secondary and extra byte data, along with its range and
 * rich transaction type.
 */
package app.transaction

import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpRichTransactionType
import pl.tallatia.sdk.mdes.mc.facade.model.transaction.McbpTransactionRange

class McbpTransactionData(
    val primaryData: ByteArray,
    val secondaryData: ByteArray,
    val range: McbpTransactionRange,
    val type: McbpRichTransactionType,
    val extraData: ByteArray
)
