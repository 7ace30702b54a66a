/*
 * Draws a line chart whose points are joined by smooth cubic curves and animates the line being
 * traced from the first point to the last over one second. Setting linearChartData rebuilds the
 * full curve in linePath and restarts the animator. On each frame the animator finds the point at
 * the current fraction of linePath's length, stores it in currentPosition and extends animatedPath
 * to it. onDraw strokes animatedPath and draws a dot for each data point the trace has reached, so
 * dots appear as the line passes them.
 */
package com.calnono.one.components.view.chart

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import app.chart.OneLinearChartItem as LinearChartItem
import uiresources.ColorIds
import ui.resources2.DimenIds

class OneLinearChartView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : View(context, attributeSet, defStyle) {

    companion object

    private val linePath = Path()
    private var animatedPath = Path()

    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.chartLineColor)
        strokeWidth = resources.getDimensionPixelSize(DimenIds.chartLineWidth).toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    var linearChartData: List<LinearChartItem>? = null
        set(value) {
            field = value
            // Cancelling first stops the previous run. A cancelled ValueAnimator also delivers
            // onAnimationEnd, which points animatedPath at linePath, so the fresh Path assigned
            // afterwards (here or in rebuildPath) must come after this call.
            animator.cancel()
            if (value != null) {
                rebuildPath()
                animator.start()
            } else {
                linePath.rewind()
                animatedPath = Path()
                invalidate()
            }
        }

    // Bezier segment whose control points share the horizontal midpoint of both ends
    private fun addCurve(path: Path, p1: PointF, p2: PointF) {
        // Example: from (0, 10) to (100, 50) the control points are (50, 10) and (50, 50), so the
        // curve leaves and enters each point horizontally.
        val midX = (p1.x + p2.x) / 2f
        path.cubicTo(midX, p1.y, midX, p2.y, p2.x, p2.y)
    }

    private fun rebuildPath() {
        animatedPath = Path()
        linePath.rewind()
        // This is the index of the last point that still has a successor: with 3 points size is 1,
        // so indices 0 and 1 add the curves 0 to 1 and 1 to 2.
        val size = linearChartData?.size?.minus(2) ?: 0

        linearChartData?.let {
            val data = it.toList()
            linePath.moveTo(data[0].pointF.x, data[0].pointF.y)
            animatedPath.moveTo(data[0].pointF.x, data[0].pointF.y)
            // Starting the trace at the first point makes that point's dot visible from the first
            // frame, since onDraw compares each x against currentPosition.
            currentPosition = floatArrayOf(data[0].pointF.x, data[0].pointF.y)
            data.forEachIndexed { index, _ ->
                if (index <= size) {
                    addCurve(linePath, data[index].pointF, data[index + 1].pointF)
                }
            }
        }
    }

    private val innerPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.chartLineColor)
        isAntiAlias = true
    }

    private val outerPaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.chartDotOuterColor)
        isAntiAlias = true
    }

    private val strokePaint = Paint().apply {
        color = ContextCompat.getColor(context, ColorIds.chartDotInnerColor)
        isAntiAlias = true
    }

    private val outerRadius = resources.getDimensionPixelSize(DimenIds.chartDotOuterRadius).toFloat()
    private val innerRadius = resources.getDimensionPixelSize(DimenIds.chartDotInnerRadius).toFloat()
    private val selectedOuterRadius = resources.getDimensionPixelSize(DimenIds.chartSelectedDotOuterRadius).toFloat()
    private val selectedInnerRadius = resources.getDimensionPixelSize(DimenIds.chartSelectedDotInnerRadius).toFloat()

    private fun drawDot(canvas: Canvas, point: PointF) {
        canvas.drawCircle(point.x, point.y, outerRadius, outerPaint)
        canvas.drawCircle(point.x, point.y, innerRadius, strokePaint)
    }

    private var currentPosition = FloatArray(2)

    /**
     * Each read builds a new PathMeasure over the current linePath, so it measures the most
     * recently rebuilt curve.
     */
    private val pathMeasure: PathMeasure
        get() = PathMeasure(linePath, false)

    private fun drawSelectedDot(canvas: Canvas, point: PointF) {
        canvas.drawCircle(point.x, point.y, selectedOuterRadius, outerPaint)
        canvas.drawCircle(point.x, point.y, selectedInnerRadius, innerPaint)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(animatedPath, linePaint)
        linearChartData?.forEach {
            // Dots are revealed left to right as the trace passes them: at a currentPosition x of
            // 120, points with x 0, 60 and 120 are drawn but one at 180 is not.
            if (currentPosition[0] >= it.pointF.x) {
                if (it.isSelected) {
                    drawSelectedDot(canvas, it.pointF)
                } else {
                    drawDot(canvas, it.pointF)
                }
            }
        }
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        interpolator = LinearInterpolator()
        duration = 1000
        addUpdateListener { animator ->
            val value = animator.animatedValue as Float
            // getPosTan writes the x and y at distance length × fraction into currentPosition, and
            // the straight lineTo segments approximate the curve one frame at a time.
            pathMeasure.getPosTan(pathMeasure.length * value, currentPosition, null)
            animatedPath.lineTo(currentPosition[0], currentPosition[1])
            invalidate()
        }
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {
                /* no-op */
            }

            override fun onAnimationCancel(animation: Animator) {
                /* no-op */
            }

            override fun onAnimationStart(animation: Animator) {
                /* no-op */
            }

            override fun onAnimationEnd(animation: Animator) {
                // After the run, the exact cubic curve replaces the straight-segment
                // approximation, and animatedPath then refers to the same object as linePath.
                animatedPath = linePath
            }
        })
    }
}
