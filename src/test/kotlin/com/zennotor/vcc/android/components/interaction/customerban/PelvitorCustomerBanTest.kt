/*
 * Drives PelvitorCustomerBan with a map-backed preferences fake and a server check fake that
 * records the ban id it is asked about and always replies ClientBanned. It also uses a
 * confirmation fake that records the confirmed identifier, plus a stream of ban events. The Unset
 * and Absent answers of checkCustomerAllowed are compared by identity.
 */
package com.zennotor.vcc.android.components.interaction.customerban

import app.sentinel.Absent
import app.sentinel.CustomerBanEvent
import app.sentinel.Unset
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.CanCreateInteractionRequest
import com.zennotor.vcc.android.rest.CanCreateInteractionResponse
import com.zennotor.vcc.android.rest.ClientBanResultDTO
import com.zennotor.vcc.android.rest.CreateSessionResult
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A ban the server sends is stored and confirmed; the next check asks the server with that id and reports the customer banned. */
class PelvitorCustomerBanTest {

    /**
     * Backs the preferences fake. saveString writes here; getString returns the stored value, or
     * the default passed as its second argument.
     */
    private val prefs = mutableMapOf<String, String>()

    /**
     * The constructor arguments are positional: preferences, server check, ban confirmation and
     * the ban event stream.
     */
    private fun ban(events: Observable<CustomerBanEvent>, asked: MutableList<String>, confirmed: MutableList<String>) = PelvitorCustomerBan(
        fake { name, args ->
            when (name) { "saveString" -> prefs[args[0] as String] = args[1] as String; "getString" -> prefs[args[0]] ?: args[1]; else -> null }
        },
        fake { _, args ->
            asked += (args[0] as CanCreateInteractionRequest).banIdentifier
            @Suppress("UNCHECKED_CAST")
            (args[1] as Action1<CanCreateInteractionResponse>).call(CanCreateInteractionResponse().apply { result = CreateSessionResult.ClientBanned })
        },
        fake { _, args -> confirmed += (args[0] as ClientBanResultDTO).identifier; null },
        events)

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun storedBanIsCheckedWithTheServer() {
        // Io work runs in place, so the ban from the event is stored and confirmed by the time
        // checkCustomerAllowed reads it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val asked = mutableListOf<String>()
        val confirmed = mutableListOf<String>()
        val checker = ban(Observable.just(CustomerBanEvent("B7")), asked, confirmed)

        // The stored id B7 is sent to the server, which answers ClientBanned. The check then
        // resolves to Unset, and B7 is also the identifier that was confirmed.
        assertSame(Unset, checker.checkCustomerAllowed().blockingGet())
        assertEquals(listOf("B7"), asked)
        assertEquals(listOf("B7"), confirmed)
    }

    @Test
    fun noStoredBanAllowsWithoutAsking() {
        val asked = mutableListOf<String>()
        // With no event nothing is stored, so the check resolves to Absent and the server fake is
        // never called.
        assertSame(Absent, ban(Observable.never(), asked, mutableListOf()).checkCustomerAllowed().blockingGet())
        assertEquals(emptyList<String>(), asked)
    }
}
