/*
 * Holds one tag whose type defaults to a fixed string key.
 */
package app.cards.tags

public data class NextSettlementPaymentTypeTagInmediatePayment(
    public val type: CharSequence = "nextSettlementPaymentTypeInmediatePayment",
)
