/*
 * Anvil binds this class as the CardErrorHandler in AppScope. Both the error handling and the
 * mapping to a VerificationModel are forwarded to the interface's default implementations.
 */
package app.cards.options

import injection.config.AppScope
import androidx.fragment.app.Fragment
import app.navigation.share.CardErrorHandler
import card.transaction.state.NorviVanCountryError
import com.calnono.flame.components.view.bottomsheet.verification.VerificationModel
import com.calnono.one.domain.error.model.CardsOperativeErrorType
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(AppScope::class)
class CardsErrorRenderer : CardErrorHandler {
    /**
     * onError may be null and is passed through unchanged.
     */
    override fun handleCardError(type: CardsOperativeErrorType, fragment: Fragment, onError: (() -> Unit)?) {
        super.handleCardError(type,fragment,onError)
    }

    override fun toVerificationModel(error: NorviVanCountryError): VerificationModel {
        return super.toVerificationModel(error)
    }

}
