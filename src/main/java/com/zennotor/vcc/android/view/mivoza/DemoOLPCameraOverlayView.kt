/*
 * Camera overlay that shows either a document frame or a face frame and recolors the face frame by
 * face-detection status. Both show methods empty the view, then inflate their layout into it.
 * setFaceOverlayStatus only reaches the image located by showFaceOverlay, so that call must come
 * first. The three status masks are tinted with colors from the injected style provider, built on
 * first use and cached.
 */
package com.zennotor.vcc.android.view.mivoza

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.di.init.InjectionHolder
import com.zennotor.util.extensions.inflateLayout
import com.zennotor.vcc.android.DrawableIds
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.mivoza.FaceDetectedStatus
import com.zennotor.vcc.android.interaction.model.FastCustomizationConfig
import com.zennotor.vcc.android.widget.mivoza.DocumentCameraPreviewMask
import com.zennotor.vcc.shared.configuration.IStyleProvider
import javax.inject.Inject
import timber.log.Timber

class DemoOLPCameraOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the style provider is read only on first access, which comes after injection in
     * init has set it.
     */
    private val fastCustomizationConfig: FastCustomizationConfig by lazy { styleProvider.fastCustomizationConfig }

    private var faceImageView: ImageView? = null

    @Inject
    lateinit var styleProvider: IStyleProvider

    /**
     * Built once on the first Negative status; later calls reuse the same drawable instance.
     */
    private val negativeDrawable by lazy {
        loadTintedMask(DrawableIds.negativeMask, styleProvider.getColor(fastCustomizationConfig.buttonBackground.clientCallButtonBackgroundGradient.clientButtonBorder))
    }

    private val neutralDrawable by lazy {
        loadTintedMask(DrawableIds.neutralMask, styleProvider.getColor(fastCustomizationConfig.clientFaceBorderDeafultColor))
    }

    private val positiveDrawable by lazy {
        loadTintedMask(DrawableIds.positiveMask, styleProvider.getColor(fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient.clientButtonBorder))
    }

    init {
        if (isInEditMode) {
            showDocumentOverlay()
        } else {
            // Fills styleProvider, which every lazy mask and both color lookups depend on.
            InjectionHolder.getUiComponent().inject(this)
        }
    }

    // Tints the vector mask; falls back to the plain drawable when it cannot be loaded as a vector.
    private fun loadTintedMask(maskId: Int, color: Int): Drawable? {
        // mutate() gives this drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        val drawable = VectorDrawableCompat.create(resources, maskId, null)?.mutate()?.also { drawable ->
            DrawableCompat.setTint(drawable, color)
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN)
        } ?: ContextCompat.getDrawable(context, maskId)
        return drawable
    }

    fun clear() {
        Timber.d("clear")
        removeAllViews()
    }

    fun setFaceOverlayStatus(status: FaceDetectedStatus) {

        val drawable = when (status) {
            FaceDetectedStatus.Negative -> negativeDrawable
            FaceDetectedStatus.Positive -> positiveDrawable
            FaceDetectedStatus.Neutral -> neutralDrawable
        }
        // Does nothing until showFaceOverlay has assigned faceImageView.
        faceImageView?.setImageDrawable(drawable)
    }

    fun showDocumentOverlay() {
        Timber.d("showDocumentOverlay")
        clear()
        // Passing true attaches the inflated views as children of this layout.
        context.inflateLayout(LayoutIds.documentOverlay, this, true)
        val maskPreview: DocumentCameraPreviewMask = findViewById(ViewIds.documentCameraPreviewMask)
        // Uses the same positive border color as the positive face mask, for both the stroke and
        // the lines.
        val color = styleProvider.getColor(styleProvider.fastCustomizationConfig.buttonBackground.clientPositiveButtonBackgroundGradient.clientButtonBorder)
        maskPreview.setStrokeColor(color)
        maskPreview.setLinesColor(color)
    }

    fun showFaceOverlay() {
        Timber.d("showFaceOverlay")
        clear()
        context.inflateLayout(LayoutIds.faceOverlay, this, true)
        // Kept for setFaceOverlayStatus; clear() does not reset this reference.
        faceImageView = findViewById(ViewIds.faceImage)
    }
}
