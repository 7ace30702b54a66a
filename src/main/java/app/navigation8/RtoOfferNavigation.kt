package app.navigation8

import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation

/**
 * A shortcut navigation that shows the real-time offer of one location; the shortcut screens look
 * the offer up by [rtoLocation].
 */
interface RtoOfferNavigation : InternalNavigation {
    val rtoLocation: GPLocation
}
