/*
 * Clears an element's shown flag on disposal, unless the hosting Activity is changing
 * configuration.
 */
package app.compose.onshown

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class ShownStateDisposable(
	private val view: View,
	private val key: Int
) : DisposableEffectResult {
	override fun dispose() {
		if (view.context.findActivity().isChangingConfigurations.not()) {
			shownStates.delete(key)
		}
	}
}
