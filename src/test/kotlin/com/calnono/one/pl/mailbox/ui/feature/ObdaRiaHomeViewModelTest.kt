/*
 * Checks how the mailbox home view model builds its option list from a config flag, an offer
 * lookup and per-category notification counts. The `options` helper wires the real use cases over
 * name-dispatching fakes, asks the view model to load, drains the main looper and returns the
 * finished option list. The two tests differ only in the inbox flag: enabled, the online-mail
 * option shows a toast; disabled, it opens the correspondence offer.
 */
package com.calnono.one.pl.mailbox.ui.feature

import android.os.Looper
import app.availability2.AvailabilityScreenProviders
import app.config.NodeLookup
import app.core.result.Result2
import app.customer.context.CustomerContextProvider
import app.customerform.Validatable
import com.calnono.flame.testing.NoErrorExpected
import com.calnono.flame.testing.fake
import com.calnono.one.domain.common.gartaza.Location
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.usecase.dispatchers.UnconfinedDispatchers
import com.calnono.one.pl.login.domain.usecase.GetIsUserUnder13UseCase
import com.calnono.one.pl.mailbox.domain.usecase.CategoryViewedUseCase
import com.calnono.one.pl.mailbox.domain.usecase.GetMailboxHomeOptionsUseCase
import notifications2.NotificationCategoryCount
import notifications2.NotificationsCounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import telvera.GartaZaRepository

@RunWith(RobolectricTestRunner::class)
class ObdaRiaHomeViewModelTest {

    /**
     * The same dispatchers object is passed to every use case built below.
     */
    private val dispatchers = UnconfinedDispatchers

    private fun options(inboxEnabled: Boolean): List<Any?> {
        // The total is 8, split 3 under NOTIFICATIONS and 5 under ONLINE_CORRESPONDENCE. The tests
        // expect each option to show its own category's number (3 and 5), never the total of 8.
        val counts = NotificationsCounts(8, listOf(NotificationCategoryCount(3, "NOTIFICATIONS"), NotificationCategoryCount(5, "ONLINE_CORRESPONDENCE")))
        // This returns true only for a `hasNode("enableOnlineMessagesInbox")` call while
        // `inboxEnabled` is set. Every other call, or any call with the flag off, answers false.
        val config = fake<NodeLookup> { name, args -> name == "hasNode" && args[0] == "enableOnlineMessagesInbox" && inboxEnabled }
        // Only the inbox correspondence location yields an offer. Its id "inbox-offer" is what the
        // disabled-inbox test expects as the navigation input.
        val offers = fake<GartaZaRepository> { _, args -> if (args[0] == Location.INBOX.BUZON_CORRESPONDENCIA) Offer("inbox-offer") else null }
        // `getSecondaryProvider` supplies the counts. Every other call on this fake succeeds with
        // Unit.
        val inbox = fake<AvailabilityScreenProviders> { name, _ -> if (name == "getSecondaryProvider") Result2.Success(counts) else Result2.Success(Unit) }
        // The customer-context lookup always fails, yet the tests still receive a full option
        // list.
        val customers = fake<CustomerContextProvider> { _, _ -> Result2.Failure(Unit) }
        val viewModel = ObdaRiaHomeViewModel(
            NoErrorExpected,
            GetMailboxHomeOptionsUseCase(dispatchers, config, offers, inbox, customers),
            CategoryViewedUseCase(inbox, dispatchers),
            GetIsUserUnder13UseCase(object : Validatable { override val isValid = false }, dispatchers),
        )
        viewModel.getMailboxHomeOptions()
        // Work the view model posts to the main looper runs only when the looper is idled, so
        // `state` is read after this.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value.options
    }

    @Test
    fun `an enabled online inbox opens by the toast link and each option counts its own category`() {
        // The list may hold nulls, so each item is cast to a nullable `MailboxItem`. Destructuring
        // takes the first three, and the third is expected to be null.
        val (notifications, onlineMail, incidents) = options(inboxEnabled = true).map { it as app.mailbox.MailboxItem? }
        assertEquals(3, notifications!!.notificationsCounter)
        // With the inbox enabled, the online-mail option shows a toast and carries no input data.
        assertEquals(CoreNavigation.SHOW_SHORTLY_TOAST, onlineMail!!.action.navigation)
        assertNull(onlineMail.action.navigationInputData)
        assertEquals(5, onlineMail.notificationsCounter)
        assertNull(incidents)
    }

    @Test
    fun `a disabled online inbox opens the correspondence offer`() {
        val onlineMail = options(inboxEnabled = false)[1] as app.mailbox.MailboxItem
        assertEquals(CoreNavigation.OPEN_OFFER, onlineMail.action.navigation)
        assertEquals("inbox-offer", (onlineMail.action.navigationInputData as OfferInput).offerId)
    }
}
