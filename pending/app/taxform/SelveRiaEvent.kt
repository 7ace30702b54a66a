/*
 * Events fed into the SelveRia flow: start and back singletons, the loaded cities or account
 * lists, an initial load error, a request to open a selection screen for a step with its current
 * value, tax form type id and city name, and the dictionary plus CylaRel model to save before
 * opening the form.
 */
package app.taxform

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxAccountModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.ExternalTaxCityModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel


sealed class SelveRiaEvent {
    object Started : SelveRiaEvent()
    object Back : SelveRiaEvent()

    data class CitiesReceived(val cities: List<ExternalTaxCityModel>) : SelveRiaEvent()
    data class CylaRelNameReceived(val cylaRelName: List<ExternalTaxAccountModel>) : SelveRiaEvent()
    data class InitialError(val type: GlobalErrorType) : SelveRiaEvent()

    data class NavigateToSelectionForResult(
        val type: TaxFormStep,
        val current: String?,
        val taxFormTypeId: Int?,
        val cityName: String?
    ) : SelveRiaEvent()

    data class SaveAndNavigateToSelveRiaForm(
        val symbolDictionary: TaxFormsDictionaryModel,
        val cylaRel: CylaRelModel
    ) : SelveRiaEvent()
}
