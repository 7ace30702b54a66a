/*
 * Maps personal-area navigation entries to NavigationOption values that carry an availability.
 * resolveOption handles only PersonalAreaNavigation and returns null for any other navigation. A
 * supported entry gets its availability from the repository, or, for app rating, from a settings
 * flag together with the availability controller. The availability is then wrapped with the entry
 * and its navigation data.
 */
package personalarea.navigation

import availability.api.AvailabilityController
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationData
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.squareup.anvil.annotations.ContributesMultibinding
import app.config.SettingsStore
import injection.config.AppScope
import app.navigation23.NavigationOptionResolver

@ContributesMultibinding(AppScope::class)
class PersonalAreaNavigationOptionResolver(
    private val personalAreaNavigationRepository: PersonalAreaNavigationRepository,
    private val appRatingRepository: AvailabilityController,
    private val staticAppConfig: SettingsStore
) : NavigationOptionResolver {

    override fun resolveOption(navigation: InternalNavigation, navigationData: NavigationData?): NavigationOption? =
        when (navigation) {
            is PersonalAreaNavigation -> navigation.optionFor(navigationData)
            else -> null
        }

    /**
     * Entries not listed here yield null, and the trailing let wraps only non-null availabilities,
     * so those entries produce no option.
     */
    private fun PersonalAreaNavigation.optionFor(navigationData: NavigationData?): NavigationOption? = when (this) {
        PersonalAreaNavigation.SHORTCUT_CHANGEALIAS -> personalAreaNavigationRepository.getShortcutChangeAliasAvailability()

        // Card alias availability is checked per card: the id is read only when navigationData is
        // IdentifiableData, otherwise null is passed.
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS ->
            personalAreaNavigationRepository.getCardChangeAliasAvailability((navigationData as? IdentifiableData)?.identifiable?.id)

        PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS -> personalAreaNavigationRepository.getLoanChangeAliasAvailability()

        // The controller is asked only when the enabledAppRating setting is true; otherwise the
        // result is NOT_ENABLED without consulting it.
        PersonalAreaNavigation.APP_RATING ->
            if (staticAppConfig.getBoolean("enabledAppRating")) {
                appRatingRepository.getAvailability()
            } else {
                AvailabilityType.NOT_ENABLED
            }

        else -> null
    }?.let { availability -> NavigationOption(this, navigationData, availability) }
}
