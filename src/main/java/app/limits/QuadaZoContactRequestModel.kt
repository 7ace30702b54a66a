/*
 * Describes one contact request: its base address, channel type and request type.
 */
package app.limits

import com.calnono.one.pl.quadazo.domain.model.ContactChannelType
import com.calnono.one.pl.quadazo.domain.model.ContactRequestType

data class QuadaZoContactRequestModel(
    val baseAddress: String,
    val channel: ContactChannelType,
    val request: ContactRequestType
)
