/*
 * Holds one tag whose type defaults to a fixed string key.
 */
package app.cards.tags

public data class NextSettlementPaymentTypeTagMinimumPayment(
    public val type: CharSequence = "nextSettlementPaymentTypeMinimumPayment",
)
