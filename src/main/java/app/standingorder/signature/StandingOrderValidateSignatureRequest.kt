/*
 * Holds ordered signature values and signature positions as two lists.
 */
package app.standingorder.signature

data class StandingOrderValidateSignatureRequest(
    val signatureOrderedValues: List<String>,
    val signaturePositionsValues: List<Int>
)
