/*
 * Exposes the GlobalHistoryLocation entries as a GPGroup whose id is "HIS", reading them through a
 * getter on each access.
 */
package app.globalhistory3

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.pl.globalhistory.common.locations.GlobalHistoryLocation

object GlobalHistoryLocationSource: GPGroup {

    private const val historyCode: String = "HIS"

    override val id: String = historyCode

    override val locations: List<GPLocation>
        get() = GlobalHistoryLocation.entries
}
