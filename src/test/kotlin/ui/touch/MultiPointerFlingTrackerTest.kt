/*
 * Feeds hand-built multi-pointer motion events to the tracker and records the drags its listener
 * receives; fling and hold calls are ignored. In the sequence, a second finger goes down, the
 * first finger lifts, and then the second finger moves. The only drag must therefore be measured
 * from where the second finger already was.
 */
package ui.touch

import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultiPointerFlingTrackerTest {

    private val drags = mutableListOf<Pair<Float, Float>>()
    private val tracker = MultiPointerFlingTracker(ApplicationProvider.getApplicationContext()).apply {
        setListener(object : FlingListener {
            override fun onFling(startX: Float, startY: Float, velocityX: Float, velocityY: Float) = Unit
            override fun onDrag(dx: Float, dy: Float) { drags += dx to dy }
            override fun onHold(startX: Float, startY: Float, millis: Float) = Unit
        })
    }

    /**
     * Each triple is a pointer id, x and y; the event is built with both times at 0 and the
     * pointer count taken from the arguments.
     */
    private fun event(action: Int, vararg pointers: Triple<Int, Float, Float>): MotionEvent {
        val props = pointers.map { p -> MotionEvent.PointerProperties().apply { id = p.first } }.toTypedArray()
        val coords = pointers.map { p -> MotionEvent.PointerCoords().apply { x = p.second; y = p.third } }.toTypedArray()
        return MotionEvent.obtain(0, 0, action, pointers.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun `when the active finger lifts the drag goes on from the remaining finger without a jump`() {
        tracker.onTouchEvent(event(MotionEvent.ACTION_DOWN, Triple(0, 0f, 0f)))
        // The pointer index shifted into the action marks index 1, the finger with id 1, as the
        // one going down.
        tracker.onTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
            Triple(0, 0f, 0f), Triple(1, 100f, 100f)))
        // No index is shifted in here, so the pointer at index 0, the first finger, is the one
        // lifting.
        tracker.onTouchEvent(event(MotionEvent.ACTION_POINTER_UP, Triple(0, 0f, 0f), Triple(1, 100f, 100f)))
        tracker.onTouchEvent(event(MotionEvent.ACTION_MOVE, Triple(1, 130f, 140f)))

        // Moving from 100,100 to 130,140 gives one drag of 30 by 40; measured from the lifted
        // first finger at 0,0, it would have been 130 by 140.
        assertEquals(listOf(30f to 40f), drags)
    }
}
