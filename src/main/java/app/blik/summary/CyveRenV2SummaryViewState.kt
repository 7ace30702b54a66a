/*
 * Holds the amount shown on the summary screen, and EMPTY starts that amount at zero.
 */
package app.blik.summary

import java.math.BigDecimal

data class CyveRenV2SummaryViewState(
    val amount: BigDecimal,
) {
    companion object {
        val EMPTY = CyveRenV2SummaryViewState(BigDecimal.ZERO)
    }
}
