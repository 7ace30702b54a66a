/*
 * Builds CloseButtonTextProvider with a fake video interaction and a fake text provider backed by
 * a map, then checks the close caption chosen for each unavailable reason.
 */
package app.interaction.unavailable

import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import org.junit.Assert.assertEquals
import org.junit.Test

class CloseButtonTextProviderTest {

    /**
     * The video caption is blank on purpose, so the fallback to the disclaimer caption is
     * exercised.
     */
    private val texts = mapOf(
        ApplicationTextResourcesKey.CloseButtonCaption to "Close",
        ApplicationTextResourcesKey.MobileOOWHCloseButtonForVideo to " ",
        ApplicationTextResourcesKey.CloseOutOfWorkingHoursDisclaimer to "Close and come back later",
    )

    private fun closeText(reason: UnavailableReason) = CloseButtonTextProvider(
        fake<IInteractionObject> { n, _ -> if (n == "getInteractionType") InteractionType.Video else error(n) },
        fake<ITextResourcesProvider> { n, a -> if (n == "getText") texts.getValue(a[0] as ApplicationTextResourcesKey) else error(n) }
    ).getCloseText(reason)

    @Test
    fun aBlankVideoCaptionFallsBackToTheDisclaimerCaption() {
        assertEquals("Close and come back later", closeText(UnavailableReason.WorkingHours))
    }

    @Test
    fun onAHolidayTheGenericCaptionIsUsed() {
        // On a holiday the generic caption "Close" is used; the disclaimer caption is not.
        assertEquals("Close", closeText(UnavailableReason.Holiday))
    }
}
