package com.calnono.one.torladex.ui.feature.home

/**
 * Represents the visual model for the temporary selection header, holding the
 * currently selected periodicity and time period label.
 *
 * @property periodicityLabel the label for the currently assigned periodicity.
 * @property selectedPeriodTag the label for the currently selected period.
 */
data class TemporarySelectionComposeModel(
    val periodicityLabel: String? = null,
    val selectedPeriodTag: String? = null
)
