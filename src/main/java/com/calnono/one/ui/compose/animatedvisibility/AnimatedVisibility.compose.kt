/*
 * Wraps Compose's AnimatedVisibility so that a caller can pass a plain Boolean and still learn
 * when an enter or exit animation settles. When the transition goes idle, onAnimationEnd receives
 * the visibility it settled on.
 */
package com.calnono.one.ui.compose.animatedvisibility

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
fun AnimatedVisibility(
    visible: Boolean,
    enter: EnterTransition =
        fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    onAnimationEnd: (isVisibleAfterAnimation: Boolean) -> Unit,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Remembered so the transition keeps its progress across recompositions. It starts with
    // current and target both set to the first visible value, so the first composition begins
    // idle.
    val transitionState = remember { MutableTransitionState(visible) }
    transitionState.targetState = visible

    // Keyed on isIdle, the effect restarts whenever an animation starts or finishes, and only the
    // finishing edge calls back. Because the state starts idle, the effect also fires once at
    // first composition and reports the initial value.
    LaunchedEffect(transitionState.isIdle) {
        if (transitionState.isIdle) {
            onAnimationEnd(transitionState.currentState)
        }
    }
    AnimatedVisibility(
        visibleState = transitionState,
        enter = enter,
        exit = exit,
        content = content
    )
}
