/*
 * Holds fee data for a product transaction. Only the two total amounts and the account number are
 * readable from outside, yet equals, hashCode and toString still use every field.
 */
package fee.verified

data class PackageTransactionFeeVerifiedSlinkProductModel(
    private val feeDiscount: FeeDetail?,
    private val feeOrigin: FeeDetail?,
    private val fee2Sac: FeeDetail?,
    private val feeAmount: FeeMoney,
    val feeTotalAmount: FeeMoney,
    val feeTotalAmount2Sac: FeeMoney,
    private val productId: String,
    private val trnDate: String,
    private val feeTitle: String,
    private val feeId: Int,
    val feeAccountNo: String
)
