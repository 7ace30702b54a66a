/*
 * Provides onShown, which fires a callback once a composable lies fully inside its view's visible
 * area while the lifecycle is resumed. Lifecycle state is collected into Compose state,
 * onGloballyPositioned updates visibility, and a DisposableEffect combines the two. Whether the
 * callback already fired is kept in the file-wide shownStates map, keyed by composite key hash
 * plus index.
 */
package app.compose.onshown

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Entries are removed when an element leaves view, when the lifecycle drops below resumed, or when
 * disposal happens outside a configuration change.
 */
val shownStates = SparseBooleanArray()

@Composable
fun Lifecycle.collectState(): Lifecycle.State = collectLifecycleState()

fun Context.findActivity(): Activity = findActivityInContext()

fun LayoutCoordinates.isViewVisible(view: View): Boolean = isVisibleOnScreen(view)

@Composable
private fun Lifecycle.collectLifecycleState(): Lifecycle.State {
	val lifecycleState = remember { mutableStateOf(currentState) }
	// Keyed on this Lifecycle, so a new Lifecycle registers a fresh observer and disposal removes
	// the old one.
	DisposableEffect(this) { registerLifecycleObserver(lifecycleState) }
	return lifecycleState.value
}

private fun Lifecycle.registerLifecycleObserver(
	lifecycleState: MutableState<Lifecycle.State>,
): DisposableEffectResult {
	val lifecycleObserver = LifecycleEventObserver { _: LifecycleOwner, _: Lifecycle.Event ->
		lifecycleState.value = currentState
	}
	addObserver(lifecycleObserver)
	return LifecycleObserverDisposable(this, lifecycleObserver)
}

private fun Context.findActivityInContext(): Activity {
	// Follows baseContext through ContextWrapper layers until an Activity appears, and throws if
	// the chain ends first.
	return when (this) {
		is Activity -> this
		is ContextWrapper -> baseContext.findActivityInContext()
		else -> error("unable to find Activity")
	}
}

private fun LayoutCoordinates.isVisibleOnScreen(view: View): Boolean {
	if (!isAttached) return false
	val visibleViewRect = Rect().takeIf { view.getGlobalVisibleRect(it) } ?: return false
	val boundsInWindow = boundsInWindow()
	// Returns true only if the window bounds lie inside the view's visible rect; a top of 90
	// against a visible top of 100 gives false.
	return boundsInWindow.top >= visibleViewRect.top &&
			boundsInWindow.left >= visibleViewRect.left &&
			boundsInWindow.right <= visibleViewRect.right &&
			boundsInWindow.bottom <= visibleViewRect.bottom
}

/**
 * Invokes [block] once the element is fully visible while the lifecycle is resumed. The shown state
 * is kept across Activity configuration changes (e.g. orientation), so [block] is not triggered again
 * after them. [index] is added to the composite key hash to keep the key unique.
 */
fun Modifier.onShown(index: Int, block: () -> Unit): Modifier = composed {
	val view = LocalView.current
	val lifecycleState = LocalLifecycleOwner.current.lifecycle.collectState()
	val isResumedState = lifecycleState.isAtLeast(Lifecycle.State.RESUMED)
	val isShownState = remember { mutableStateOf<Boolean?>(null) }
	val key = currentCompositeKeyHash + index
	// A key absent from shownStates reads as false, so a new key starts out not yet shown.
	val isAlreadyShownState = remember(key) { mutableStateOf(shownStates[key]) }
	DisposableEffect(isResumedState, isShownState.value, isAlreadyShownState.value, block) {
		when {
			// block runs only on the change to visible and resumed, and the already-shown flag
			// blocks repeats until visibility or resumption is lost.
			isResumedState && isShownState.value == true -> {
				if (isAlreadyShownState.value == false) {
					isAlreadyShownState.value = true
					shownStates.put(key, true)
					block()
				}
			}

			isResumedState.not() || isShownState.value == false -> {
				isAlreadyShownState.value = false
				shownStates.delete(key)
			}
		}
		NoOpDisposable()
	}
	DisposableEffect(key) { ShownStateDisposable(view, key) }
	onGloballyPositioned { coordinates ->
		isShownState.value = coordinates.isViewVisible(view)
	}
}
