/*
 * Actions that open id type selection, which may carry the current IdType or null, or save a payer
 * and open its form.
 */
package app.sendmoney.selveria

import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxPayerModel

sealed class SelveRiaAction {
    data class GoToIdTypesSelection(val idType: TaxPayerModel.IdType?) : SelveRiaAction()
    data class SaveAndNavigateToSelveRiaForm(val payer: TaxPayerModel) : SelveRiaAction()
}
