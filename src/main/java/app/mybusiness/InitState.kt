/*
 * Describes the business area as a GPGroup with a fixed id and, on each read, a new list of every
 * MyBusinessLocation value.
 */
package app.mybusiness

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation

object InitState : GPGroup {

    private const val bankId = "MB"

    override val id: String get() = bankId

    override val locations: List<GPLocation> get() {
        return MyBusinessLocation.values().toList()
    }

}
