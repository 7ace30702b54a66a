/*
 * Declares the navigation operations of the tax-transfer flow: open methods that show a screen,
 * and pop methods that return to a screen opened earlier. Each call takes the FragmentManager it
 * acts on, so one implementation can serve any host. That host must contain the view named by
 * containerId, and a pop has something to return to only after the matching open has run on the
 * same manager.
 */
package jalronex

import androidx.fragment.app.FragmentManager
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.periods.PeriodType

internal interface SelveRiaNavigator {
    /**
     * Id of the view in which every screen of the flow is placed.
     */
    val containerId: Int
    fun popToSelveRiaForm(fragmentManager: FragmentManager)
    /**
     * A null preselectedValueIndex means no index is given to the selector.
     */
    fun openSettlementPeriodsSelector(fragmentManager: FragmentManager, periodType: PeriodType, preselectedValueIndex: Int?)
    fun openCities(fragmentManager: FragmentManager, taxFormTypeId: Int, preselectedCityName: String)
    fun openAuthoritiesList(fragmentManager: FragmentManager)
    fun openOtherPayerIdTypes(fragmentManager: FragmentManager, idType: TaxPayerModel.IdType)
    fun openAuthorityForm(fragmentManager: FragmentManager)
    fun openPayersIds(fragmentManager: FragmentManager, payerIdNumber: String)
    fun openPayersSelection(fragmentManager: FragmentManager)
    fun openSymbols(fragmentManager: FragmentManager, preselectedSymbol: String)
    fun openAuthorityNames(fragmentManager: FragmentManager, cityName: String, taxFormTypeId: Int, preselectedAuthorityName: String)
    fun openTransferForm(fragmentManager: FragmentManager)
    /**
     * Opens the same selector as openSettlementPeriodsSelector, but without a PeriodType.
     */
    fun openSettlementPeriodsSelectorByIndex(fragmentManager: FragmentManager, preselectedValueIndex: Int?)
    fun openOtherPayerForm(fragmentManager: FragmentManager)
    fun popToSettlementPeriodsForm(fragmentManager: FragmentManager)
    fun popToPayersSelection(fragmentManager: FragmentManager)
    fun openSettlementPeriods(fragmentManager: FragmentManager)
    fun popToOtherPayerForm(fragmentManager: FragmentManager)
    /**
     * Unlike openSymbols, this one takes a form type id and a whole CylaRelModel.
     */
    fun openSymbolsForAuthority(fragmentManager: FragmentManager, taxFormTypeId: Int, preselectedCylaRel: CylaRelModel)
}
