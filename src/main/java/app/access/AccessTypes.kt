/*
 * A singleton holding access types that only the object itself may reassign. Each property starts
 * from the one declared before it, so all three begin as VoidAccessType.INSTANCE.
 */
package app.access

import app.common.kotlin.ApiMarker
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.access.VoidAccessType

@ApiMarker
object AccessTypes {

    var defaultAccessType: AccessType = VoidAccessType.INSTANCE
        private set
    var secondaryAccessType: AccessType = defaultAccessType
        private set
    private var tertiaryAccessType: AccessType = secondaryAccessType
}
