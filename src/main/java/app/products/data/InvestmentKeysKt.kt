/*
 * Keys an investment fund in the display-preference map by its number field, unchanged.
 */
package app.products.data

import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO

fun PolandInvestmentFundsDTO.getInvestmentKey() = extractInvestmentKey(this)


private fun extractInvestmentKey(investmentDataDetail: PolandInvestmentFundsDTO): String {
    return investmentDataDetail.number
}
