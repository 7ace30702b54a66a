/*
 * Reports financing zone availability by combining a config flag with whether the card repository
 * holds any financing cards. It is bound in the app scope in place of the default
 * AvailabilityProvider implementation.
 */
package app.financing.availability

import app.config.SettingsStore
import injection.config.AppScope
import availability.AvailabilityProvider
import app.cards.repository.CardRepository
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.domain.type.operative.toAvailability
import com.squareup.anvil.annotations.ContributesBinding

@AppScope
@ContributesBinding(scope = AppScope::class, replaces = [AvailabilityProvider.AvailabilityProviderImpl::class])
class FinancingZoneAvailabilityProvider(
    private val staticAppConfig: SettingsStore,
    private val cardLocalDataSource: CardRepository,
) : AvailabilityProvider {
    override fun getAvailability(): AvailabilityType {
        // Both lookups are always made before the result is combined
        val isFinancingZoneEnabled = staticAppConfig.getBoolean("enableFinancingZone")
        val hasFinancingCards = cardLocalDataSource.getCardsList(showFinancing = true).isNotEmpty()
        // The flag is true only when the setting is on and at least one financing card is
        // returned; toAvailability then maps it, with NOT_ENABLED as the argument.
        return (isFinancingZoneEnabled && hasFinancingCards).toAvailability(AvailabilityType.NOT_ENABLED)
    }
}
