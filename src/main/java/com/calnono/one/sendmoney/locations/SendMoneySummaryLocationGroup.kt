/*
 * Exposes all SendMoneySummaryLocation constants under the id "SMS", building a new list from
 * values() on every access.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object SendMoneySummaryLocationGroup : GPGroup {

    override val locations: List<GPLocation>
        get() = SendMoneySummaryLocation.values().toList()

    @JvmStatic
    private val groupId = "SMS"
    override val id: String
        get() = groupId

}
