package com.zennotor.vcc.shared.media.screen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import attach.ImageAttacher

/**
 * Shows the consultant's shared screen. The renderer sets the bitmap and, before each frame, where
 * the frame lies against the reference screen (offset and scale ratio).
 */
class ScreenSharingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val imageAttacher = ImageAttacher(this)

    var frameOffsetX = 0
        private set
    var frameOffsetY = 0
        private set
    var frameToReferenceScaleRatio = 1f
        private set

    fun setFrameOffset(frameOffsetX: Int, frameOffsetY: Int, frameToReferenceScaleRatio: Float) {
        this.frameOffsetX = frameOffsetX
        this.frameOffsetY = frameOffsetY
        this.frameToReferenceScaleRatio = frameToReferenceScaleRatio
    }
}
