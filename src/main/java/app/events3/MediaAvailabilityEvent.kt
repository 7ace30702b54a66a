/*
 * Event telling whether media for one service type is available.
 */
package app.events3

import com.zennotor.vcc.android.business.ServicesType

data class MediaAvailabilityEvent(val serviceType: ServicesType, val available: Boolean)
