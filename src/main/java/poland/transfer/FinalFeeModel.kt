/*
 * A correlation id together with the list of fee records.
 */
package poland.transfer

data class FinalFeeModel(
    val correlationId: String,
    val records: List<FeeRecord>,
)
