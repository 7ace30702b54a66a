package com.calnono.flame.components.view.button

import android.os.SystemClock
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.Role
import com.calnono.flame.components.utils.ClickThrottleState
import kotlin.math.max

/**
 * Draws a card with the apropiate view in which the flip is animated
 *
 * @param face Current card face
 * @param onFlip Called with the current face when the front face is clicked
 * @param modifier Modifier
 * @param axis Axis of rotation
 * @param content Elements of the rotated side; receives whether the card has turned past 90 degrees and the flip callback
 * @param back Elements of the unrotated side
 * @param onFaceChange Called with the current face when the rotation animation finishes
 */
@Composable
private fun FlipCardAnimatedContainer(
    face: CardFace,
    onFlip: (CardFace) -> Unit,
    modifier: Modifier = Modifier,
    axis: RotationAxis = RotationAxis.AxisY,
    content: @Composable (Boolean, (CardFace) -> Unit) -> Unit,
    back: @Composable () -> Unit = {},
    onFaceChange: (CardFace) -> Unit,
) {
    // Create the rotation angle with tween animation
    val rotation by animateFloatAsState(
        targetValue = face.angle,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        finishedListener = { onFaceChange(face) },
    )
    // Whether the card has turned past 90 degrees
    val currentAngle = rotation > 90f

    // Box to shape the card
    Box(
        modifier =
        modifier.graphicsLayer {
            if (axis == RotationAxis.AxisX) {
                rotationX = rotation
            } else {
                rotationY = rotation
            }

            // cameraDistance is in pixels, so scaling by density keeps the same perspective on
            // every screen; at density 3 this is 36. A short distance makes the card distort
            // heavily while it is edge-on.
            cameraDistance = 12f * density
        } then (
            if (face == CardFace.Front) {
                // Only the front face takes clicks. The other side can flip back only through the
                // callback handed to content.
                Modifier.clickable(
                    role = Role.Button,
                    onClick = {
                        val nowPressMillis = SystemClock.elapsedRealtime()
                        val elapsedMillis = nowPressMillis - ClickThrottleState.lastTime
                        val lastInverval = ClickThrottleState.lastInterval ?: 450L
                        if (elapsedMillis > lastInverval) {
                            // The throttle state is shared, and lastTime is updated even when a
                            // tap is ignored, so rapid taps keep extending the wait. With the
                            // default 450 ms, taps at 0, 300 and 700 ms flip only once.
                            onFlip(face)
                        }
                        ClickThrottleState.lastTime = SystemClock.elapsedRealtime()
                    },
                )
            } else {
                Modifier
            }
        ),
    ) {
        // Once the rotation passes 90 degrees, the second face is placed instead of the first.
        CreateCardWithMaxHeightOfFrontOrBackFace(reverse = currentAngle) {
            // Reference to current face of card
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                back()
            }

            // Reference to opposite face
            Box(
                modifier =
                Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // The face is turned 180 degrees in advance, so once the card has rotated
                        // past 90 degrees it is not shown mirrored.
                        if (axis == RotationAxis.AxisX) {
                            rotationX = 180f
                        } else {
                            rotationY = 180f
                        }
                    },
            ) {
                content(currentAngle, onFlip)
            }
        }
    }
}

/**
 * Measures the two faces, gives them the height of the taller one and places only one of them
 *
 * @param modifier Modifier
 * @param reverse True places the last face instead of the first one
 * @param content Both faces of the card
 */
@Composable
private fun CreateCardWithMaxHeightOfFrontOrBackFace(
    modifier: Modifier = Modifier,
    reverse: Boolean,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) {
        // Slot 0 only measures the natural heights. A measurable can be measured once per pass, so
        // the resizing pass needs a fresh slot.
        val faces =
            subcompose(0, content).map { m ->
                m.measure(it)
            }

        // Both Boxes must be emitted; any other count gives an empty 0x0 layout.
        if (faces.size == 2) {
            // For example, faces of 120 and 200 px are both remeasured with a minimum height of
            // 200.
            val sharedMaxHeight =
                max(faces.first().height, faces.last().height)

            val affectedFaces =
                subcompose(1, content).map { measurable ->
                    measurable.measure(
                        it.copy(minHeight = sharedMaxHeight),
                    )
                }

            layout(
                width = it.maxWidth,
                height = sharedMaxHeight,
            ) {
                // The face that is not placed is neither drawn nor hit-tested.
                if (reverse) {
                    affectedFaces.last().place(0, 0)
                } else {
                    affectedFaces.first().place(0, 0)
                }
            }
        } else {
            layout(0, 0) {}
        }
    }
}

/**
 * Measures the content twice so every child gets the height of the taller
 * of the first and the last child, and places all of them at the origin.
 *
 * @param modifier Modifier
 * @param content Children to measure and place
 */
@Composable
private fun CreateRowWithMaxHeight(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    SubcomposeLayout(modifier) {
        val rowBox =
            subcompose(0, content).map { m ->
                m.measure(it)
            }

        // Content must emit at least one layout, because first() throws on an empty list.
        val sharedMaxHeight = max(rowBox.first().height, rowBox.last().height)

        // Here the height is fixed at exactly the shared maximum, not just a minimum, so no child
        // can grow past it.
        val affectedBox =
            subcompose(1, content)
                .map { measurable ->
                    measurable.measure(
                        it.copy(
                            minHeight = sharedMaxHeight,
                            maxHeight = sharedMaxHeight,
                        ),
                    )
                }

        layout(
            width = it.maxWidth,
            height = sharedMaxHeight,
        ) {
            affectedBox.forEach { e ->
                e.place(0, 0)
            }
        }
    }
}

/**
 * Draws a card with the apropiate view in which the card flip is animated.
 * The current face is kept in a remembered state and moves to the next face on click.
 *
 * @param modifier Modifier applied to the animated card
 * @param axis Axis of rotation
 * @param content Elements of the rotated side; receives whether the card has turned past 90 degrees and the flip callback
 * @param back Elements of the unrotated side
 * @param onFaceChange Called with the current face when the rotation animation finishes
 */
@Composable
fun FlipCard(
    modifier: Modifier = Modifier,
    axis: RotationAxis = RotationAxis.AxisY,
    content: @Composable (Boolean, (CardFace) -> Unit) -> Unit,
    back: @Composable () -> Unit = {},
    onFaceChange: (CardFace) -> Unit,
) {
    // remember keeps the face across recompositions, and onFlip stores the face after the clicked
    // one.
    var currentFlip by remember { mutableStateOf(CardFace.Front) }

    // The row always fills the width. The caller's modifier goes to the card itself.
    CreateRowWithMaxHeight(
        modifier = Modifier.fillMaxWidth(),
        content = {
            FlipCardAnimatedContainer(
                face = currentFlip,
                onFlip = { currentFlip = it.next },
                modifier = modifier,
                axis = axis,
                content = content,
                back = back,
                onFaceChange = onFaceChange,
            )
        },
    )
}
