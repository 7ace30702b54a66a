/*
 * Data class event carrying one float, effectiveFpsRatio, compared by value.
 */
package events2

data class CongestionNotificationEvent(val effectiveFpsRatio: Float)
