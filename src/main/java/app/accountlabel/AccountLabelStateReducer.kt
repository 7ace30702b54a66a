/*
 * Reduces an update-label view state by copying it and replacing its label with the result of the
 * validator's validateWith on the current label; all other fields are kept.
 */
package app.accountlabel

import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelStateReducer

internal class AccountLabelStateReducer(
    private val accountLabelValidator: AccountLabelValidator,
) : UpdateLabelStateReducer {
    override fun reduce(state: UpdateLabelBaseViewState): UpdateLabelBaseViewState =
        state.copy(
            label = with(accountLabelValidator) { state.validateWith(state.label) },
        )
}
