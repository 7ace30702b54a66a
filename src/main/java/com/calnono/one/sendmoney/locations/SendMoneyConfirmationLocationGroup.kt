/*
 * Groups the SendMoneyConfirmationLocation constants under the id "SMC". locations is rebuilt from
 * values() on each read.
 */
package com.calnono.one.sendmoney.locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object SendMoneyConfirmationLocationGroup : GPGroup {

    override val locations: List<GPLocation>
        get() = SendMoneyConfirmationLocation.values().toList()

    @JvmStatic
    private val groupId = "SMC"
    override val id: String
        get() = groupId
}
