/*
 * Supplies the current AvailabilityType. The nested abstract class is bound to this interface in
 * AppScope through Anvil.
 */
package availability

import injection.config.AppScope
import com.calnono.one.domain.type.operative.AvailabilityType
import com.squareup.anvil.annotations.ContributesBinding

interface AvailabilityProvider {
    fun getAvailability(): AvailabilityType

    @AppScope
    @ContributesBinding(AppScope::class)
    abstract class AvailabilityProviderImpl : AvailabilityProvider
}
