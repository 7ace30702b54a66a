package com.calnono.one.torladex.ui.feature.home

import resources.ResourceIds

/**
 * Represents the visual model for the period error alert.
 *
 * @property errorText The resource ID of the error message, typically a string descriptor.
 * @property linkText The resource ID of the text to display as an interactive link.
 * @property linkClickAction A function to execute when the link is clicked.
 * @property showLastUpdate Whether the last data update is shown.
 */
data class ErrorAlertComposeModel(
    val errorText: Int = ResourceIds.financial_health_global_text_data_error,
    val linkText: Int? = null,
    val linkClickAction: (() -> Unit)? = null,
    val showLastUpdate: Boolean = true
)
