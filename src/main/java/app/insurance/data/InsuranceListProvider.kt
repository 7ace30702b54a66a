/*
 * Serves the session's insurance policies, filtered by stored visibility and sorted by stored
 * order, both looked up by detailsUrl. getSelectedInsurance searches that list for the selected
 * key.
 */
package app.insurance.data

import com.calnono.one.data.feature.userprefs.dto.ProductDisplayOptionDTO
import com.calnono.one.pl.data.remote.pg.dto.PolandInsuranceDTO
import insurance.selection.OperativeInsuranceDataSource
import app.poland.session.PolandSessionState
import app.user.session.UserSessionStore

class InsuranceListProvider(
    private val userPrefsLocalDataSource: UserSessionStore,
    private val sessionLocalDataSource: PolandSessionState,
    private val selectedOperativeInsuranceDataSource:  OperativeInsuranceDataSource){


    private fun getProductDisplayOptions(): Map<String, ProductDisplayOptionDTO> {
        return userPrefsLocalDataSource.getUserPref().pgProductsPref
    }

    /**
     * visible = null skips filtering. true keeps policies marked visible or with no stored option,
     * and false keeps only those marked hidden. Example: options {A: hidden} and policies [A, B]
     * give [B] for true, [A] for false and [A, B] for null. A null insurancesList yields an empty
     * list.
     */
    fun getInsurances(visible: Boolean? = null, ordered: Boolean = true): List<PolandInsuranceDTO> {

        return sessionLocalDataSource.dorsaVikData.globalPosition.insurancesList?.let { insurances ->
            var filteredInsurances = insurances
            val productDisplayOptions = getProductDisplayOptions()

            if (visible != null) {

                filteredInsurances =
                    if (visible) filteredInsurances.filter {
                        productDisplayOptions.get(it.detailsUrl)?.isVisible ?: visible
                    } else filteredInsurances.filter {
                        productDisplayOptions.get(it.detailsUrl)?.let { !it.isVisible }
                            ?: visible
                    }
            }

            val orderingSource = getProductDisplayOptions()
            // Without stored preferences a non-empty list keeps its original order
            val isDefaultOrder = orderingSource.isEmpty() && filteredInsurances.isNotEmpty()

            // Policies without a stored order get -1 and come first, and sortedWith is stable, so
            // ties keep their session order. Example: orders {A: 2, B: 0} turn [A, B, C] into [C,
            // B, A].
            if ((ordered) && (!isDefaultOrder)){
                filteredInsurances.sortedWith { el1, el2 ->
                    compareValues(
                        orderingSource.get(el1.detailsUrl)?.order ?: -1,
                        orderingSource.get(el2.detailsUrl)?.order ?: -1
                    )
                }
            } else{
                filteredInsurances
            }

        } ?: listOf()


    }

    /**
     * Uses the defaults, so hidden policies are searched too; returns null when no detailsUrl
     * matches the key.
     */
    fun getSelectedInsurance(): PolandInsuranceDTO? =
         selectedOperativeInsuranceDataSource.getSelectionKey().let { productKey ->
            getInsurances().find { it.detailsUrl == productKey }
        }

}
