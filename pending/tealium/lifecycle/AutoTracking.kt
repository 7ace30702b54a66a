package tealium.lifecycle

import com.tealium.core.TealiumConfig as s_2

/**
 * Returns the configured auto-tracking setting, or null if one hasn't been set.
 */
internal fun s_2.isAutoTrackingEnabled(): Boolean? {
    // A stored value that is missing or not a Boolean yields null.
    return l()["is_lifecycle_autotracking"] as? Boolean
}
