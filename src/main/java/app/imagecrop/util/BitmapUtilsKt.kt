/*
 * Bitmap transforms for the crop screen that always return a new bitmap. rotateBitmap redraws the
 * whole image through a rotation matrix. scaleAndCropBitmap fits an image to an exact target size:
 * it either centres it without enlarging, or scales the side that matches the target shape and
 * then centre-crops the overflow.
 */
package app.imagecrop.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect

fun Bitmap.rotateBitmap(degree: Int): Bitmap {
    val w = this.width
    val h = this.height
    val mtx = Matrix()
    mtx.postRotate(degree.toFloat())
    // Filtering is on. A 90 or 270 degree rotation swaps the output's width and height.
    return Bitmap.createBitmap(this, 0, 0, w, h, mtx, true)
}

fun Bitmap.scaleAndCropBitmap(
    scaler: Matrix?,
    targetWidth: Int,
    targetHeight: Int,
    scaleUp: Boolean
): Bitmap {
    val source = this
    val dWidth = source.width - targetWidth
    val dHeight = source.height - targetHeight

    // If scaling is needed, but scale up is not allowed, slice to largest rectangle it can
    if (!scaleUp && (dWidth < 0 || dHeight < 0)) {
        // Example: a 100x300 source and a 200x200 target give srcRect (0,50,100,250) and dstRect
        // (50,0,150,200). The image is drawn at its own size, and the rest of the output stays
        // transparent.
        val out = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        val c = Canvas(out)

        val shiftX = (dWidth / 2).coerceAtLeast(0)
        val shiftY = (dHeight / 2).coerceAtLeast(0)
        val srcRect = Rect(
            shiftX,
            shiftY,
            shiftX + targetWidth.coerceAtMost(source.width),
            shiftY + targetHeight.coerceAtMost(source.height)
        )
        val left = (targetWidth - srcRect.width()) / 2
        val top = (targetHeight - srcRect.height()) / 2
        val dstRect = Rect(left, top, targetWidth - left, targetHeight - top)
        c.drawBitmap(source, srcRect, dstRect, null)
        return out
    }

    // Scale to bounds and panned to center
    val sWidth = source.width.toFloat()
    val sHeight = source.height.toFloat()
    val dWidthFloat = targetWidth.toFloat()
    val dHeightFloat = targetHeight.toFloat()
    // Scale by the side that matches the destination aspect ratio; skip scales close to 1
    val scaledMatrix = if (sWidth / sHeight > dWidthFloat / dHeightFloat) {
        val destScale = dHeightFloat / sHeight
        if (destScale in 0.9f..1.0f) {
            null
        } else {
            // A null scaler leaves scaledMatrix null, so no scaling happens.
            scaler?.apply { setScale(destScale, destScale) }
        }
    } else {
        val destScale = dWidthFloat / sWidth
        if (destScale in 0.9f..1.0f) {
            null
        } else {
            scaler?.apply { setScale(destScale, destScale) }
        }
    }

    val viewport = scaledMatrix?.let {
        Bitmap.createBitmap(
            source,
            0,
            0,
            source.width,
            source.height,
            scaledMatrix,
            true
        )
    } ?: source

    // Continuing the example: scaledMax is 100, so offsetX is 50 and the crop takes x 50 to 150 of
    // the viewport.
    val scaledMax = 0.coerceAtLeast(viewport.width - targetWidth)
    val scaledMay = 0.coerceAtLeast(viewport.height - targetHeight)
    val offsetX = scaledMax / 2
    val offsetY = scaledMay / 2
    val cropped = Bitmap.createBitmap(
        viewport,
        offsetX,
        offsetY,
        targetWidth,
        targetHeight
    )
    // Only a bitmap created here is recycled. The caller's source bitmap is left untouched.
    if (viewport != source) viewport.recycle() // memory hint for GC
    return cropped
}
