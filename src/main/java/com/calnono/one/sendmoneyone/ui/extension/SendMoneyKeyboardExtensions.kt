/*
 * Tracks whether the soft keyboard is open and scrolls a LazyList to bring a focused element into
 * view. keyboardStateListener registers a global layout listener that recomputes a KeyboardState
 * from the visible window frame, and removes that listener on disposal. The
 * animateScrollOnKeyboard modifier records focus and, while focused, the element's layout
 * coordinates. It feeds both, together with the keyboard state, into AnimateScrollOnKeyboard,
 * which asks its model whether to scroll.
 */
package com.calnono.one.sendmoneyone.ui.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.launch

private const val DELTA_VERTICAL_DISTANCE = 0.15
private const val DEFAULT_SPACE_VALUE = 0f

@Composable
fun AnimateScrollOnKeyboard(
    state: LazyListState,
    layoutCoordinates: LayoutCoordinates?,
    focused: Boolean
) {
    val scope = rememberCoroutineScope()
    val keypadState by keyboardStateListener()
    val animateModel = AnimateScrollOnKeyboardModel(
        layoutCoordinates = layoutCoordinates,
        focused = focused,
        isKeyboardOpen = keypadState
    )

    // The effect restarts whenever the model key changes, so a new keyboard state, focus or
    // position can trigger another scroll check.
    LaunchedEffect(key1 = animateModel) {
        if (animateModel.shouldAnimateScroll()) {
            scope.launch {
                // Scrolls by the element's top in root coordinates: a top at y=900 scrolls 900 px,
                // and null coordinates scroll by 0.
                state.animateScrollBy(
                    value = animateModel.layoutCoordinates?.localToRoot(Offset(0f, 0f))?.y
                        ?: DEFAULT_SPACE_VALUE
                )
            }
        }
    }
}

fun Modifier.animateScrollOnKeyboard(scrollState: LazyListState) = composed {
    val layoutCoordState: MutableState<LayoutCoordinates?> = remember { mutableStateOf(null) }
    val focusState: MutableState<Boolean> = remember { mutableStateOf(false) }
    AnimateScrollOnKeyboard(
        state = scrollState,
        layoutCoordinates = layoutCoordState.value,
        focused = focusState.value
    )

    then(
        onGloballyPositioned { if (focusState.value) layoutCoordState.value = it }
            .onFocusChanged { focusState.value = it.hasFocus }
    )
}

@Composable
fun keyboardStateListener(): State<KeyboardState> {
    val keyboardState = remember { mutableStateOf(KeyboardState.CLOSED) }
    val view = LocalView.current
    val viewTreeObserver = view.viewTreeObserver

    // Keyed on the observer, so if the observer changes, the old listener is disposed before a new
    // one is added.
    DisposableEffect(viewTreeObserver) {
        registerKeyboardListener(viewTreeObserver, view, keyboardState)
    }

    return keyboardState
}

private fun registerKeyboardListener(
    observer: ViewTreeObserver,
    view: View,
    keyboardState: MutableState<KeyboardState>
): DisposableEffectResult {
    val listener = OnGlobalLayoutListener { updateKeyboardState(view, keyboardState) }
    observer.addOnGlobalLayoutListener(listener)
    return KeyboardListenerDisposable(observer, listener)
}

private fun updateKeyboardState(view: View, keyboardState: MutableState<KeyboardState>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    // Example: a root height of 2000 and a visible bottom of 1200 give 800 px covered, which is
    // above the 300 px threshold, so the state is OPEN.
    val keypadHeight = screenHeight - rect.bottom
    // The keyboard counts as open when it covers more than 15% of the root view height
    val isKeyboardOpen = keypadHeight > screenHeight * DELTA_VERTICAL_DISTANCE
    keyboardState.value = if (isKeyboardOpen) KeyboardState.OPEN else KeyboardState.CLOSED
}
