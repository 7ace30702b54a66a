package fee.verified

/**
 * A fee amount together with the rate it was converted with.
 */
data class FeeDetail(
    val amount: FeeMoney,
    val rate: FeeRate
)
