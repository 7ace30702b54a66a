/*
 * Defines a fixed group with id PRMN whose locations are all TellaNexLocation entries.
 */
package menu.privategroup

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.menu.common.locations.TellaNexLocation

data object TellaNexGroup : GPGroup {
    override val id: String = "PRMN"
    /**
     * This is a getter, so the entries list is read on each access rather than stored.
     */
    override val locations: List<GPLocation>
        get() = TellaNexLocation.entries
}
