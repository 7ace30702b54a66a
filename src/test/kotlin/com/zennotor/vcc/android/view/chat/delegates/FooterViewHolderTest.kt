/*
 * Gives a FooterViewHolder an item holding a TextView with the footer id, and text resources whose
 * only entry sets the client display name to "You". A Client message's footer starts with that
 * name and the date, starts invisible, and becomes visible when the item is tapped. The same
 * holder then gets a SystemInformation message, whose footer text must be empty, so setupFooter
 * clears text it set before.
 */
package com.zennotor.vcc.android.view.chat.delegates

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.zennotor.vcc.android.ViewIds
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.rest.ResourcesDTO
import com.zennotor.vcc.android.view.chat.FooterStateProvider
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.TextResourcesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.GregorianCalendar

/** A chat bubble's footer: the client's own messages are signed with the configured client name, a tap shows or hides the footer, and system messages have none. */
@RunWith(RobolectricTestRunner::class)
class FooterViewHolderTest {

    @Test
    fun clientMessagesAreSignedWithTheClientNameAndSystemMessagesHaveNoFooter() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Only the client display name is configured; other text keys have no entry.
        val texts = TextResourcesProvider(context).apply {
            setTextResources(ResourcesDTO().apply { setEntries(hashMapOf(ApplicationTextResourcesKey.ChatMessageDetailsClientDisplayName.value to "You")) })
        }
        // The item's only child carries ViewIds.chatFooterText, the view the holder exposes as
        // footerText.
        val item = FrameLayout(context).apply { addView(TextView(context).apply { id = ViewIds.chatFooterText }) }
        val holder = FooterViewHolder(item, FooterStateProvider())
        // GregorianCalendar months are zero-based, so month 1 is February and the date prints as
        // 01.02.2024.
        val time = GregorianCalendar(2024, 1, 1, 10, 30).time

        holder.setupFooter(ChatMessage("Jan", "Hi", time, false, ChatMessageSource.Client, true, 1, false, "m1", null), texts, true)
        // The author "Jan" is replaced by the configured name, followed by the date and a further
        // field.
        assertTrue(holder.footerText.text.toString(), holder.footerText.text.startsWith("You | 01.02.2024 | "))
        assertEquals(View.INVISIBLE, holder.footerText.visibility)
        // A click on the item view shows the hidden footer.
        item.performClick()
        assertEquals(View.VISIBLE, holder.footerText.visibility)

        // The holder is reused, as for a recycled row.
        holder.setupFooter(ChatMessage("Server", "Consultant joined", time, false, ChatMessageSource.SystemInformation), texts, true)
        assertEquals("", holder.footerText.text.toString())
    }
}
