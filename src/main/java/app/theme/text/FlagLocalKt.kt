/*
 * Provides a static composition local boolean flag that reads false wherever no provider has set
 * it.
 */
package app.theme.text

import androidx.compose.runtime.staticCompositionLocalOf

val flagLocal = staticCompositionLocalOf { defaultFlag() }

private fun defaultFlag() = false
