/*
 * Removes a lifecycle observer from its Lifecycle when the owning Compose effect is disposed.
 */
package app.compose.onshown

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposable(
	private val lifecycle: Lifecycle,
	private val lifecycleObserver: LifecycleEventObserver
) : DisposableEffectResult {
	override fun dispose() = lifecycle.removeObserver(lifecycleObserver)
}
