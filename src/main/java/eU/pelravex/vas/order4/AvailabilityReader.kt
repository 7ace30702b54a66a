/*
 * Reads an availability flag from a MenuItem2 stored as a parcelable in a Bundle.
 */
package eu.pelravex.vas.order4

import android.os.Bundle
import eu.pelravex.vas.menu.MenuItem2
import parcel.serialization.getParcelable

object AvailabilityReader {
    /**
     * A null bundle or a missing parcelable gives false.
     */
    fun Bundle?.isAvailableIn(key: String) =
            this
                    ?.getParcelable(key, MenuItem2::class)
                    ?.isAvailable()
                    ?: false

    /**
     * Only a Boolean under the exact key isAvailable counts. Missing metadata or a non-Boolean
     * value gives false.
     */
    fun MenuItem2.isAvailable() =
            metadata
                    ?.filterKeys { it == "isAvailable" }
                    ?.entries?.firstOrNull()
                    ?.value
                    ?.let { it as? Boolean }
                    ?: false
}
