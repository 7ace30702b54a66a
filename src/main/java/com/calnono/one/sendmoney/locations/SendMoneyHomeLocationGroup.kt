/*
 * Collects every SendMoneyHomeLocation constant under the id "SMH", rebuilding the list from
 * values() on each read.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object SendMoneyHomeLocationGroup : GPGroup {

    override val locations: List<GPLocation>
        get() = SendMoneyHomeLocation.values().toList()

    @JvmStatic
    private val groupId = "SMH"

    override val id: String
        get() = groupId
}
