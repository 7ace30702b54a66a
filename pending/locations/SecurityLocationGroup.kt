package locations

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation

object SecurityLocationGroup : GPGroup {

    private const val groupId = "SEC"

    override fun getId() = groupId

    /**
     * The list follows enum declaration order, and any new SecurityLocation constant joins the
     * group automatically.
     */
    override fun getLocations(): List<GPLocation> = SecurityLocation.values().toList()
}
