package app.interaction.unavailable

import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.UnavailableReason
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy

class CloseButtonTextProviderTest {

    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    private val texts = mapOf(
        ApplicationTextResourcesKey.CloseButtonCaption to "Close",
        ApplicationTextResourcesKey.MobileOOWHCloseButtonForVideo to " ",
        ApplicationTextResourcesKey.CloseOutOfWorkingHoursDisclaimer to "Close and come back later",
    )

    private fun closeText(reason: UnavailableReason) = CloseButtonTextProvider(
        proxy<IInteractionObject> { n, _ -> if (n == "getInteractionType") InteractionType.Video else error(n) },
        proxy<ITextResourcesProvider> { n, a -> if (n == "getText") texts.getValue(a!![0] as ApplicationTextResourcesKey) else error(n) }
    ).getCloseText(reason)

    @Test
    fun aBlankVideoCaptionFallsBackToTheDisclaimerCaption() {
        assertEquals("Close and come back later", closeText(UnavailableReason.WorkingHours))
    }

    @Test
    fun onAHolidayTheGenericCaptionIsUsed() {
        assertEquals("Close", closeText(UnavailableReason.Holiday))
    }
}
