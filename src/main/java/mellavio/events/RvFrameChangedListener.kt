/*
 * Exposes the Rx Subject into which RvFrameEventDispatcher pushes each frame change event.
 */
package mellavio.events

import app.events3.RVFrameChangedEvent
import io.reactivex.subjects.Subject

interface RvFrameChangedListener {
    fun getRvFrameChangedEventStream(): Subject<RVFrameChangedEvent>
}
