/*
 * Creates a DialogThemeBuilder with the default color scheme, then runs the optional block on it
 * before returning it.
 */
package com.zennotor.vcc.android.dialogs.material.theme

import app.ui.option.DefaultColorScheme
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig

internal fun dialogTheme(config: FastCustomizationConfig, block: (DialogThemeBuilder.() -> Unit) = {}): DialogThemeBuilder {
    return DialogThemeBuilder(config, DefaultColorScheme()).apply {
        block()
    }
}
