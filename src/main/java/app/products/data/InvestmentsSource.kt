/*
 * Supplies investment funds, unfiltered and sorted by stored order by default.
 */
package app.products.data

import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO

interface InvestmentsSource {

    fun getInvestment(visible: Boolean? = null, ordered: Boolean = true): List<PolandInvestmentFundsDTO>

}
