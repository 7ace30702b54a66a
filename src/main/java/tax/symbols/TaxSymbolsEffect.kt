/*
 * Lists the one-off outcomes a tax symbols screen can emit: save and open the form with a
 * preselected value, return a dictionary to the caller, report an initial error, or dismiss.
 */
package tax.symbols

import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.pl.sendmoney.domain.model.selveria.CylaRelModel
import com.calnono.one.pl.sendmoney.domain.model.selveria.TaxFormsDictionaryModel

sealed class TaxSymbolsEffect {

    data class SaveAndNavigateToSelveRiaForm(
        val symbolDictionary: TaxFormsDictionaryModel,
        val preselectedCylaRel: CylaRelModel
    ) : TaxSymbolsEffect()

    data class NavigateBackWithResult(
        val symbolDictionary: TaxFormsDictionaryModel
    ) : TaxSymbolsEffect()

    data class InitialError(val type: GlobalErrorType): TaxSymbolsEffect()

    /**
     * A singleton with no payload, so every emission is the same instance.
     */
    object Dismiss : TaxSymbolsEffect()
}
