/*
 * Builds PersonalAreaNavigationOptionResolver over three fakes. The repository records every card
 * id it is asked about. The availability controller answers NOT_AVAILABLE_VISIBLE to everything.
 * The settings store answers only the enabledAppRating flag. The checks inside the fakes make any
 * other call fail the test.
 */
package personalarea.navigation

import app.config.SettingsStore
import availability.api.AvailabilityController
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.common.navigation.IdentifiableData
import com.calnono.one.domain.common.navigation.WebviewData
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import org.junit.Assert.assertEquals
import org.junit.Test

class PersonalAreaNavigationOptionResolverTest {

    private val askedCardIds = mutableListOf<String?>()

    /**
     * Each fake lambda gets a method name and its arguments; check throws IllegalStateException
     * when the name or key is not the expected one.
     */
    private fun resolver(appRatingEnabled: Boolean) = PersonalAreaNavigationOptionResolver(
        fake<PersonalAreaNavigationRepository> { name, args ->
            check(name == "getCardChangeAliasAvailability"); askedCardIds += args[0] as String?; AvailabilityType.AVAILABLE
        },
        fake<AvailabilityController> { _, _ -> AvailabilityType.NOT_AVAILABLE_VISIBLE },
        fake<SettingsStore> { name, args -> check(name == "getBoolean" && args[0] == "enabledAppRating"); appRatingEnabled }
    )

    @Test
    fun appRatingFollowsTheConfigSwitchAndCardAliasAsksForTheCard() {
        val data = WebviewData("t", "u")
        // With the switch off, the option comes back NOT_ENABLED whatever the controller says;
        // with it on, the controller's NOT_AVAILABLE_VISIBLE comes through.
        assertEquals(AvailabilityType.NOT_ENABLED, resolver(false).resolveOption(PersonalAreaNavigation.APP_RATING, data)?.availabilityType)
        assertEquals(AvailabilityType.NOT_AVAILABLE_VISIBLE, resolver(true).resolveOption(PersonalAreaNavigation.APP_RATING, data)?.availabilityType)

        val card = IdentifiableData(object : Identifiable { override val id = "card-9" })
        resolver(true).resolveOption(PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS, card)
        // WebviewData is not an IdentifiableData, so the repository is asked with a null card id,
        // which gives the second entry of askedCardIds.
        resolver(true).resolveOption(PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS, data)
        assertEquals(listOf("card-9", null), askedCardIds)
    }
}
