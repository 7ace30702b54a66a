/*
 * Defines how card operative errors are handled from a fragment, with an optional dismiss
 * callback; by default no handling happens. It also maps a country error to a bottom-sheet
 * verification model.
 */
package app.navigation.share

import androidx.fragment.app.Fragment
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import card.transaction.state.NorviVanCountryError

interface CardErrorHandler {
    fun handleCardError(error: CardsOperativeErrorType, from: Fragment, dismissAction: (() -> Unit)? = null) {
        // noop
    }

    fun toVerificationModel(norviVanCountryError: NorviVanCountryError): VerificationModel {
        TODO("Not implemented yet")
    }
}
