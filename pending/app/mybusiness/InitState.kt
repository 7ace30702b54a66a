package app.mybusiness

import com.calnono.one.common.GPGroup
import com.calnono.one.common.GPLocation
import com.calnono.one.mybusiness.common.locations.MyBusinessLocation

object InitState : GPGroup {

    private const val bankId = "MB"

    override fun getId(): String = bankId

    override fun getLocations(): List<GPLocation> {
        // Returns every MyBusinessLocation value, in declaration order.
        return MyBusinessLocation.values().toList()
    }

}
