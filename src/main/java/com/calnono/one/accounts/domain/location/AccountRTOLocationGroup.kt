/*
 * Publishes every AccountRTOLocation under the group id "ACCOUNT", in declaration order.
 */
package com.calnono.one.accounts.domain.location

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object AccountRTOLocationGroup : GPGroup {
    override val id = "ACCOUNT"
    /**
     * The getter builds a new list on each read.
     */
    override val locations: List<GPLocation> get() = AccountRTOLocation.values().toList()
}
