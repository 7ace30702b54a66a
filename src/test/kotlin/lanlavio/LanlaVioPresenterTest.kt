/*
 * Builds the presenter through its factory with an analytics tracker that records its calls, then
 * checks the events the presenter sends. The arguments of each trackEvent call are kept in order:
 * screen name, event name, then the parameter map. The first test chooses a layout and sends the
 * migration event through TrackSmartGpMigrationAction. The second fires three navigation taps and
 * checks their labels, screen names and layout type.
 */
package lanlavio

import analytics2.AnalyticsTracker
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.type.pg.CommonPrinoMexDomainType
import es.landatec.apps.mobile.features.garvalix.pg.TrackSmartGpMigrationAction
import org.junit.Assert.assertEquals
import org.junit.Test
import screen.tracking.ScreenTracker
import javax.inject.Provider

/** The global position's analytics through the bound tracker. */
class LanlaVioPresenterTest {
    /**
     * Holds one entry per trackEvent call, with its arguments in call order. The tests read index
     * 0 as the screen, index 1 as the event name and index 2 as the parameter map.
     */
    private val events = mutableListOf<List<Any?>>()
    /**
     * The handler fails the check for any member other than trackEvent, so any other analytics
     * call breaks the test.
     */
    private val presenter = LanlaVioPresenterFactory.create(
        Provider { fake<AnalyticsTracker> { n, a -> check(n == "trackEvent") { n }; events += a.toList() } },
        Provider { fake<ScreenTracker>() },
    ).get()

    @Test
    fun `accepting the new default global position reports it with the selected layout`() {
        presenter.onPgSelected(CommonPrinoMexDomainType.SIMPLE)
        // screenName is set after the layout is selected, and the expected event still carries
        // "pg_home", so the name is read no earlier than when the action runs.
        presenter.screenName = "pg_home"

        TrackSmartGpMigrationAction(presenter).invoke()

        assertEquals(
            listOf(listOf("pg_home", "save_changes", mapOf(
                "page_type" to "home", "page_category" to "consultative", "gp_type" to "simple",
                "app_interface" to "personal", "event_label" to "accept_new_default_pg"
            ))),
            events
        )
    }

    @Test
    fun `a shortcut tap is labelled by its tracking id or name, the all-shortcuts entry under the current screen`() {
        presenter.screenName = "pg_home"
        val allShortcuts = object : InternalNavigation { override val navigationName = "ALL_SHORTCUTS" }

        presenter.trackEvent(CoreNavigation.HELP_CENTER)
        presenter.trackEvent(LegacyNavigation.SHORTCUT_OPERATE)
        presenter.trackEvent(allShortcuts)

        // The help-center and legacy operate navigations are reported under "global_position" even
        // though the current screen is "pg_home". Only the all-shortcuts entry takes the current
        // screen name.
        assertEquals(
            listOf(
                "global_position" to "go to shortcut_helpCenter",
                "global_position" to "go to shortcut_operate",
                "pg_home" to "go to more_option",
            ),
            events.map { it[0] to (it[2] as Map<*, *>)["event_label"] }
        )
        assertEquals(setOf("click_frequently_shortcut"), events.map { it[1] }.toSet())
        // This test selects no layout, and the first event's layout type comes out as "classic".
        assertEquals("classic", (events[0][2] as Map<*, *>)["gp_type"])
    }
}
