/*
 * Carries one alert configuration as an immutable value, with the settings field typed by a
 * locally aliased notifications state.
 */
package com.calnono.one.daltedor.ui.model

import daltedor.state.DalteDorSettingsNotificationsState as SettingsNotificationsState

/**
 * Only the id, type code, description and enabled flag are required, while every activation,
 * category and contract field may be null.
 */
data class DalteDorConfigurationItem(
    val alertConfigurationId: String,
    val typeCode: String,
    val typeDescription: String,
    val isEnabled: Boolean,
    val activationComparisonsOperator: String?,
    val activationMessageKey: String?,
    val activationNumericValue: Double?,
    val activationValueType: String?,
    val categoryCode: String?,
    val categoryDescription: String?,
    val contractId: String?,
    val settings: SettingsNotificationsState?,
)
