/*
 * Exposes one AvailabilityType value; Anvil binds the nested implementation as
 * AvailabilityProvider in AppScope, with one instance per scoped component.
 */
package loan.operative.feature

import injection.config.AppScope
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface AvailabilityProvider {
    val availabilityType: AvailabilityType

    @AppScope
    @ContributesBinding(scope = AppScope::class)
    class AvailabilityProviderImpl : AvailabilityProvider {
        override val availabilityType: AvailabilityType
            get() = TODO("Not yet implemented")

    }
}
