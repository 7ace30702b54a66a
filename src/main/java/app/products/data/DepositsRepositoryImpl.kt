/*
 * Gives the session's deposits, optionally filtered by stored visibility and sorted by stored
 * order. Every lookup is keyed by getDepositKey, the deposit number. The user preferences are read
 * twice per call, once for the filter and once for ordering.
 */
package app.products.data

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.squareup.anvil.annotations.ContributesBinding
import app.poland.dto.PolandDepositDTO
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

/**
 * Anvil binds this class as the DepositsSource implementation in AppScope.
 */
@injection.config.AppScope
@ContributesBinding(scope = injection.config.AppScope::class)
class DepositsRepositoryImpl(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val sessionLocalDataSource: PolandSessionState,
) : DepositsSource {

    private fun getProductDisplayOptions(): Map<String, ProductDisplayOptionDTO> {
        return userPrefsLocalDataSource.getUserPref().pgProductsPref
    }


    /**
     * visible = null keeps all deposits. true keeps those marked visible or lacking an option, and
     * false keeps only those marked hidden. A null depositsList gives an empty list.
     */
    override fun getDeposits(visible: Boolean?, ordered: Boolean): List<PolandDepositDTO> {

        return sessionLocalDataSource.dorsaVikData.globalPosition.depositsList?.let { deposits ->
            var filteredDeposits = deposits.map { it }
            val productDisplayOptions = getProductDisplayOptions()

            if (visible != null) {

                filteredDeposits =
                    if (visible) filteredDeposits.filter {
                        productDisplayOptions.get(it.getDepositKey())?.isVisible ?: visible
                    } else filteredDeposits.filter {
                        productDisplayOptions.get(it.getDepositKey())?.let { !it.isVisible }
                            ?: visible
                    }
            }

            val orderingSource = getProductDisplayOptions()
            // Without stored preferences a non-empty list keeps its original order
            val isDefaultOrder = orderingSource.isEmpty() && filteredDeposits.isNotEmpty()

            // Deposits with no stored order sort first as -1, and the stable sort keeps session
            // order among ties. Example: orders {D1: 3, D2: 1} turn [D1, D2, D3] into [D3, D2,
            // D1].
            if ((ordered) && (!isDefaultOrder)){
                filteredDeposits.sortedWith { el1, el2 ->
                    compareValues(
                        orderingSource.get(el1.getDepositKey())?.order ?: -1,
                        orderingSource.get(el2.getDepositKey())?.order ?: -1
                    )
                }
            } else{
                filteredDeposits
            }

        } ?: listOf()


    }

}
