/*
 * Sends one stroke from a local UI handler straight to a remote stream handler, under
 * Robolectric's legacy graphics mode. It then measures the bounds of the path drawn on the remote
 * side.
 */
package com.zennotor.vcc.shared.media.screen.annotations

import android.graphics.RectF
import com.zennotor.vcc.shared.media.screen.AnnotationSelfIdProvider
import com.zennotor.vcc.shared.media.screen.IAnnotationStreamer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A stroke sent to the other side is drawn through every point it carries, the last one included. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class AnnotationStrokePathTest {

    @Test
    fun theDrawnPathReachesTheLastPointOfTheStroke() {
        val remote = AnnotationPresenterProvider()
        val remoteHandler = AnnotationStreamHandler(remote)
        val uiHandler = AnnotationUiHandler(
            AnnotationSelfIdProvider(),
            IAnnotationStreamer { frame -> remoteHandler.handleAnnotationCommand(frame) },
            AnnotationPresenterProvider(),
        )

        // The points are (10,20), (30,5) and (50,40).
        uiHandler.execute(StrokeAnnotation(StrokeBrush(1, 2f), floatArrayOf(10f, 20f, 30f, 5f, 50f, 40f), StrokeTool.Marker))

        val bounds = RectF()
        // Exact bounds over all points give left 10 and top 5; the right edge 50 and the bottom
        // edge 40 come only from the last point, so they show that point is drawn.
        remote.strokes.single().path.computeBounds(bounds, true)
        assertEquals(RectF(10f, 5f, 50f, 40f), bounds)
    }
}
