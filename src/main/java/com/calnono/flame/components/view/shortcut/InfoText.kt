package com.calnono.flame.components.view.shortcut

import app.theme.text.TextStyleSource

/**
 * Configuration data for shortcut button text content.
 *
 * This data class encapsulates all text-related properties for a shortcut button.
 *
 * @property text The main text content to display
 * @property textConfig Text style configuration
 */
data class InfoText(
    val text: String,
    val textConfig: TextStyleSource,
)
