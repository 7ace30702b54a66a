/*
 * Shows a preview on a TextureView inflated into the given parent and serves it through the
 * PreviewSurface contract. A listener installed in init records each new surface size, rebuilds
 * the transform and notifies the base listener; destruction resets the size to zero.
 * updateTransform builds a translation from how far the view exceeds the display, then applies the
 * stored rotation and sets the matrix on the view. setDisplayRotation stores the angle and
 * rebuilds at once.
 */
package app.video

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.os.Build
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import camera.preview.PreviewSurface
import com.zennotor.vcc.android.LayoutIds
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.helpers.DeviceInfoHelper

class TextureVideoView(context: Context, parent: ViewGroup) : PreviewSurface() {
    /**
     * With a non-null parent, View.inflate attaches the layout to parent and returns parent, so
     * findViewById searches the whole parent.
     */
    private val textureView: TextureView =
        View.inflate(context, LayoutIds.texture_view_layout, parent).findViewById(ViewIds.texture_view)

    /**
     * Degrees from setDisplayRotation, 0 until first set; read only by updateTransform.
     */
    private var rotation = 0

    override fun getPreviewClass(): Class<*> = SurfaceTexture::class.java

    /**
     * Wraps the current SurfaceTexture in a new Surface on every call.
     */
    override fun getSurface(): Surface = Surface(textureView.surfaceTexture)

    override fun getPreviewView(): View = textureView

    override fun isReady(): Boolean = textureView.surfaceTexture != null

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    override fun configure(width: Int, height: Int) {
        // Does nothing while the texture is still null.
        textureView.surfaceTexture?.setDefaultBufferSize(width, height)
    }

    override fun getPreviewHandle(): SurfaceTexture? = textureView.surfaceTexture

    override fun setDisplayRotation(displayOrientation: Int) {
        rotation = displayOrientation

        updateTransform()
    }

    fun updateTransform() {
        val matrix = Matrix()
        val width = width
        val height = height
        // Returns before setTransform, so the view keeps its previous transform.
        if (width == 0 || height == 0) return

        val displayWidth = DeviceInfoHelper.getDisplayWidth()
        val displayHeight = DeviceInfoHelper.getDisplayHeight()

        // half of how much the view is bigger than the display
        val halfWidthAspectDiff = (width - displayWidth) / 2
        val halfHeightAspectDiff = (height - displayHeight) / 2

        // Example: a width of 1200 on a 1080 display gives 60, so every corner moves 60 px left
        // and a source pixel at x=60 lands at x=0. Integer division truncates, so 1081 against
        // 1000 gives 40.
        if (halfWidthAspectDiff > 0) {
            val source = floatArrayOf(
                0f,
                0F,
                width.toFloat(),
                0F,
                0F,
                height.toFloat(),
                width.toFloat(),
                height.toFloat()
            )

            // shift the corners so the overflow is cut off evenly on both sides
            val target = floatArrayOf(
                -halfWidthAspectDiff.toFloat(),
                if (halfHeightAspectDiff > 0) -halfHeightAspectDiff.toFloat() else 0F,
                width - halfWidthAspectDiff.toFloat(),
                if (halfHeightAspectDiff > 0) -halfHeightAspectDiff.toFloat() else 0F,
                -halfWidthAspectDiff.toFloat(),
                if (halfHeightAspectDiff > 0) height - halfHeightAspectDiff.toFloat() else height.toFloat(),
                width - halfWidthAspectDiff.toFloat(),
                if (halfHeightAspectDiff > 0) height - halfHeightAspectDiff.toFloat() else height.toFloat(),
            )

            // Each target corner is its source corner minus the same offsets, so this four-point
            // mapping is a pure translation.
            matrix.setPolyToPoly(source, 0, target, 0, 4)
        } else if (halfHeightAspectDiff > 0) {
            // Reached only when the view is not wider than the display, so only a vertical shift
            // upward is applied.
            val source = floatArrayOf(
                0f,
                0F,
                width.toFloat(),
                0F,
                0F,
                height.toFloat(),
                width.toFloat(),
                height.toFloat()
            )

            val target = floatArrayOf(
                0F,
                -halfHeightAspectDiff.toFloat(),
                width.toFloat(),
                -halfHeightAspectDiff.toFloat(),
                0F,
                height - halfHeightAspectDiff.toFloat(),
                width.toFloat(),
                height - halfHeightAspectDiff.toFloat(),
            )

            matrix.setPolyToPoly(source, 0, target, 0, 4)
        }
        // setPolyToPoly below replaces the whole matrix, so for 90 and 270 the translation is
        // dropped, while 180 uses postRotate and keeps it. Kotlin's % keeps the sign, so -90 fails
        // the check. 90 sends the top-left corner to the bottom-left and the top-right to the
        // top-left, a quarter turn stretched to fill the view; any other remainder-90 angle, such
        // as 270, takes the opposite mapping.
        val displayOrientation = rotation

        // rotate picture according to the display orientation
        if (displayOrientation % 180 == 90) {
            // 90 or 270 degrees rotation
            matrix.setPolyToPoly(
                floatArrayOf(
                    0f,
                    0F,
                    width.toFloat(),
                    0F,
                    0F,
                    height.toFloat(),
                    width.toFloat(),
                    height.toFloat()
                ), 0, if (displayOrientation == 90) floatArrayOf(
                    0f,
                    height.toFloat(),
                    0F,
                    0F,
                    width.toFloat(),
                    height.toFloat(),
                    width.toFloat(),
                    0F
                )
                else floatArrayOf(
                    width.toFloat(),
                    0F,
                    width.toFloat(),
                    height.toFloat(),
                    0F,
                    0F,
                    0F,
                    height.toFloat()
                ),
                0,
                4
            )
        } else if (displayOrientation == 180) {
            // Integer division sets the pivot, so a width of 1081 pivots at 540; angles such as 0
            // match no branch.
            matrix.postRotate(180f, (width / 2).toFloat(), (height / 2).toFloat())
        }
        textureView.setTransform(matrix)
    }

    init {
        this.textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                // The size is recorded first, so the transform and the listener run after the new
                // dimensions are set.
                setDimensions(width, height)
                updateTransform()
                notifyListener()
            }

            override fun onSurfaceTextureSizeChanged(
                surfaceTexture: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                setDimensions(width, height)
                updateTransform()
                notifyListener()
            }

            override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
                // Returning true lets the TextureView release the SurfaceTexture itself once this
                // callback returns.
                setDimensions(0, 0)
                return true
            }

            override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
        }
    }
}
