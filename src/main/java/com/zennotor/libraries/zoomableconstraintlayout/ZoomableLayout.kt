/*
 * Lets a ConstraintLayout and all its children be panned and zoomed by drawing them through one
 * Matrix and mapping touches through its inverse. dispatchDraw applies the matrix's translation
 * and scale to the canvas and copies them into translation and currentScale, which the touch code
 * and clampTranslation then read. dispatchTouchEvent maps each touch into content coordinates
 * before children see it, and onTouchEvent maps it back to view pixels before running a small
 * state machine. One finger drags, two fingers pinch-zoom, a double tap toggles between about 1x
 * and 2.5x, and a double tap held and dragged vertically zooms; after each finger lift the
 * translation is clamped so the content edges stay inside the view.
 */
package com.zennotor.libraries.zoomableconstraintlayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Handler
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Zoomable ConstraintLayout, allowing to zoom in and out View and all children.
 */
class ZoomableLayout : ConstraintLayout
{
    // Lower bound for the x scale during pinch and one-finger zoom; the double-tap toggle in
    // ACTION_UP does not consult it.
    private val minScale: Float = 1.0f

    // Upper bound for the x scale during pinch and one-finger zoom.
    private val maxScale: Float = 5.0f

    // Copied from the matrix's x scale on every dispatchDraw, so it stays 0 until the first draw
    // and again after reset.
    private var currentScale: Float = 0f

    // Recorded before the zoomEnabled check, so a DOWN followed directly by an UP schedules a
    // click even when zoom is off.
    private var lastAction: Int? = null

    private var zoomEnabled: Boolean = true

