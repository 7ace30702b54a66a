/*
 * Immutable label-editing state; initialState has an empty label and an empty original, is not
 * loading, and has live validation off.
 */
package com.calnono.one.pl.blik.ui.featuresv2.utils

import app.validation.Validatable

internal data class UpdateLabelBaseViewState(
    val label: Validatable<String, UpdateLabelValidationError>,
    val originalLabel: String,
    val isLoading: Boolean,
    val isLiveValidationEnabled: Boolean
) {
    companion object {
        private val EMPTY_STATE = UpdateLabelBaseViewState(Validatable(""), "", false, false)

        val initialState: UpdateLabelBaseViewState
            get() = EMPTY_STATE
    }
}
