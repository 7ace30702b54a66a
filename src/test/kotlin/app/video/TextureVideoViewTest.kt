/*
 * Drives TextureVideoView's own SurfaceTextureListener by hand with a texture and sizes, then
 * checks how many events its listener got and the width and height it stored.
 */
package app.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.TextureView
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The texture preview surface tells its listener each time the texture comes or changes size, and forgets the size when it goes. */
@RunWith(RobolectricTestRunner::class)
class TextureVideoViewTest {

    @Test
    fun textureEventsReachTheSurfaceListenerWithTheirSize() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Context>())
        // Created with a FrameLayout parent; its previewView is then read as a TextureView.
        val surface = TextureVideoView(ApplicationProvider.getApplicationContext(), parent)
        var events = 0
        // Counts every call to the surface listener.
        surface.setListener { events++ }

        val textureView = surface.previewView as TextureView
        assertEquals(SurfaceTexture::class.java, surface.previewClass)
        assertFalse(surface.isReady)
        // Before a texture arrives, the view is not ready and has no handle.
        assertNull(surface.previewHandle)

        val texture = SurfaceTexture(0)
        val listener = textureView.surfaceTextureListener!!
        listener.onSurfaceTextureAvailable(texture, 640, 480)
        // The texture becoming available is the first event, and the view stores 640 by 480.
        assertEquals(1, events)
        assertEquals(640, surface.width)
        assertEquals(480, surface.height)

        // A size change is a second event and replaces the stored size.
        listener.onSurfaceTextureSizeChanged(texture, 1280, 720)
        assertEquals(2, events)
        assertEquals(1280, surface.width)

        // Destroying returns true and sends no event, but it resets both dimensions to 0.
        assertTrue(listener.onSurfaceTextureDestroyed(texture))
        assertEquals(2, events)
        assertEquals(0, surface.width)
        assertEquals(0, surface.height)
    }
}
