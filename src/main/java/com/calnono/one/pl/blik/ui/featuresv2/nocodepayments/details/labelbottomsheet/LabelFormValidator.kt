/*
 * Form reducer that revalidates the label and returns a copy of the state with the checked label
 * in place of the old one.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelStateReducer

internal class LabelFormValidator(
    private val labelValidator: LabelValidator,
) : UpdateLabelStateReducer {

    override fun reduce(state: UpdateLabelBaseViewState): UpdateLabelBaseViewState {
        // Every other state field is carried over unchanged by copy.
        return state.copy(
            label = with(labelValidator) { state.validateWith(state.label) },
        )
    }
}
