/*
 * Event giving the last frame width and height for one direction id.
 */
package app.events3

data class RVFrameChangedEvent(val directionId: String, val lastRVFrameWidth: Long, val lastRVFrameHeight: Long)
