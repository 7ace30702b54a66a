/*
 * Supplies deposits; by default unfiltered by visibility and sorted by stored order.
 */
package app.products.data

import app.poland.dto.PolandDepositDTO

interface DepositsSource {

    fun getDeposits(visible: Boolean? = null, ordered: Boolean = true): List<PolandDepositDTO>

}
