/*
 * A numeric PIN field that draws one background cell per allowed digit and a filled dot for each
 * typed digit, instead of showing the text. At construction, XML attributes set the cell count,
 * size, spacing and line width. The count also becomes a length filter on input. onTextChanged
 * copies the text into currentText, which onDraw reads to decide how many dots to draw. The
 * selection, focus and text hooks keep the cursor at the end of the text, so digits can only be
 * added or removed there.
 */
package com.calnono.one.pl.ui.view.input

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.res2.AttrIds
import app.res2.DrawableIds
import app.res2.ViewIds
import com.calnono.one.pl.ui.extension.withStyledAttributes
import kotlin.math.abs

class CustomPinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    companion object

    /**
     * Number of cells and also the maximum PIN length; read once from attributes, default 4.
     */
    private var cellCount = 0
    private var cellWidth = 0f
    private var cellHeight = 0f
    private var cellSpacing = 0f
    private var cellLineWidth = 0f

    private val cellPaint: Paint by lazy(::createCellPaint)
    /**
     * The rect and centre point are reused for every cell on every draw and overwritten each time.
     */
    private val itemBorderRect: RectF by lazy(::createItemBorderRect)
    private val itemCenterPoint: PointF by lazy(::createItemCenterPoint)

    /**
     * Latest text, set in onTextChanged; its length is the number of dots drawn.
     */
    private var currentText = ""

    init {
        initAttributes(attrs)
    }

    private fun createCellPaint() =
        Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

    private fun drawDot(canvas: Canvas) {
        // Uses the view's own text paint, which onDraw sets to the current text colour; a 48px
        // text size gives a 16px radius.
        val radius = paint.textSize / 3
        canvas.drawCircle(itemCenterPoint.x, itemCenterPoint.y, radius, paint)
    }


    /**
     * With 4 cells and text "12", all four backgrounds are drawn and dots appear in cells 0 and 1
     * only.
     */
    private fun drawCells(canvas: Canvas) {
        (0 until cellCount).forEach { index ->
            updateItemBorderRect(index)
            // Must follow updateItemBorderRect, since the centre is derived from the rect just
            // set.
            updateItemCenterPoint()

            // First and last cells use their own background, the rest share one
            if (index == 0)
                // A one-cell view gets only this first-cell background, because index 0 is checked
                // before the last index.
                drawCellDrawable(canvas, DrawableIds.cellFirst)
            else if (index == cellCount - 1)
                drawCellDrawable(canvas, DrawableIds.cellLast)
            else
                drawCellDrawable(canvas, DrawableIds.cellMiddle)

            if (currentText.length > index) {
                drawDot(canvas)
            }
        }
    }

    private fun drawCellDrawable(canvas: Canvas, @DrawableRes drawableRes: Int) {
        // The drawable is fetched again for every cell on every draw; if it resolves to null the
        // cell background is skipped.
        ContextCompat.getDrawable(context, drawableRes)?.let { drawable ->
            drawable.setBounds(
                itemBorderRect.left.toInt(),
                itemBorderRect.top.toInt(),
                itemBorderRect.right.toInt(),
                itemBorderRect.bottom.toInt()
            )
            drawable.draw(canvas)
        }
    }

    private fun initAttributes(attrs: AttributeSet) {
        // The setters run in this order, and cellCount must be read here before setCellsCount
        // below uses it.
        context.withStyledAttributes(attrs, AttrIds.pinInputView) {
            setItemCellCount()
            setItemCellWidth()
            setItemCellHeight()
            setItemCellSpacing()
            setItemCellColor()
            setItemCellLineWidth()
        }
        // Limits input to one character per cell, so 4 cells allow at most 4 digits.
        setCellsCount(cellCount)
        configureInput()
    }

    private fun createItemBorderRect() = RectF()

    private fun createItemCenterPoint() = PointF()

    private fun moveCursorToEnd() {
        val length: Int = text?.length ?: 0
        setSelection(length)
    }

    private fun configureInput() {
        // Caret, long-press actions and default background are turned off because the cells are
        // drawn by hand.
        isCursorVisible = false
        isLongClickable = false
        transformationMethod = null
        maxLines = 1
        background = null
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
    }

    private fun updateItemCenterPoint() {
        // A rect with left 0 and width 48 gives centerX 24.
        val centerX: Float = itemBorderRect.left + abs(itemBorderRect.width()) / 2
        val centerY: Float = itemBorderRect.top + abs(itemBorderRect.height()) / 2
        itemCenterPoint[centerX] = centerY
    }

    private fun updateItemBorderRect(index: Int) {
        // Top is inset by half the line width and the bottom by another half: a 48px cell with a
        // 2px line spans from top+1 to top+47.
        val offset = cellLineWidth / 2

        // Cells step by width plus spacing from the scroll offset; width 48 and spacing 8 put cell
        // 2 at left 112.
        val left: Float = scrollX + index * (cellSpacing + cellWidth)
        val top = (scrollY + paddingTop + offset)
        val right: Float = left + cellWidth
        val bottom = top + cellHeight - cellLineWidth
        itemBorderRect[left, top, right] = bottom
    }

    private fun setCellsCount(count: Int) {
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(count))
    }

    private fun TypedArray.setItemCellColor() {
        cellPaint.color = getColor(AttrIds.pinInputViewCellColor, Color.BLACK)
    }

    private fun TypedArray.setItemCellCount() {
        cellCount = getInt(AttrIds.pinInputViewCellCount, 4)
    }

    /**
     * Width and height both default to pinCellSize, so cells are square unless one attribute
     * overrides it.
     */
    private fun TypedArray.setItemCellHeight() {
        cellHeight =
            getDimension(AttrIds.pinInputViewCellHeight, resources.getDimensionPixelSize(ViewIds.pinCellSize).toFloat())
    }

    private fun TypedArray.setItemCellLineWidth() {
        cellLineWidth =
            getDimension(AttrIds.pinInputViewCellLineWidth, resources.getDimensionPixelSize(ViewIds.pinCellLineWidth).toFloat())
        cellPaint.strokeWidth = cellLineWidth
    }

    private fun TypedArray.setItemCellSpacing() {
        cellSpacing =
            getDimension(AttrIds.pinInputViewCellSpacing, resources.getDimensionPixelSize(ViewIds.pinCellSpacing).toFloat())
    }

    private fun TypedArray.setItemCellWidth() {
        cellWidth =
            getDimension(AttrIds.pinInputViewCellWidth, resources.getDimensionPixelSize(ViewIds.pinCellSize).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so the EditText's own text never renders; only cells and
        // dots appear.
        paint.color = currentTextColor
        drawCells(canvas)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            moveCursorToEnd()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                View.MeasureSpec.getSize(widthMeasureSpec)
            } else {
                // Used unless the width is exact: 4 cells of 48 with spacing 8 and no padding give
                // 4*48 + 3*8 = 216.
                cellCount * cellWidth + (cellCount - 1) * cellSpacing + ViewCompat.getPaddingStart(
                    this
                ) + ViewCompat.getPaddingEnd(this)
            }.toInt(), when (View.MeasureSpec.getMode(heightMeasureSpec)) {
                // Any non-exact mode ignores the offered size and uses the cell height plus
                // vertical padding.
                View.MeasureSpec.EXACTLY -> View.MeasureSpec.getSize(heightMeasureSpec)
                else -> cellHeight + paddingTop + paddingBottom
            }.toInt()
        )
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        val length: Int? = text?.length
        // Pushes any selection back to the end, so the caret cannot sit mid-PIN; once it ends at
        // the length, the repeated call stops here.
        if (selEnd != length) {
            moveCursorToEnd()
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Typing a third digit after "12" gives start 2 against length 3, so this also runs on
        // ordinary appends.
        if (start != text?.length) {
            moveCursorToEnd()
        }
        // drawCells reads this on the next draw to set the dot count.
        currentText = text.toString()
    }
}
