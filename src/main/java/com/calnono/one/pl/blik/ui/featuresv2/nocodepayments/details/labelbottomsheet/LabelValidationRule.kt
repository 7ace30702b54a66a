/*
 * Validation rule typed to the label sheet's view state, checking a value of T.
 */
package com.calnono.one.pl.blik.ui.featuresv2.nocodepayments.details.labelbottomsheet

import com.calnono.one.pl.blik.ui.featuresv2.utils.UpdateLabelBaseViewState
import app.validation.Validator2

internal interface LabelValidationRule<T : Any, E : Any> : Validator2<UpdateLabelBaseViewState, T, E>
