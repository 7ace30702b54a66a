/*
 * Keys a deposit in the display-preference map by its number, unchanged.
 */
package app.products.data

import app.poland.dto.PolandDepositDTO

fun PolandDepositDTO.getDepositKey() = extractDepositKey(this)

private fun extractDepositKey(depositDataDetail: PolandDepositDTO): String {
    return depositDataDetail.number
}
