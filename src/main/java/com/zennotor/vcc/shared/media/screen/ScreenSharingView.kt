package com.zennotor.vcc.shared.media.screen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import attach.ImageAttacher
import com.zennotor.vcc.android.helpers.PresentationArrowTranslator
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationPresenterProvider
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationSelfIdProvider
import com.zennotor.vcc.shared.media.screen.annotations.IAnnotationUiHandler

/**
 * Shows the consultant's shared screen. The renderer sets the bitmap and, before each frame, where
 * the frame lies against the reference screen (offset and scale ratio). The presentation view
 * hands it the annotation tools (initialize) and the drawing tool the user picked (toolMode); this
 * view draws no annotations, so it keeps only the tool mode.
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

    var toolMode: ToolMode = ToolMode.None

    fun initialize(
        annotationUiHandler: IAnnotationUiHandler,
        strokeBrushConfigurationProvider: IStrokeBrushConfigurationProvider,
        annotationsConfiguration: IAnnotationsConfiguration,
        annotationSelfIdProvider: IAnnotationSelfIdProvider,
        annotationPresenterProvider: IAnnotationPresenterProvider,
        annotationArrowSvg: String?,
        presentationArrowTranslator: PresentationArrowTranslator
    ) {
        // Draws no annotations, so none of the tools is kept.
    }
}
