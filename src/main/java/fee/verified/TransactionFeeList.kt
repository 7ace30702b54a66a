package fee.verified

/**
 * The verified fee products of one transaction, in the server's order (readers take the first).
 */
data class TransactionFeeList(
    val fees: List<PackageTransactionFeeVerifiedSlinkProductModel>
)
