/*
 * The provider is built over a real TextResourcesProvider seeded with three server texts.
 * Robolectric's accessibility manager shadow records what is sent, so both the composed names and
 * the announcements can be read back.
 */
package com.zennotor.vcc.shared.configuration

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.rest.ResourcesDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Screen-reader texts of the consultation: the chat window's name tells when chat is closed, and a camera swap is announced only with a reader on. */
@RunWith(RobolectricTestRunner::class)
class AccessibilityProviderTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Entries are keyed by each enum key's value string.
     */
    private val texts = TextResourcesProvider(context).apply {
        setTextResources(ResourcesDTO().apply { setEntries(hashMapOf(
            ApplicationTextResourcesKey.WcagMobileChatWindowName.value to "Chat",
            ApplicationTextResourcesKey.MobileConversationChatOutOfWorkingHoursMessage.value to "Closed now",
            ApplicationTextResourcesKey.WcagMobileFrontCameraChangeConfirmHint.value to "Front camera on")) })
    }

    @Test
    fun closedChatIsNamedAsClosedAndCameraSwapAnnouncedOnlyWithAReader() {
        val provider = AccessibilityProvider(context, texts)
        assertEquals("Chat", provider.getChatWindowName(true))
        // With chat unavailable, the out-of-hours message follows the window name after a period
        // and a space.
        assertEquals("Chat. Closed now", provider.getChatWindowName(false))

        val manager = shadowOf(context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
        provider.announceCameraSwap(true)
        // The shadow manager starts disabled, so no event is sent.
        assertEquals(0, manager.sentAccessibilityEvents.size)
        manager.setEnabled(true)
        provider.announceCameraSwap(true)
        // Once the manager is enabled, exactly one event is sent, carrying the front-camera hint
        // text.
        assertEquals(listOf<CharSequence>("Front camera on"), manager.sentAccessibilityEvents.single().text)
    }
}
