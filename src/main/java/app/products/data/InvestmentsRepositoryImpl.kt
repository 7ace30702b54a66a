/*
 * Gives the session's investment funds, optionally filtered by stored visibility and sorted by
 * stored order. Each lookup is keyed by getInvestmentKey, the fund number. The user preferences
 * are read twice per call, once for the filter and once for ordering. A null investmentsList
 * yields an empty list.
 */
package app.products.data

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInvestmentFundsDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

/**
 * Anvil binds this class as the InvestmentsSource implementation in AppScope.
 */
@injection.config.AppScope
@ContributesBinding(scope = injection.config.AppScope::class)
class InvestmentsRepositoryImpl(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val sessionLocalDataSource: PolandSessionState
) : InvestmentsSource {

    private fun getProductDisplayOptions(): Map<String, ProductDisplayOptionDTO> {
        return userPrefsLocalDataSource.getUserPref().pgProductsPref
    }

    /**
     * visible = null leaves funds unfiltered. true keeps funds marked visible plus those lacking a
     * stored option, and false keeps only funds marked hidden. Example: options {F1: hidden} and
     * funds [F1, F2] give [F2] for true and [F1] for false.
     */
    override fun getInvestment(
        visible: Boolean?,
        ordered: Boolean
    ): List<PolandInvestmentFundsDTO> {

        return sessionLocalDataSource.dorsaVikData.globalPosition.investmentsList?.let { investments ->
            var filteredInvestments = investments.map { it }
            val productDisplayOptions = getProductDisplayOptions()

            if (visible != null) {
                filteredInvestments =
                    if (visible) filteredInvestments.filter {
                        productDisplayOptions.get(it.getInvestmentKey())?.isVisible ?: visible
                    } else filteredInvestments.filter {
                        productDisplayOptions.get(it.getInvestmentKey())?.let { !it.isVisible }
                            ?: visible
                    }
            }

            val orderingSource = getProductDisplayOptions()
            // Without stored preferences a non-empty list keeps its original order
            val isDefaultOrder = orderingSource.isEmpty() && filteredInvestments.isNotEmpty()

            // Missing orders count as -1, so those funds lead. For example, orders {F1: 1, F2: 0}
            // turn [F1, F2, F3] into [F3, F2, F1]. The sort is stable, so equal orders keep
            // session order.
            if ((ordered) && (!isDefaultOrder)) {
                filteredInvestments.sortedWith { el1, el2 ->
                    compareValues(
                        orderingSource.get(el1.getInvestmentKey())?.order ?: -1,
                        orderingSource.get(el2.getInvestmentKey())?.order ?: -1
                    )
                }
            } else {
                filteredInvestments
            }

        } ?: listOf()


    }

}
