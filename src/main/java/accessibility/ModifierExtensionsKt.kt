/*
 * Converts view-system layout params into Compose size modifiers and adds small helpers for
 * ripple-free clicks, optional focus and drop shadows. The shadow path runs from shadow to
 * dropShadow, which returns the modifier unchanged, uses a graphics-layer elevation below API 28,
 * or draws an offset, blurred rounded rect behind the content through drawShadow and
 * blurRadiusScale. The size helpers read LocalDensity inside composed, so pixel sizes are turned
 * into dp at the density of the current composition.
 */
package accessibility

import android.os.Build
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.graphics.BlurMaskFilter
import ui.elevation.ElevationValue

/**
 * Applies height from view parameters
 */
internal fun Modifier.getModifierHeightFromParams(
    layoutParams: ViewGroup.LayoutParams?,
    defaultHeight: Dp
): Modifier {
    return composed {
        // A null layoutParams also makes this subject null, so it falls to defaultHeight; any
        // other pixel value is divided by density, e.g. 300 px at density 2.0 gives 150.dp.
        when (layoutParams?.height) {
            ViewGroup.LayoutParams.MATCH_PARENT -> fillMaxHeight()
            ViewGroup.LayoutParams.WRAP_CONTENT -> wrapContentHeight()
            null -> height(defaultHeight)
            else -> height((layoutParams.height / LocalDensity.current.density).dp)
        }
    }
}

/**
 * Applies width from view parameters
 */
internal fun Modifier.getModifierWidthFromParams(
    layoutParams: ViewGroup.LayoutParams?,
    defaultWidth: Dp
): Modifier {
    return composed {
        // Same mapping as the height helper, applied to the width; e.g. 90 px at density 3.0 gives
        // 30.dp.
        when (layoutParams?.width) {
            ViewGroup.LayoutParams.MATCH_PARENT -> fillMaxWidth()
            ViewGroup.LayoutParams.WRAP_CONTENT -> wrapContentWidth()
            null -> width(defaultWidth)
            else -> width((layoutParams.width / LocalDensity.current.density).dp)
        }
    }
}

/**
 * Applies no ripple clickable
 */
internal fun Modifier.noRippleClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
) = composed {
    // The interaction source is remembered inside composed, so each modified element keeps one
    // source across recompositions; indication = null removes the ripple while keeping the click
    // semantics, label and role.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = { onClick() }
    )
}

/**
 * Decides whether to make it focusable or not
 */
internal fun Modifier.focusable(focusRequester: FocusRequester?): Modifier {
    // With no requester the receiver is returned as is and the element gains no focus target; with
    // one, the requester is chained before focusable so requestFocus can reach this node.
    return if (focusRequester != null) {
        then(Modifier.focusRequester(focusRequester).focusable())
    } else {
        this
    }
}

/**
 * Applies elevation effect to the element
 */
fun Modifier.shadow(
    elevation: ElevationValue,
    borderRadius: Dp = 0.dp,
    isElevationEnabled: Boolean = true
): Modifier = dropShadow(
    offsetX = elevation.x,
    offsetY = elevation.y,
    blurRadius = elevation.blur,
    spread = elevation.spread,
    color = elevation.color,
    borderRadius = borderRadius,
    isElevationEnabled = isElevationEnabled
)

fun Modifier.dropShadow(
    offsetX: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    spread: Dp = 0f.dp,
    color: Color = Color.Black,
    borderRadius: Dp = 0.dp,
    isElevationEnabled: Boolean
): Modifier = when {
    !isElevationEnabled -> this

    // Before API 28 the canvas shadow layer is not drawn for shapes under hardware acceleration,
    // so a layer elevation is used instead; offsets, spread and color are ignored there, and e.g.
    // a 10.dp blur gives 4.dp elevation.
    Build.VERSION.SDK_INT < Build.VERSION_CODES.P -> legacyShadow(
        elevation = blurRadius / 2.5f,
        borderRadius = borderRadius
    )

    else -> drawBehind {
        // drawBehind paints before the content, so the shadow sits beneath it.
        drawShadow(
            blurRadius = blurRadius,
            offsetX = offsetX,
            offsetY = offsetY,
            color = color,
            spread = spread,
            borderRadius = borderRadius
        )
    }

}

private fun Modifier.legacyShadow(elevation: Dp, borderRadius: Dp): Modifier = this.graphicsLayer {
    configureLayer(elevation = elevation, borderRadius = borderRadius)
}

private fun GraphicsLayerScope.configureLayer(elevation: Dp, borderRadius: Dp) {
    // Elevation is given to the layer in pixels for the current density.
    this.shadowElevation = elevation.toPx()
    this.shape = RoundedCornerShape(size = borderRadius)
    // Clipping also cuts the content itself to the rounded shape, not only the shadow outline.
    this.clip = true
}

private fun DrawScope.drawShadow(
    blurRadius: Dp,
    offsetX: Dp,
    offsetY: Dp,
    color: Color,
    spread: Dp,
    borderRadius: Dp
) {
    this.drawIntoCanvas {
        val spreadPx = spread.toPx()
        val radiusPx = borderRadius.toPx()

        // The shadow layer gives the offset, colored shadow; the blur mask also softens the rect's
        // own edges.
        val paint = Paint().apply {
            asFrameworkPaint().apply {
                setShadowLayer(
                    /* radius = */ blurRadius.toPx(),
                    /* dx = */ offsetX.toPx(),
                    /* dy = */ offsetY.toPx(),
                    /* shadowColor = */ color.toArgb()
                )

                // With a zero blur no mask filter is set, so a zero radius is never passed to
                // BlurMaskFilter.
                if (blurRadius != 0.dp) {
                    maskFilter = BlurMaskFilter(
                        blurRadius.toPx(),
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
            }
        }

        // The save/restore pair keeps the spread scaling from affecting later draws on the same
        // canvas.
        it.save()

        // The scale is applied about the canvas origin; e.g. spread 10 px on a 100 x 50 px element
        // gives factors 1.2 and 1.4.
        if (spreadPx > 0) {
            val radiusSize = blurRadiusScale(blurRadiusPx = spreadPx, elementSizePx = size.width)
            val heightSize = blurRadiusScale(blurRadiusPx = spreadPx, elementSizePx = size.height)
            it.scale(radiusSize, heightSize)
        }

        // The rect is filled with the shadow color as well, so the shape under the content is
        // tinted too.
        paint.asFrameworkPaint().color = color.toArgb()

        it.drawRoundRect(
            left = 0f,
            top = 0f,
            right = this.size.width,
            bottom = this.size.height,
            radiusX = radiusPx,
            radiusY = radiusPx,
            paint = paint
        )
        it.restore()
    }
}

/**
 * Returns 1 plus twice the spread over the size, the factor that grows a side by the spread once
 * per edge.
 */
@Stable
private fun blurRadiusScale(blurRadiusPx: Float, elementSizePx: Float): Float =
    blurRadiusPx / elementSizePx * 2 + 1
