/*
 * Connects a local AnnotationUiHandler to a remote AnnotationStreamHandler in one process. The
 * IAnnotationStreamer lambda passes each frame the UI handler emits straight to the remote
 * handler. The two AnnotationPresenterProvider instances stand for the two screens, and the tests
 * compare their stroke lists after execute, undo, redo and an undo frame from another owner.
 */
package com.zennotor.vcc.shared.media.screen.annotations

import com.zennotor.vcc.shared.media.screen.AnnotationCommandFrame
import com.zennotor.vcc.shared.media.screen.AnnotationSelfIdProvider
import com.zennotor.vcc.shared.media.screen.IAnnotationStreamer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationStreamTest {

    /**
     * The UI handler draws into this presenter; the remote one changes only through frames.
     */
    private val local = AnnotationPresenterProvider()
    private val remote = AnnotationPresenterProvider()
    private val remoteHandler = AnnotationStreamHandler(remote)
    private val uiHandler = AnnotationUiHandler(
        AnnotationSelfIdProvider(),
        IAnnotationStreamer { frame -> remoteHandler.handleAnnotationCommand(frame) },
        local,
    )

    @Test
    fun strokeDrawnLocallyAppearsOnTheOtherSideAndUndoRemovesItThere() {
        val points = floatArrayOf(1f, 2f, 3f, 4f, 5f, 6f)
        // The points are three x,y pairs, and the colour 0x7f00ff00 has an alpha of 0x7f.
        uiHandler.execute(StrokeAnnotation(StrokeBrush(0x7f00ff00, 10f), points, StrokeTool.Highlighter))

        val shown = remote.strokes.single()
        // The stroke keeps the same id on both sides.
        assertEquals(local.strokes.single().id, shown.id)
        assertArrayEquals(points, shown.points, 0f)
        assertEquals(0x7f00ff00, shown.paint.color)
        assertEquals(10f, shown.paint.strokeWidth, 0f)

        // Undo reports true and removes the stroke on both sides; redo brings it back on the
        // remote side.
        assertTrue(uiHandler.undo())
        assertTrue(local.strokes.isEmpty())
        assertTrue(remote.strokes.isEmpty())
        assertTrue(uiHandler.redo())
        assertEquals(1, remote.strokes.size)
    }

    @Test
    fun undoWithNothingDoneSendsNothing() {
        var sent = 0
        // The lambda counts sent frames; this handler starts with an empty history.
        val handler = AnnotationUiHandler(AnnotationSelfIdProvider(), { sent++ }, local)

        // With nothing to undo or redo, both calls return false and no frame goes out.
        assertFalse(handler.undo())
        assertFalse(handler.redo())
        assertEquals(0, sent)
    }

    @Test
    fun anotherOwnersUndoLeavesOurStrokes() {
        uiHandler.execute(StrokeAnnotation(StrokeBrush(1, 1f), floatArrayOf(0f, 0f, 1f, 1f), StrokeTool.Marker))

        // An Undo frame carrying the one-byte payload 2, which the test treats as another owner's
        // id; the remote stroke must stay.
        remoteHandler.handleAnnotationCommand(AnnotationCommandFrame(AnnotationCommandFrame.CommandType.Undo, byteArrayOf(2)))

        assertEquals(1, remote.strokes.size)
    }
}
