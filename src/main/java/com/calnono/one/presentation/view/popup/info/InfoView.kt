/*
 * Shows a small non-focusable popup whose content sits inside a custom-drawn speech bubble, with a
 * triangular arrow pointing at an anchor view. inflateContent or setContentView must run first,
 * since they create the PopupWindow that dismiss, isShowing and showAt rely on. showAt then stores
 * the anchor, measures the bubble and offsets the popup so it is centred above or below the
 * anchor. On its first draw, the inner ArrowLayout builds its outline, reading the anchor's screen
 * position to put the arrow tip over the anchor's centre. Only the TOP and BOTTOM gravities are
 * padded, painted and shown.
 */
package com.calnono.one.presentation.view.popup.info

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.activity.result.ColorIds
import app.activity.result.DimenIds

class InfoView(
    private val context: Context,
    private val gravity: Gravity
) {
    enum class Gravity { LEFT, TOP, RIGHT, BOTTOM }

    private val container = ArrowLayout(context, gravity)
    private lateinit var popupWindow: PopupWindow
    private lateinit var anchorView: View

    private val handler = Handler()
    private val dismissTask = Runnable { dismiss() }

    fun dismiss() {
        popupWindow.dismiss()
    }
    val isShowing: Boolean
        get() = popupWindow.isShowing

    /**
     * The container is passed as parent so the root's layout params are built for a FrameLayout,
     * but attaching is left to setContentView.
     */
    fun inflateContent(resource: Int): View {
        val view = LayoutInflater.from(context).inflate(resource, container, false)
        setContentView(view)
        return view
    }

    /**
     * Each call clears the old content and builds a fresh PopupWindow around the container.
     * Because it is outside-touchable and has a background, a touch outside closes it, and the
     * transparent background lets the drawn bubble and shadow show through.
     */
    fun setContentView(view: View) {
        container.removeAllViews()
        container.addView(view)

        popupWindow = PopupWindow(container, WRAP_CONTENT, WRAP_CONTENT).apply {
            isOutsideTouchable = true
        }
        popupWindow.isFocusable = false
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The anchor is stored before showing because ArrowLayout reads it when it builds its paths on
     * its first draw.
     */
    fun showAt(anchor: View) {
        anchorView = anchor
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x
        when (gravity) {
            Gravity.TOP -> {
                // The width is capped at the screen width and the height is unbounded, so
                // measuredWidth and measuredHeight give the bubble's natural size before it is
                // shown.
                val wSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST)
                val hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                container.measure(wSpec, hSpec)

                // showAsDropDown puts the popup's top-left at the anchor's bottom-left, so
                // subtracting the anchor height and the popup height lifts the popup to sit just
                // above the anchor. Example: for a popup 300 wide and an anchor 100 wide, xOff is
                // 100, so the popup starts 100 px left of the anchor and both centres meet at 50
                // px.
                val yOff = -container.measuredHeight - anchor.height
                val xOff = (container.measuredWidth - anchor.width) / 2

                popupWindow.showAsDropDown(anchor, -xOff, yOff)
            }

            Gravity.BOTTOM -> {
                // Measure container to know its size
                val wSpec = MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.AT_MOST)
                val hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                container.measure(wSpec, hSpec)

                val xOff = (container.measuredWidth - anchor.width) / 2

                // This uses the same horizontal centring as TOP, and is raised by the anchor's
                // bottom padding so the arrow meets the anchor's padded edge.
                popupWindow.showAsDropDown(anchor, -xOff, -anchor.paddingBottom)
            }

            // Side gravities get no placement, so showAt displays nothing for them.
            Gravity.LEFT, Gravity.RIGHT -> {
            }
        }
    }

    /**
     * It is an inner class so path building can call the outer helpers and read anchorView.
     */
    private inner class ArrowLayout(context: Context, private val gravity: Gravity) :
        FrameLayout(context) {
        private var borderPaint: Paint? = null
        private var fillPaint: Paint? = null
        /**
         * This is the layout's bounds inset by inset on every side; it is computed on the first
         * buildPath call and then reused.
         */
        private var bubbleRect: Rect? = null

        private var shadowPaint: Paint? = null
        private var shadowPath: Path? = null

        /**
         * Both paths are built on the first draw and kept; nothing here resets them, so later size
         * or anchor changes leave the arrow where it was first drawn.
         */
        private var fillPath: Path? = null

        private val cornerRadius: Int = context.resources.getDimensionPixelSize(DimenIds.infoCornerRadius)
        private val inset: Int = context.resources.getDimensionPixelSize(DimenIds.infoInset)

        private val arrowHeight: Int =
            context.resources.getDimensionPixelSize(DimenIds.infoArrowHeight)
        private val arrowWidth: Int =
            context.resources.getDimensionPixelSize(DimenIds.infoArrowWidth)

        init {
            setPadding()
        }

        private fun buildPath(): Path {
            // The new Rect is stored before inset runs, and inset changes that same object, so
            // bubbleRect holds the inset frame for the second call.
            val contentFrame = bubbleRect ?: Rect(0, 0, width, height).also {
                bubbleRect = it
                it.inset(inset, inset)
            }
            return when (gravity) {
                Gravity.BOTTOM -> buildBottomPath(
                    contentFrame,
                    arrowHeight,
                    arrowWidth,
                    cornerRadius,
                    this
                )

                Gravity.TOP -> buildTopPath(
                    contentFrame,
                    arrowHeight,
                    arrowWidth,
                    cornerRadius,
                    this
                )

                // LEFT and RIGHT reuse the bottom-arrow shape.
                Gravity.LEFT -> buildBottomPath(
                    contentFrame,
                    arrowHeight,
                    arrowWidth,
                    cornerRadius,
                    this
                )

                Gravity.RIGHT -> buildBottomPath(
                    contentFrame,
                    arrowHeight,
                    arrowWidth,
                    cornerRadius,
                    this
                )
            }
        }

        private fun setPadding() {
            when (gravity) {
                Gravity.BOTTOM -> {
                    // The software layer lets the blur mask filter and the shadow layer render,
                    // and setWillNotDraw(false) makes FrameLayout call onDraw.
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    // The top padding reserves room for the arrow above the content; TOP gravity
                    // instead reserves arrowHeight at the bottom.
                    setPadding(0, arrowHeight + inset, 0, 0)
                    setWillNotDraw(false)
                    initPaints()
                }

                Gravity.TOP -> {
                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    setPadding(0, inset, 0, arrowHeight)
                    setWillNotDraw(false)
                    initPaints()
                }

                Gravity.LEFT -> {}
                Gravity.RIGHT -> {}
            }
        }

        private fun initPaints() {
            // borderPaint is the template that the fill and shadow paints copy, so both inherit
            // its stroke width, anti-aliasing and shadow layer.
            borderPaint = Paint().apply {
                strokeWidth = context.resources.getDimensionPixelSize(DimenIds.infoStrokeWidth).toFloat()
                color =
                    ContextCompat.getColor(context, ColorIds.infoShadow)
                style = Paint.Style.FILL_AND_STROKE
                isAntiAlias = true
                setShadowLayer(10F, 0f, 10F, ContextCompat.getColor(context, ColorIds.infoShadow))
            }
            fillPaint = Paint(borderPaint).apply {
                style = Paint.Style.FILL
                color = Color.WHITE
            }
            shadowPaint = Paint(borderPaint).apply {
                color = ContextCompat.getColor(context, ColorIds.infoShadow)
                maskFilter = BlurMaskFilter(
                    context.resources.getDimensionPixelSize(DimenIds.infoShadowBlur).toFloat(),
                    BlurMaskFilter.Blur.NORMAL,
                )
            }
        }

        /**
         * The shadow is drawn before the fill so the white bubble covers it; children are drawn
         * after onDraw, so the content sits on top of both.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)

            if (fillPath == null) fillPath = buildPath()
            if (shadowPath == null) shadowPath = buildPath()
            canvas.drawPath(shadowPath!!, shadowPaint!!)

            canvas.drawPath(fillPath!!, fillPaint!!)
        }

    }

    /**
     * Shrinks the inset frame by arrowSize at the top to make the rounded body, and adds an upward
     * triangle arrowWidth wide that starts at the frame's left edge. The triangle is shifted right
     * so its apex lands on the anchor's centre in layout coordinates. Example: anchor centre at
     * screen x 500, layout at 350, arrowWidth 40 and frame.left 8 give 500 - 350 - 20 - 8 = 122,
     * putting the apex at 8 + 122 + 20 = 150.
     */
    private fun buildBottomPath(
        contentFrame: Rect,
        arrowSize: Int,
        arrowWidth: Int,
        cornerRadius: Int,
        infoView: View,
    ): Path {
        // create rectangle with space for the arrow on top
        val contentView = RectF(contentFrame)
        val arrow = RectF(contentFrame).apply {
            set(
                contentFrame.left.toFloat(),
                contentFrame.top.toFloat(),
                contentFrame.left.toFloat() + arrowWidth,
                (contentFrame.top + arrowSize).toFloat()
            )
        }
        contentView.set(
            contentView.left,
            contentView.top + arrow.height(),
            contentView.right,
            contentView.bottom
        )

        val path = Path().apply {
            addRoundRect(contentView, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        }

        val arrowPath = Path().apply {
            moveTo(arrow.left, arrow.bottom)
            rLineTo(arrow.width() / 2, -arrow.height())
            rLineTo(arrow.width() / 2, arrow.height())
            close()
        }
        val offsetX = - anchorScreenX(infoView)
        val horizontalOffset = (anchorCenterX() + offsetX - arrow.width() / 2 - contentFrame.left).toInt()

        path.addPath(arrowPath, horizontalOffset.toFloat(), 0f)
        return path
    }

    /**
     * Mirrors the bottom shape with the arrow below the body. The arrow rect is set with its top
     * below its bottom, so height() is -arrowSize. As a result, the body's bottom moves up by
     * arrowSize, and the triangle drawn from frame.bottom points down to frame.bottom + arrowSize.
     * The triangle then gets the same horizontal shift as the bottom shape and is raised by half
     * of arrowWidth plus 0.5.
     */
    private fun buildTopPath(
        contentFrame: Rect,
        arrowSize: Int,
        arrowWidth: Int,
        cornerRadius: Int,
        infoView: View,
    ): Path {
        // create rectangle with space for the arrow at the bottom
        val contentView = RectF(contentFrame)
        val arrow = RectF(contentFrame).apply {
            set(
                contentFrame.left.toFloat(),
                contentFrame.bottom.toFloat() + arrowSize,
                (contentFrame.left + arrowWidth).toFloat(),
                contentFrame.bottom.toFloat()
            )
        }
        contentView.set(
            contentView.left,
            contentView.top,
            contentView.right,
            contentView.bottom + arrow.height()
        )

        val arrowPath = Path().apply {
            moveTo(arrow.left, arrow.bottom)
            rLineTo(arrow.width() / 2, -arrow.height())
            rLineTo(arrow.width() / 2, arrow.height())
            close()
        }
        val offsetX = - anchorScreenX(infoView)
        val horizontalOffset = (anchorCenterX() + offsetX - arrow.width() / 2 - contentFrame.left).toInt()

        val fullShape = Path().apply {
            addPath(arrowPath, horizontalOffset.toFloat(), -arrow.width() / 2 - 0.5f)
            addRoundRect(contentView, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CCW)
        }

        return fullShape
    }

    /**
     * This is the screen x of the bubble layout itself; subtracting it turns the anchor's screen x
     * into the layout's local x.
     */
    private fun anchorScreenX(view: View): Int {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return location[0]
    }

    /**
     * anchorView must already have been set by showAt.
     */
    private fun anchorCenterX(): Int {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        return location[0] + (anchorView.width / 2)
    }

}
