/*
 * Draws a circular progress indicator in three sizes, with a percentage label. RoundedScopeBar
 * tags the modifier and picks CircleL, CircleM or CircleS by size. Each of these builds a stroke,
 * a capped label and an accessibility description, then passes an adjusted value to drawCircle.
 * drawCircle paints a background ring and a progress arc that starts at the top. Once the raw
 * index reaches count, it also draws a full outline ring. The arc is shown at its final sweep when
 * enabled is false, or animated up from zero when enabled is true.
 */
package com.calnono.one.ui.compose.button

import accessibility.tag
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement
import fonts.FontIds
import resources.StringIds
import app.theme2.AppColorPalette
import theme.fontFamilyForResource
import app.hyperlink.OneTextStyle

/**
 * Diameters passed as circleSize to drawCircle, which insets the ring by half the stroke so it
 * stays inside these bounds.
 */
private val circleLargeSize = 80.dp
private val circleMediumSize = 40.dp
private val circleSmallSize = 22.dp

@Composable
fun RoundedScopeBar(
    modifier: Modifier = Modifier,
    index: Int,
    count: Int,
    backgroundColor: Color = AppColorPalette.color15,
    contentColor: Color = AppColorPalette.color37,
    borderColor: Color = AppColorPalette.color40,
    enabled: Boolean = false,
    size: CircleSize,
) {
    // The tag is added once here, and the same tagged modifier is passed down to the chosen
    // circle.
    val roundedScopeBar = modifier.tag("roundedScopeBar")

    // Covers the LARGE, SMALL and MEDIUM cases, each with its own stroke width, label cap and
    // layout.
    when (size) {
        CircleSize.LARGE -> {
            CircleL(index, count, backgroundColor, contentColor, borderColor, enabled, roundedScopeBar)
        }
        CircleSize.SMALL -> {
            CircleS(index, count, backgroundColor, contentColor, borderColor, enabled, roundedScopeBar)
        }
        CircleSize.MEDIUM -> {
            CircleM(index, count, backgroundColor, contentColor, borderColor, enabled, roundedScopeBar)
        }
    }
}

@Composable
private fun CircleL(
    index: Int,
    count: Int,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Stroke takes pixels, so the dp width is converted with the current density.
    val stroke = with(LocalDensity.current) {
        Stroke(width = 4.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
    }
    // The cap applies only to the label and description; the arc is scaled by count instead.
    val maxValue = 9999
    // For example, index 12000 is shown as "9999 %".
    val percentage = if (index < maxValue) "$index %" else "$maxValue %"
    // Values of 98 and 99 are drawn as 97
    val safeIndex = if (index >= 98 && index < 100) 97 else index
    // Description text with maxValue filled in, used only once index reaches the cap.
    val stringLoaded = StringLoader.getString(
        StringIds.common_new_progressbar_cd,
        arrayOf(StringReplacement.number().withInt(maxValue))
    ).toString()
    // A Box with centre alignment lays the label over the middle of the ring.
    Box(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = if (index < maxValue) {
                "$index %"
            } else {
                stringLoaded
            }
        },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = modifier.tag("roundedScopeBar_text"),
            text = percentage,
            style = OneTextStyle.largeTextStyle(false),
            fontFamily = FontIds.font_text_regular.fontFamilyForResource(),
            color = AppColorPalette.color02
        )
        // safeIndex drives the arc, while the raw index decides the outline. With index 99 and
        // count 100, the arc sweeps 97*360/100 = 349.2 degrees and the label still reads "99 %".
        // No outline is drawn, since 99 is below 100.
        drawCircle(
            progressCurrentValue = safeIndex,
            maxValue = count,
            enabled = enabled,
            stroke = stroke,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            startColor = index,
            duration = borderColor,
            circleSize = circleLargeSize
        )
    }
}

@Composable
private fun CircleM(
    index: Int,
    count: Int,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val stroke = with(LocalDensity.current) {
        Stroke(width = 1.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
    }
    // Same capping as CircleL, but at 999, so index 1500 reads "999 %".
    val maxValue = 999
    val percentage = if (index < maxValue) "$index %" else "$maxValue %"
    // Values of 98 and 99 are drawn as 97
    val safeIndex = if (index >= 98 && index < 100) 97 else index
    val stringLoaded = StringLoader.getString(
        StringIds.common_new_progressbar_cd,
        arrayOf(StringReplacement.number().withInt(maxValue))
    ).toString()
    // Label and ring are centred in the Box, as in CircleL, but with a thinner stroke and medium
    // text.
    Box(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = if (index < maxValue) {
                "$index %"
            } else {
                stringLoaded
            }
        },
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = modifier.tag("roundedScopeBar_text"),
            text = percentage,
            style = OneTextStyle.mediumTextStyle(false),
            fontFamily = FontIds.font_text_medium.fontFamilyForResource(),
            color = AppColorPalette.color02
        )
        drawCircle(
            progressCurrentValue = safeIndex,
            maxValue = count,
            enabled = enabled,
            stroke = stroke,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            startColor = index,
            duration = borderColor,
            circleSize = circleMediumSize
        )
    }
}

