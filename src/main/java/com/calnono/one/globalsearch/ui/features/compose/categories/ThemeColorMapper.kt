/*
 * Provides a function object that maps a FlameTheme to its surface colour through the private
 * themeColor helper.
 */
package com.calnono.one.globalsearch.ui.features.compose.categories

import androidx.compose.ui.graphics.Color
import theme.FlameTheme

private fun themeColor(theme: FlameTheme): Color {
	return theme.color.surface()
}

internal object ThemeColorMapper : Function1<FlameTheme, Color> {
	override fun invoke(theme: FlameTheme): Color {
		return themeColor(theme)
	}
}
