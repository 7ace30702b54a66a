/*
 * Keeps raw contactless transaction bytes and derives numbers and text from them lazily, so each
 * value is computed once, on first read, from the arrays as they are at that moment.
 */
package pl.tallatia.module.ucp.api.facade.models.contactless

/**
 * Class reflecting information about the contactless transaction.
 */
class ContactlessTransaction(
    private val currencyCodeBytes: ByteArray,
    private val amountBytes: ByteArray,
    private val transactionRange: ContactlessTransactionRange,
    private val richTransactionType: ContactlessRichTransactionType,
    private val merchantAndLocationBytes: ByteArray?
) {

    val transactionTimestamp: Long by lazy {
        // Reads the bytes as one big-endian hex number, e.g. [0x01, 0x02] becomes "0102", which is
        // 258; empty input or values beyond Long range give 0.
        amountBytes.joinToString("") { "%02x".format(it) }.toLongOrNull(16) ?: 0L
    }

    /**
     * Null or empty bytes give an empty string.
     */
    private fun merchantAndLocationText(): String =
        merchantAndLocationBytes?.takeIf { it.isNotEmpty() }
            ?.let { String(it) }
            ?.trimNulls()
            .orEmpty()

    val sequenceNumber: Int by lazy {
        // Same hex reading as above, but into Int, so values above Int range fall back to 0.
        currencyCodeBytes.joinToString("") { "%02x".format(it) }.toIntOrNull(16) ?: 0
    }

    val locationName: String by lazy {
        merchantAndLocationText()
    }

    private val tagValue: String by lazy { tagMap[sequenceNumber].orEmpty() }

    private val tagMap: Map<Int, String> by lazy { emptyMap<Int, String>() }

    private fun String.trimNulls() =
        try {
            // NUL characters become spaces, so trim then strips them from both ends.
            replace(NUL_CHAR.toString(), " ").trim()
        } catch (e: Exception) {
            ""
        }

    companion object {
        private const val NUL_CHAR = '\u0000'
    }
}