@Composable
private fun CircleS(
    index: Int,
    count: Int,
    backgroundColor: Color,
    contentColor: Color,
    borderColor: Color,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val stroke = with(LocalDensity.current) {
        Stroke(width = 1.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
    }
    val maxValue = 999
    val percentage = if (index < maxValue) "$index %" else "$maxValue %"
    // Values from 97 to 99 are drawn as 95
    val safeIndex = if (index in 97..99) 95 else index
    val stringLoaded = StringLoader.getString(
        StringIds.common_new_progressbar_cd,
        arrayOf(StringReplacement.number().withInt(maxValue))
    ).toString()
    // Unlike the larger sizes, the ring sits to the left of the label with 8dp between them,
    // rather than under it.
    Row(
        modifier = modifier.semantics(mergeDescendants = false) {
            contentDescription = if (index < maxValue) {
                "$index %"
            } else {
                stringLoaded
            }
        },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        drawCircle(
            progressCurrentValue = safeIndex,
            maxValue = count,
            enabled = enabled,
            stroke = stroke,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            startColor = index,
            duration = borderColor,
            circleSize = circleSmallSize
        )
        Text(
            modifier = modifier.tag("roundedScopeBar_text"),
            text = percentage,
            style = OneTextStyle.smallTextStyle(false),
            fontFamily = FontIds.font_text_medium.fontFamilyForResource(),
            color = AppColorPalette.color02
        )
    }
}

/**
 * Paints one ring of circleSize. The arc fraction is progressCurrentValue over maxValue.
 * startColor is compared with maxValue to decide the outline, and duration is the colour of that
 * outline.
 */
@Composable
private fun drawCircle(
    progressCurrentValue: Int,
    maxValue: Int,
    enabled: Boolean,
    stroke: Stroke,
    backgroundColor: Color,
    contentColor: Color,
    startColor: Int,
    duration: Color,
    circleSize: Dp,
) {
    // Remembered so the animation progress survives recomposition; it starts at 0.
    val animateFloat = remember { Animatable(0f) }
    // Keyed on the remembered Animatable, which stays the same object. The effect therefore runs
    // once when the composable enters composition and does not restart when progressCurrentValue
    // changes.
    LaunchedEffect(animateFloat) {
        // The target is a fraction; for example, 97 of 100 animates to 0.97 over 2000 ms at
        // constant speed.
        animateFloat.animateTo(progressCurrentValue.toFloat() / maxValue, tween(2000, easing = LinearEasing))
    }
    val circleModifier = Modifier
        .size(circleSize)
        .tag("circleScopeBar_circle")
    Canvas(modifier = circleModifier) {
        // Sweep in degrees for the static case; 95 of 100 gives 342 degrees.
        val arcStart = progressCurrentValue * 360f / maxValue
        // Subtracting half the stroke width from the radius keeps the stroke inside the canvas.
        // For the 80dp circle with a 4dp stroke, the radius is 38dp in pixels.
        drawCircle(backgroundColor, (size.width / 2) - (stroke.width / 2), center, style = stroke)

        // Angle 270 is the top of the circle, because Compose measures angles clockwise from three
        // o'clock. useCenter is false, so an open arc is drawn, and the half-stroke inset lines it
        // up with the background ring.
        drawArc(
            contentColor,
            270f,
            if (!enabled) {
                arcStart
            } else {
                // The animated fraction times 360 ends at the same sweep as arcStart.
                animateFloat.value * 360
            },
            false,
            Offset(stroke.width / 2, stroke.width / 2),
            Size(this.size.minDimension - stroke.width, this.size.minDimension - stroke.width),
            style = stroke
        )
        // Outline the whole ring once the value reaches the maximum
        if (startColor >= maxValue) {
            // Drawn last, so the outline covers the background ring and the arc.
            drawCircle(duration, (size.width / 2) - (stroke.width / 2), center, style = stroke)
        }
    }
}

@Composable
fun RoundedScopeBarPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Enabled, so the arc animates from 0 to 349.2 degrees, because 99 is drawn as 97.
        RoundedScopeBar(
            index = 99,
            count = 100,
            size = CircleSize.LARGE,
            enabled = true
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Not enabled, so the 97-of-100 arc is drawn at once without animation.
        RoundedScopeBar(
            index = 99,
            count = 100,
            size = CircleSize.MEDIUM
        )
        Spacer(modifier = Modifier.height(10.dp))
        // An index above count reads "110 %" and is not remapped, because 110 is outside 97..99.
        // The sweep is 396 degrees, and the outline is drawn since 110 >= 100.
        RoundedScopeBar(
            index = 110,
            count = 100,
            size = CircleSize.SMALL
        )
    }
}
