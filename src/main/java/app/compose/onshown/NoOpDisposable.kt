/*
 * Effect result used where disposal needs no cleanup.
 */
package app.compose.onshown

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
	override fun dispose() = Unit
}
