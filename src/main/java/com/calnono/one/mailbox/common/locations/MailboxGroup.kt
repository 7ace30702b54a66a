/*
 * Publishes the mailbox placement group, with the fixed id "MAILB" and MailboxRTOLocation's
 * constants as its locations.
 */
package com.calnono.one.mailbox.common.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object MailboxGroup : GPGroup {
    override val id: String
        get() = groupId

    private const val groupId = "MAILB"

    /**
     * A fresh list is built on each read, so any constant added to the enum shows up here.
     */
    override val locations: List<GPLocation>
        get() = MailboxRTOLocation.values().toList()
}