    // Only postScale and postTranslate change it, so it holds just scale and translation, and
    // dispatchDraw reads only the MSCALE and MTRANS values.
    private var matrix: Matrix =
            Matrix()
                .apply {
                    setValues(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f))
                }
    // Used to map touches into content space; it is refreshed after each drag or zoom step and in
    // clampTranslation.
    private var inverseMatrix: Matrix =
            Matrix().apply { invert(matrix) }

    // Matrix translation as of the last dispatchDraw, read by clampTranslation.
    private var translation: FloatArray =
            floatArrayOf(0f, 0f)

    // Snapshot of the matrix at gesture start; each MOVE rebuilds the matrix from it, so the
    // offset or ratio measured since the start is applied once rather than compounding.
    private var savedMatrix: Matrix = Matrix()

    // View-pixel position of the latest ACTION_DOWN; drag offsets and the one-finger zoom ratio
    // are measured from it, and a new DOWN is compared against it for the double tap.
    private var startPoint: PointF =
            PointF()

    // Scaling pivot: the pinch midpoint, or the second tap's position for a double tap.
    private var zoomCenter: PointF =
            PointF()

    // Finger spacing at ACTION_POINTER_DOWN; the pinch scale is the current spacing divided by
    // this.
    private var startDistance = 1f

    private var zoomMode: ZoomMode =
            ZoomMode.NONE

    // Time of the last DOWN that may start a double tap; it is set to 0 after a double tap, or
    // once a drag moves more than 20dp, so the next DOWN cannot pair with it.
    private var lastTapTime: Long = 0

    private var lastDownTime: Long = 0

    // Set when a DOWN arrives within 250 ms of the previous tap; it suppresses the delayed click
    // and makes ACTION_UP toggle the zoom level.
    private var doubleTap: Boolean = false

    private var pointerCoords: FloatArray? = null

    // Reused buffer that is mapped in place, so no array is allocated per event.
    private var touchPoint: FloatArray =
            FloatArray(2)

    private var eventPoint: FloatArray =
            FloatArray(2)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    // Distance in pixels between pointers 0 and 1; the event must carry at least two pointers.
    private fun spacing(event: MotionEvent) =
            sqrt(
                (event.getX(0) - event.getX(1)) * (event.getX(0) - event.getX(1)) +
                        (event.getY(0) - event.getY(1)) * (event.getY(0) - event.getY(1))
            )

    companion object
    {
        /**
         * Clamp layout translation to its size
         *
         * @param layout [ZoomableLayout]
         */
        private fun clampTranslation(layout: ZoomableLayout)
        {
            // Translation must stay between -(size*(scale-1)) and 0 so the scaled content covers
            // the view; e.g. width 1000 at scale 2 allows x from -1000 to 0, and x = -1200 gets
            // postTranslate(200), bringing it back to -1000.
            if (layout.translation[0] >= 0)
            {
                layout.matrix.postTranslate(-layout.translation[0], 0f)
            }
            else if (layout.translation[0] < (-layout.width) * (layout.currentScale - 1f))
            {
                layout.matrix.postTranslate(
                    -layout.translation[0] - layout.width * (layout.currentScale - 1f),
                    0f
                )
            }

            if (layout.translation[1] >= 0)
            {
                layout.matrix.postTranslate(0f, -layout.translation[1])
            }
            else if (layout.translation[1] < (-layout.height) * (layout.currentScale - 1f))
            {
                layout.matrix.postTranslate(
                    0f,
                    -layout.translation[1] - layout.height * (layout.currentScale - 1f)
                )
            }

            // translation is not updated here; invalidate makes the next dispatchDraw refresh it
            // from the clamped matrix.
            layout.matrix.invert(layout.inverseMatrix)
            layout.invalidate()
        }

        /**
         * Perform click on this layout if double tap was not conducted
         *
         * @param layout [ZoomableLayout]
         */
        private fun performClickIfNotDoubleTap(layout: ZoomableLayout)
        {
            // Runs from the delayed post, so doubleTap reflects any second tap that arrived during
            // the delay.
            if (!layout.doubleTap)
            {
                layout.performClick()
            }
        }
    }

    private fun inverseMapPoints(points: FloatArray): FloatArray
    {
        inverseMatrix.mapPoints(points)
        return points
    }

    private fun midPoint(point: PointF, event: MotionEvent)
    {
        point.set(
            (event.getX(0) + event.getX(1)) / 2,
            (event.getY(0) + event.getY(1)) / 2
        )
    }

    private fun schedulePerformClick(delay: Long)
    {
        // The delay is 255 ms, just past the 250 ms double-tap window, so a following DOWN can set
        // doubleTap before this check runs.
        handler.postDelayed({ performClickIfNotDoubleTap(this) }, delay + 5)
    }

    private fun mapPoints(points: FloatArray): FloatArray
    {
        matrix.mapPoints(points)
        return points
    }

    override fun dispatchDraw(canvas: Canvas)
    {
        val values = FloatArray(9)
        matrix.getValues(values)

        canvas.save()
        // Translating and then scaling the canvas reproduces a matrix that holds only scale and
        // translation.
        canvas.translate(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y])
        canvas.scale(values[Matrix.MSCALE_X], values[Matrix.MSCALE_Y])

        translation[0] = values[Matrix.MTRANS_X]
        translation[1] = values[Matrix.MTRANS_Y]
        currentScale = values[Matrix.MSCALE_X]

        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean
    {
        // Children and onTouchEvent receive unzoomed content coordinates; e.g. at scale 2 with
        // translation (-100, 0), a touch at (300, 50) becomes (200, 25).
        touchPoint[0] = ev.x
        touchPoint[1] = ev.y
        touchPoint = inverseMapPoints(touchPoint)
        ev.setLocation(touchPoint[0], touchPoint[1])

        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // A DOWN followed directly by an UP counts as a tap; the click is delayed to see whether a
        // second tap follows.
        if (lastAction != null && lastAction == MotionEvent.ACTION_DOWN && event.action == MotionEvent.ACTION_UP)
        {
            schedulePerformClick(250)
        }

        lastAction = event.action

        if (!zoomEnabled)
        {
            return super.onTouchEvent(event)
        }

        // Reverses the inverse mapping done in dispatchTouchEvent, so the gesture math runs in
        // view pixels.
        eventPoint[0] = event.x
        eventPoint[1] = event.y
        eventPoint = mapPoints(eventPoint)
        event.setLocation(eventPoint[0], eventPoint[1])

        when (event.action and MotionEvent.ACTION_MASK)
        {
            MotionEvent.ACTION_DOWN ->
            {
                savedMatrix.set(matrix)
                zoomMode = ZoomMode.DRAG
                pointerCoords = null

                lastDownTime = SystemClock.elapsedRealtime()
                // A DOWN within 250 ms of the previous tap is a double tap; if it also lands
                // within 40dp of that tap, ZOOM starts centred here, so a vertical drag that
                // follows zooms with one finger.
                if (lastDownTime - lastTapTime < 250)
                {
                    doubleTap = true

                    val density: Float = this.resources.displayMetrics.density
                    if (max(abs(startPoint.x - event.x), abs(startPoint.y - event.y)) < density * 40)
                    {
                        savedMatrix.set(matrix)
                        zoomCenter.set(event.x, event.y)
                        zoomMode = ZoomMode.ZOOM
                        pointerCoords = FloatArray(4)
                        pointerCoords!![0] = event.x
                        pointerCoords!![1] = pointerCoords!![0]
                        pointerCoords!![2] = event.y
                        pointerCoords!![3] = pointerCoords!![2]
                    }

                    // Cleared so that a third quick tap starts a new pair instead of forming
                    // another double tap.
                    lastTapTime = 0
                }
                else
                {
                    doubleTap = false
                    lastTapTime = lastDownTime
                }

                startPoint.set(event.x, event.y)
            }

            MotionEvent.ACTION_POINTER_DOWN ->
            {
                startDistance = spacing(event)
                // At 10 px or less the base distance is left alone and the pair keeps its previous
                // mode.
                if (startDistance > 10f)
                {
                    savedMatrix.set(matrix)
                    midPoint(zoomCenter, event)
                    zoomMode = ZoomMode.ZOOM
                }

                pointerCoords = FloatArray(4)
                pointerCoords!![0] = event.getX(0)
                pointerCoords!![1] = event.getX(1)
                pointerCoords!![2] = event.getY(0)
                pointerCoords!![3] = event.getY(1)
            }

            MotionEvent.ACTION_UP ->
            {
                // A double tap below 1.8x scales to 2.5x and otherwise returns to 1x, about
                // zoomCenter; e.g. the factor is 2.5 from scale 1.0 and 1/3 from scale 3.0.
                if (doubleTap && currentScale < 1.8f)
                {
                    matrix.postScale(
                        2.5f / currentScale,
                        2.5f / currentScale,
                        zoomCenter.x,
                        zoomCenter.y
                    )
                }
                else if (doubleTap && currentScale >= 1.8f)
                {
                    matrix.postScale(
                        1.0f / currentScale,
                        1.0f / currentScale,
                        zoomCenter.x,
                        zoomCenter.y
                    )
                }

                val layout =
                        this
                // Clamping runs from a posted task after this event returns, using the translation
                // and currentScale cached by the last draw.
                Handler().postDelayed({ clampTranslation(layout) }, 1)
            }

            MotionEvent.ACTION_MOVE ->
            {
                val density: Float = this.resources.displayMetrics.density
                when
                {
                    zoomMode === ZoomMode.DRAG ->
                    {
                        // Applies the offset since DOWN to the saved matrix, so successive moves
                        // do not accumulate.
                        matrix.set(savedMatrix)
                        val dx = event.x - startPoint.x
                        val dy = event.y - startPoint.y
                        matrix.postTranslate(dx, dy)
                        matrix.invert(inverseMatrix)
                        // Moving more than 20dp cancels the pending double-tap pairing.
                        if (max(abs(startPoint.x - event.x), abs(startPoint.y - event.y)) > 20f * density)
                        {
                            lastTapTime = 0
                        }
                    }
                    zoomMode === ZoomMode.ZOOM ->
                    {
                        if (event.pointerCount > 1)
                        {
                            val newDist: Float = spacing(event)
                            // The pinch scale is the spacing ratio since POINTER_DOWN, clamped so
                            // the resulting x scale stays within minScale..maxScale; e.g. saved
                            // scale 2 and ratio 3 would give 6, so the factor becomes 5/2 = 2.5.
                            if (newDist > 10f * density)
                            {
                                matrix.set(savedMatrix)
                                var scale: Float =
                                        newDist / startDistance

                                val matrixValues = FloatArray(9)

                                matrix.getValues(matrixValues)

                                if (scale * matrixValues[Matrix.MSCALE_X] >= maxScale)
                                {
                                    scale = maxScale / matrixValues[Matrix.MSCALE_X]
                                }

                                if (scale * matrixValues[Matrix.MSCALE_X] <= minScale)
                                {
                                    scale = minScale / matrixValues[Matrix.MSCALE_X]
                                }

                                matrix.postScale(scale, scale, zoomCenter.x, zoomCenter.y)
                                matrix.invert(inverseMatrix)
                            }
                        }
                        else
                        {
                            // One finger in ZOOM is the double-tap-and-drag gesture; holding it
                            // past 250 ms clears doubleTap, so the UP does not also toggle the
                            // zoom.
                            if (SystemClock.elapsedRealtime() - lastDownTime > 250L)
                            {
                                doubleTap = false
                            }

                            matrix.set(savedMatrix)

                            // The scale follows the vertical position relative to the tap, e.g. a
                            // tap at y=400 dragged to y=600 gives 1.5 and dragging upward shrinks
                            // it; clamping is the same as for the pinch.
                            var scale: Float =
                                    event.y / startPoint.y

                            val matrixValues = FloatArray(9)
                            matrix.getValues(matrixValues)

                            if (scale * matrixValues[Matrix.MSCALE_X] >= maxScale)
                            {
                                scale = maxScale / matrixValues[Matrix.MSCALE_X]
                            }

                            if (scale * matrixValues[Matrix.MSCALE_X] <= minScale)
                            {
                                scale = minScale / matrixValues[Matrix.MSCALE_X]
                            }

                            matrix.postScale(scale, scale, zoomCenter.x, zoomCenter.y)
                            matrix.invert(inverseMatrix)
                        }
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP ->
            {
                // Lifting any finger ends the gesture; the remaining finger does not drag until a
                // new DOWN.
                pointerCoords = null
                zoomMode =
                        ZoomMode.NONE
            }
        }

        invalidate()

        // The event is always consumed, so the later events of the gesture keep arriving here.
        return true
    }

    /**
     * Allow to enable or disable zoom function
     *
     * @param enabled a boolean whether zoom is permitted
     */
    fun setZoomEnabled(enabled: Boolean)
    {
        // When off, onTouchEvent still tracks lastAction and then hands the event to
        // ConstraintLayout, leaving the current matrix as it is.
        zoomEnabled = enabled
    }

    /**
     * Clear [ZoomableLayout] to initial state
     */
    fun reset()
    {
        // Replaces the state with fresh objects and an identity matrix; currentScale stays 0 until
        // the next dispatchDraw.
        translation = floatArrayOf(0f, 0f)
        currentScale = 0f

        zoomMode =
                ZoomMode.NONE

        matrix =
                Matrix().apply { setValues(floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f)) }
        inverseMatrix = Matrix().apply { invert(matrix) }
        savedMatrix = Matrix()
        startPoint = PointF()
        zoomCenter = PointF()
        startDistance = 1f

        pointerCoords = null
        lastTapTime = 0
        lastDownTime = 0
        touchPoint = FloatArray(2)
        eventPoint = FloatArray(2)
        invalidate()
    }

    // NONE ignores moves; DRAG and ZOOM select the ACTION_MOVE branch.
    enum class ZoomMode
    {
        NONE,

        /**
         * Translation
         */
        DRAG,

        /**
         * Zoom in and out
         */
        ZOOM
    }
}
