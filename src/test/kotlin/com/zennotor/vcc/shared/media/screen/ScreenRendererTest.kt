/*
 * Renders bitmaps through ScreenRenderer into a real ScreenSharingView placed in a Robolectric
 * activity, then checks the view's image matrix, stored offsets, visibility and drawable. The
 * renderer is bound to the view and its image attacher when it is built. Its work on the view is
 * posted, so every check follows ShadowLooper.idleMainLooper(), which runs the pending main-looper
 * tasks.
 */
package com.zennotor.vcc.shared.media.screen

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreenRendererTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The view gets a fixed 200x100 layout, and the fitting numbers below depend on it.
     */
    private val view = ScreenSharingView(activity).also { v ->
        // Posted view work runs only once the view is attached to a window.
        activity.setContentView(FrameLayout(activity).apply { addView(v, FrameLayout.LayoutParams(200, 100)) })
    }
    private val renderer = ScreenRenderer().apply { registerViewAndAttacher(view, view.imageAttacher) }

    @Test
    fun frameIsShownFittedAndVisibilityFollows() {
        val frame = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        renderer.setVisibility(true)
        // The test expects the y offset 8 and the ratio 0.5 from this call to be kept on the view.
        renderer.updateImage(frame, true, 4, 8, 0.5f)
        ShadowLooper.idleMainLooper()

        assertTrue(renderer.isVisible)
        assertEquals(8, view.frameOffsetY)
        assertEquals(0.5f, view.frameToReferenceScaleRatio)
        // Index 0 of the matrix is the x scale and index 2 the x translation: min(200/100,
        // 100/100) = 1, and (200 − 100) / 2 = 50.
        val values = FloatArray(9).also { view.imageMatrix.getValues(it) }
        assertEquals(1f, values[0], 0.001f)   // 100x100 fitted into 200x100: scale 1
        assertEquals(50f, values[2], 0.001f)  // centred horizontally

        renderer.setVisibility(false)
        ShadowLooper.idleMainLooper()
        // Hiding the frame is expected to set the view to GONE, not INVISIBLE.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun afterCleanupFramesAreDropped() {
        val frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
        // This frame is shown with visibility false, and it becomes the drawable the view keeps.
        renderer.updateImage(frame, false, 0, 0, 1f)
        ShadowLooper.idleMainLooper()
        // After cleanup, the 20x20 update and resetImage are expected to leave the view untouched.
        renderer.cleanup()
        renderer.updateImage(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), true, 0, 0, 1f)
        renderer.resetImage()
        ShadowLooper.idleMainLooper()

        // isVisible stays false even though the update made after cleanup passed true.
        assertFalse(renderer.isVisible)
        // The view still shows the very first bitmap object.
        assertSame(frame, (view.drawable as android.graphics.drawable.BitmapDrawable).bitmap)
    }
}
