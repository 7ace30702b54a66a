/*
 * Helpers for list positions, percentage sizing and bar-chart drawables. Each drawable builder
 * makes a rectangle with rounded top corners and square bottom corners. It takes its colors from
 * the style and falls back to the default resources when a style color is null. The builders
 * differ only in which colors fill and outline the shape and in whether the outline is dashed.
 */
package com.calnono.one.components.extension

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.OneBarChartStyle as BarChartStyle
import app.chart.OneBarLinearGraphStyle as BarLinearGraphStyle
import com.calnono.one.domain.common.extension.isGreaterThan
import ui.resources2.StringIds
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * Public, unlike the background default, and used as the fallback for every stroke and every dark
 * fill below.
 */
val defaultStrokeColor = StringIds.purple

private val defaultBackgroundColor = StringIds.background

private val defaultAccentColor = StringIds.accent

/**
 * Reads density from the system resources instead of a Context, so per-context display
 * configuration is ignored. The result is truncated.
 */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Needs a LinearLayoutManager or a subclass of it; any other manager, or none, makes the cast
 * throw.
 */
fun RecyclerView.findFirstCompletelyVisiblePosition(): Int = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

fun RecyclerView.findFirstVisiblePosition(): Int = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

fun BarChartStyle.createDashedStrokeDrawable(context: Context): GradientDrawable {
    val lowerBackgroundDrawable = GradientDrawable()
    lowerBackgroundDrawable.shape = GradientDrawable.RECTANGLE
    // Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only the two
    // top corners get a 13 px radius.
    lowerBackgroundDrawable.cornerRadii = floatArrayOf(
        13f, 13f, 13f, 13f,
        0f, 0f, 0f, 0f)
    lowerBackgroundDrawable.setColor(lightColor ?: ContextCompat.getColor(context, defaultBackgroundColor))
    // The outline is 3 px wide and drawn as 5 px dashes with 5 px gaps.
    lowerBackgroundDrawable.setStroke(3, darkColor ?: ContextCompat.getColor(context, defaultStrokeColor), 5f, 5f)
    return lowerBackgroundDrawable
}

fun RecyclerView.getItemCount2(): Int = (layoutManager as LinearLayoutManager).itemCount

/** Share of [totalExpenseAmount] in percent, never less than 5. */
fun BigDecimal.calculatePercentage(totalExpenseAmount: BigDecimal): Int {
    // For example, 30 of 200 gives 15, and 3 of 200 gives 1.5, which rounds to 2 and is raised to
    // 5. A value or total that fails the zero check yields 0 and then 5. There is no upper cap, so
    // 300 of 200 gives 150.
    return (if (this.isGreaterThan(BigDecimal.ZERO) && totalExpenseAmount.isGreaterThan(BigDecimal.ZERO)) {
        this.toFloat() / Math.abs(totalExpenseAmount.toFloat()) * 100
    } else {
        0f
    }).roundToInt().coerceAtLeast(5)
}

fun BarChartStyle.createFilledDrawable(context: Context): GradientDrawable {
    val filledDrawable = GradientDrawable()
    filledDrawable.shape = GradientDrawable.RECTANGLE
    filledDrawable.cornerRadii = floatArrayOf(
        13f, 13f, 13f, 13f,
        0f, 0f, 0f, 0f)
    // Solid fill in the dark color with no outline.
    filledDrawable.setColor(darkColor ?: ContextCompat.getColor(context, defaultStrokeColor))
    return filledDrawable
}

fun BarLinearGraphStyle.createStrokedDrawable(context: Context): GradientDrawable {
    val strokedDrawable = GradientDrawable()
    strokedDrawable.shape = GradientDrawable.RECTANGLE
    strokedDrawable.cornerRadii = floatArrayOf(
        13f, 13f, 13f, 13f,
        0f, 0f, 0f, 0f)
    // Fill uses selectedColor and the outline uses darkColor, and both fall back to the stroke
    // default.
    strokedDrawable.setColor(selectedColor ?: ContextCompat.getColor(context, defaultStrokeColor))
    strokedDrawable.setStroke(3, darkColor ?: ContextCompat.getColor(context, defaultStrokeColor))
    return strokedDrawable
}

fun BarChartStyle.createBorderedDrawable(
    context: Context
): GradientDrawable {
    val selectedGroupDrawable = GradientDrawable()
    selectedGroupDrawable.shape = GradientDrawable.RECTANGLE
    selectedGroupDrawable.cornerRadii = floatArrayOf(
        13f, 13f, 13f, 13f,
        0f, 0f, 0f, 0f)
    // Same colors as createDashedStrokeDrawable, but with a solid 3 px outline.
    selectedGroupDrawable.setColor(lightColor ?: ContextCompat.getColor(context, defaultBackgroundColor))
    selectedGroupDrawable.setStroke(3, darkColor ?: ContextCompat.getColor(context, defaultStrokeColor))
    return selectedGroupDrawable
}

fun BarLinearGraphStyle.createBorderedGroupDrawable(context: Context): GradientDrawable {
    val selectedGroupDrawable = GradientDrawable()
    selectedGroupDrawable.shape = GradientDrawable.RECTANGLE
    selectedGroupDrawable.cornerRadii = floatArrayOf(
        13f,
        13f,
        13f,
        13f,
        0f,
        0f,
        0f,
        0f
    )
    // Builds the same drawable as createBorderedDrawable, from the linear graph style's light and
    // dark colors.
    selectedGroupDrawable.setColor(lightColor ?: ContextCompat.getColor(context, defaultBackgroundColor))
    selectedGroupDrawable.setStroke(
        3,
        darkColor ?: ContextCompat.getColor(context, defaultStrokeColor)
    )
    return selectedGroupDrawable
}
