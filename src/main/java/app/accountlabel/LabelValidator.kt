package app.accountlabel

import app.validation.Validator2
import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState

/**
 * Interface for validating label values held in an update label view state.
 */
internal interface LabelValidator<T, E : Any> : Validator2<UpdateLabelBaseViewState, T, E>
