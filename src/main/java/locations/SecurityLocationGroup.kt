/*
 * Puts every SecurityLocation under the group id "SEC".
 */
package locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object SecurityLocationGroup : GPGroup {

    private const val groupId = "SEC"

    override val id: String get() = groupId

    /**
     * Each read builds a new list from values(), so a newly added enum entry shows up here with no
     * other change.
     */
    override val locations: List<GPLocation> get() = SecurityLocation.values().toList()
}
