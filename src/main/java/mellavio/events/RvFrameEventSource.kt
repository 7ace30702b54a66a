/*
 * Publishing side for frame change events, plus registration of the listeners that receive them.
 */
package mellavio.events

interface RvFrameEventSource {
    fun publish(directionId: String, width: Long, height: Long)

    fun removeListener(rvFrameChangedListener: RvFrameChangedListener)
    fun addListener(rvFrameChangedListener: RvFrameChangedListener)
}
