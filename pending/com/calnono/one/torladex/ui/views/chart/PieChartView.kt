/*
 * Draws a donut chart whose slices run clockwise from the top, places any category icon just
 * outside its slice, and maps taps back to category codes. Each onDraw first recomputes sizes and
 * clears the hit maps in updateGeometry, then drawSlices paints each slice and records its angles
 * and icon tap rectangle against the category code, and drawHole covers the centre. onTouchEvent
 * reads those maps on ACTION_DOWN, so taps can only match what the last draw recorded. Results
 * reach callers through the two click listeners.
 */
package com.calnono.one.torladex.ui.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.activity.result.IdIds
import app.common.view.dpToPixels
import app.torladex.datecomparison.scaleBitmap
import app.resourceids2.Dimens
import component.ComponentProvider
import torladex.di.TorlaDexInjector
import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class PieChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val sliceBounds = RectF()
    /**
     * Icon tap rectangles mapped to category codes; cleared and refilled on every draw.
     */
    private val iconBounds = mutableMapOf<RectF, String>()
    /**
     * ArcSlice has no equals, so each draw adds new keys; the clear in updateGeometry keeps the
     * map to the current slices.
     */
    private val sliceCategories = mutableMapOf<ArcSlice, String>()
    private var outerRadius = 0f
    private var holeRadius = 0f
    /**
     * Both defaults are replaced by values derived from outerRadius once updateGeometry runs.
     */
    private var highlightRadius = 50f
    private var titleSize = 100f

    var data: TorlaDexPieChartItem? = null
        set(value) {
            // Zero-valued entries are dropped, and if none remain the field becomes null so onDraw
            // draws nothing; values [0, 5] keep one entry.
            field = value?.let {
                TorlaDexPieChartItem(it.entries.filter { item ->
                    item.value != 0f
                }).takeUnless { item ->
                    item.entries.isEmpty()
                }
            }
            if ((field?.entries?.size ?: 0) > 1) {
                titleSize = 99f
            }
            invalidate()
        }
    var onChartCategoryTitleClickListener: ((String?) -> Unit)? = null
        set(value) {
            field = value
            invalidate()
        }
    var onChartCategoryClickListener: ((String?) -> Unit)? = null
        set(value) {
            field = value
            invalidate()
        }
    var categoriesWithIcons: List<TorlaDexCategory> = emptyList()
    var enableCategoryNavigation = true

    /**
     * The application context must implement ComponentProvider and provide a
     * TorlaDexInjector, or construction throws.
     */
    init {
        // Dependencies come from the application component
        val injector = sequenceOf(context.applicationContext)
            .mapNotNull { (it as? ComponentProvider)?.provideComponent() as? TorlaDexInjector }
            .firstOrNull()
            ?: throw IllegalStateException(
                "Unable to find bindings for ${TorlaDexInjector::class.java.simpleName} in the ApplicationComponent. If you're using a dagger.Subcomponent, you probably need `scopedBindings<${TorlaDexInjector::class.java.simpleName}>()`."
            )
        injector.inject(this)
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()
    }

    private fun drawSlices(data: List<TorlaDexPieChartItem.Entry>, canvas: Canvas) {
        var startAngle = -90f
        data.forEach { entry ->
            paint.color =
                when {
                    // A selected slice uses selectedColor, the others switch to unselectedColor
                    // while any slice is selected, and with no selection all use defaultColor;
                    // colours are strings, so Color.parseColor throws on one it cannot parse.
                    entry.selected -> entry.category.category.palette.selectedColor
                    (data.any { (it.selected) }) -> entry.category.category.palette.unselectedColor
                    else -> entry.category.category.palette.defaultColor
                }.let(Color::parseColor)
            // Percentages map to degrees at 3.6 per point, so 25 sweeps 90 and entries summing to
            // 100 close the ring.
            val sweepAngle = entry.percentage * 3.6f
            canvas.drawArc(sliceBounds, startAngle, sweepAngle, true, paint)
            // The selected slice is painted again at 95% of the radius in its default colour,
            // leaving a rim of selectedColor; the bounds are then restored so later slices, icons
            // and the hole use the full radius.
            if (entry.selected) {
                sliceBounds.set(
                    width / 2 - highlightRadius,
                    height / 2 - highlightRadius,
                    width / 2 + highlightRadius,
                    height / 2 + highlightRadius
                )
                paint.color = Color.parseColor(entry.category.category.palette.defaultColor)
                canvas.drawArc(sliceBounds, startAngle, sweepAngle, true, paint)
                sliceBounds.set(
                    width / 2 - outerRadius,
                    height / 2 - outerRadius,
                    width / 2 + outerRadius,
                    height / 2 + outerRadius
                )
            }
            sliceCategories[ArcSlice(startAngle, sweepAngle)] = entry.category.category.code
            categoriesWithIcons.find { item ->
                item.code == entry.category.category.code
            }?.style?.icon?.let {
                val scaledBitmap =
                    scaleBitmap(resources, it, desiredWidthDp = 30, desiredHeightDp = 30)
                val midAngleRad = midAngleRadians(startAngle, sweepAngle)
                // The icon anchor sits at 1.1 times the outer radius along the slice's middle
                // angle.
                val iconX =
                    sliceBounds.centerX() + outerRadius * 1.1f * cos(midAngleRad)
                val iconY =
                    sliceBounds.centerY() + outerRadius * 1.1f * sin(midAngleRad)
                // Shifts the bitmap away from the ring by side: at a middle angle of 0 (cos 1) the
                // shift is 0, so the bitmap starts at the anchor; at 180 (cos -1, sin 0) it is
                // minus the full width, so the bitmap ends at it.
                val offsetX = if (cos(midAngleRad) > 0) {
                    -(scaledBitmap.width / 2) * (1 - cos(midAngleRad))
                } else {
                    scaledBitmap.width * cos(midAngleRad) - scaledBitmap.width / 2 * abs(
                        sin(midAngleRad)
                    )
                }
                // Slices in the upper half (sin below 0) lift the bitmap by height times sin, and
                // every icon is raised by half its height scaled by the absolute cosine.
                val offsetY = (if (sin(midAngleRad) < 0) {
                    scaledBitmap.height * sin(midAngleRad)
                } else 0f) - scaledBitmap.height / 2 * abs(cos(midAngleRad))

                canvas.drawBitmap(
                    scaledBitmap,
                    iconX + offsetX + dpToPixels(0f),
                    iconY + offsetY - scaledBitmap.height / 2 + dpToPixels(15f),
                    paint
                )
                // The tap rectangle starts 15dp left of the drawn bitmap and is 60dp wide, so it
                // is larger than the icon itself.
                iconBounds[RectF(
                    iconX + offsetX - dpToPixels(15f) + dpToPixels(0f),
                    iconY + offsetY - scaledBitmap.height / 2 + dpToPixels(15f),
                    iconX + offsetX - dpToPixels(15f) + dpToPixels(0f) + dpToPixels(60f),
                    iconY + offsetY + scaledBitmap.height - dpToPixels(10f) + dpToPixels(15f) + dpToPixels(20f),
                )] = entry.category.category.code
            }
            entry.percentage
            startAngle += sweepAngle
        }
    }

    /**
     * Painted after the slices so the white circle hides their inner part and leaves a ring.
     */
    private fun drawHole(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
        canvas.drawCircle(sliceBounds.centerX(), sliceBounds.centerY(), holeRadius, paint)
    }

    private fun updateGeometry() {
        iconBounds.clear()
        sliceCategories.clear()
        paint.strokeWidth = 1f
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.textSize = resources.getDimension(TEXT_SIZE_RES_ID)
        paint.textAlign = Paint.Align.CENTER
        paint.typeface = ResourcesCompat.getFont(context, FONT_RES_ID)

        // Reads the first category unchecked, so the list must not be empty; onDraw returns early
        // when it is.
        val bitmapIcon = categoriesWithIcons[0].style?.icon
        val offsetSize = bitmapIcon?.let {
            scaleBitmap(
                resources, it, desiredWidthDp = 30, desiredHeightDp = 30
            ).width
        } ?: dpToPixels(30f)

        // Reserves room for icons around the ring; with a 1100px side and a 100px icon, (1100 -
        // 100 - 90) * 5/11 gives an outer radius of about 413.6.
        outerRadius =
            min(width, height).let {
                (it - offsetSize - offsetSize * 0.9f) * (5f / 11f)
            }
        // The hole is 75% of the outer radius, so the ring is a quarter of it thick.
        holeRadius = 3f / 4f * outerRadius
        // The grandparent must be a TorlaDexPieChartView, or the cast on the next line
        // throws.
        highlightRadius = outerRadius * 0.95f
        (parent.parent as TorlaDexPieChartView).titleSize = outerRadius.toInt()
        paint.textSize = spToPx(resources.getDimension(TEXT_SIZE_RES_ID))
        sliceBounds.set(
            width / 2 - outerRadius,
            height / 2 - outerRadius,
            width / 2 + outerRadius,
            height / 2 + outerRadius
        )
    }

    private class ArcSlice(val startAngle: Float, val sweepAngle: Float)

    /**
     * atan2 on screen coordinates, where y grows downward, yields angles that grow clockwise like
     * drawArc; the result is normalized to 0 to 360. For a slice starting at 0 with sweep 90, the
     * start is below 270, so the second branch runs and a touch at 45 gives 0 <= 45 <= 90, true.
     */
    private fun isTouchInSlice(event: MotionEvent, startAngle: Float, sweepAngle: Float): Boolean {
        val touchAngle = normalizeAngle(
            Math.toDegrees(
                atan2(
                    (event.y - sliceBounds.centerY()).toDouble(),
                    (event.x - sliceBounds.centerX()).toDouble()
                )
            ).toFloat()
        )
        val startAngleNormalized = normalizeAngle(startAngle)
        val endAngle = startAngle + sweepAngle

        return if (startAngleNormalized >= normalizeAngle(ANGLE_REFERENCE) && touchAngle >= normalizeAngle(
                ANGLE_REFERENCE
            )
        ) touchAngle >= startAngleNormalized && (touchAngle - normalizeAngle(ANGLE_REFERENCE)) <= (startAngleNormalized + endAngle - normalizeAngle(
            ANGLE_REFERENCE
        ))
        else return startAngle <= touchAngle && touchAngle <= (endAngle)
    }

    /**
     * The range is inclusive, so a touch exactly at holeRadius also lies in the ring, which
     * onTouchEvent checks first.
     */
    private fun isTouchInHole(event: MotionEvent) = distance(
        event.x,
        event.y,
        sliceBounds.centerX(),
        sliceBounds.centerY()
    ) in 0f..holeRadius

    private fun isTouchInRing(event: MotionEvent) = distance(
        event.x,
        event.y,
        sliceBounds.centerX(),
        sliceBounds.centerY()
    ) in holeRadius..outerRadius

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sp, resources.displayMetrics)

    /**
     * Converts the slice's middle angle to radians; start 0 with sweep 90 gives 45 degrees, about
     * 0.785.
     */
    private fun midAngleRadians(startAngle: Float, sweepAngle: Float) =
        (startAngle + sweepAngle / 2f) * PI.toFloat() / 180f

    /**
     * Maps angles from -360 upward into [0, 360); -90 becomes 270.
     */
    private fun normalizeAngle(angle: Float) = (angle + 360) % 360

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        (data ?: return).also {
            if (categoriesWithIcons.isEmpty()) return
            updateGeometry()
            drawSlices(it.entries, canvas)
            drawHole(canvas)
        }
    }

    /**
     * Always returns true, so the view keeps getting the rest of each gesture; the returns inside
     * forEach exit onTouchEvent itself.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        super.onTouchEvent(event)
        event?.let {
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Icons are checked before slices, so a tap on an icon rectangle reports that
                // icon's code.
                iconBounds.keys.forEach { rectF ->
                    if (rectF.contains(event.x, event.y)) {
                        onChartCategoryClickListener?.invoke(iconBounds[rectF])
                        return true
                    }
                }
                // The ring test is repeated for each slice; a tap outside the ring skips every
                // slice.
                sliceCategories.keys.forEach {
                    if (isTouchInRing(event) && isTouchInSlice(event, it.startAngle, it.sweepAngle)
                    ) {
                        onChartCategoryClickListener?.invoke(sliceCategories[it])
                        return true
                    }
                }
                if (isTouchInHole(event) && enableCategoryNavigation) {
                    onChartCategoryTitleClickListener?.invoke(null)
                    return true
                }
                // A tap on nothing, or on the hole while navigation is disabled, reports null to
                // the category listener.
                onChartCategoryClickListener?.invoke(null)
            }
        }
        return true
    }

    companion object {
        private val FONT_RES_ID = IdIds.chartFont
        private val TEXT_SIZE_RES_ID = Dimens.chartTextSize
        /**
         * Matches the -90 start in drawSlices, the top of the circle.
         */
        private const val ANGLE_REFERENCE = -90f
    }
}
