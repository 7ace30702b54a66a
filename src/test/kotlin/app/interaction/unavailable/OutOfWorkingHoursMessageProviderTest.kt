/*
 * Checks which unavailability message the out-of-working-hours provider builds for a video call,
 * feeding it fakes for the hours, the interaction type, the text resources and the holiday list
 * through one helper.
 */
package app.interaction.unavailable

import app.config2.WorkingHoursState
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.HolidayParameterItem
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class OutOfWorkingHoursMessageProviderTest {

    /**
     * Builds a fresh provider on each call. Each fake answers only the method names it matches and
     * calls error for any other, so an unexpected call fails the test. The Video hours are
     * "8:00-16:00" and the video text is "Video calls <date>".
     */
    private fun message(reason: UnavailableReason, holidays: Array<HolidayParameterItem>?) = OutOfWorkingHoursMessageProvider(
        fake<WorkingHoursState> { n, _ ->
            when (n) {
                "getWorkingHours" -> hashMapOf(InteractionType.Video to "8:00-16:00")
                "getChannelUnavailableMessage" -> null
                else -> error(n)
            }
        },
        fake<IInteractionObject> { n, _ -> if (n == "getInteractionType") InteractionType.Video else error(n) },
        fake<ITextResourcesProvider> { n, a ->
            if (n == "getText" && a[0] == ApplicationTextResourcesKey.MobileOOWHMessageForVideo) "Video calls <date>" else error(n)
        },
        fake<IClientApplicationConfigurationProvider> { n, _ -> if (n == "getHolidayList") holidays else error(n) }
    ).getMessage(reason)

    @Test
    fun outsideWorkingHoursTheVideoTextShowsTheHours() {
        // With no holidays, the placeholder takes the video hours, so "Video calls <date>" becomes
        // "Video calls 8:00-16:00".
        assertEquals("Video calls 8:00-16:00", message(UnavailableReason.WorkingHours, null))
    }

    @Test
    fun aHolidayCoveringTodayShowsItsOwnText() {
        // Milliseconds in one day: 24 × 60 × 60 × 1000.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The past holiday ended a day ago, so it does not cover the current time. The second one
        // runs from a day ago to a day ahead.
        val past = HolidayParameterItem().apply { from = Date(now - 3 * day); to = Date(now - day); messageText = "Closed last week" }
        val today = HolidayParameterItem().apply { from = Date(now - day); to = Date(now + day); messageText = "Closed for the holiday" }
        // The covering holiday's own text wins, even with a non-covering holiday in the same
        // array.
        assertEquals("Closed for the holiday", message(UnavailableReason.Holiday, arrayOf(today, past)))
        // With only a past holiday, the Holiday reason falls back to the working-hours text.
        assertEquals("Video calls 8:00-16:00", message(UnavailableReason.Holiday, arrayOf(past)))
    }
}
