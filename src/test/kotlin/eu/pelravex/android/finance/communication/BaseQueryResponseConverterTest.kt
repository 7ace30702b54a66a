/*
 * Parses protocol XML with the Persister built by the shared wiring. It checks the header, the
 * packages, and the effects parsing has on shared singletons: the communication token and the
 * package registry. The root holds a header element followed by one element per package, keyed by
 * a code such as MN or TU, and packages keep document order in the response. A package with an
 * unregistered code is skipped, and a missing header makes parsing fail.
 */
package eu.pelravex.android.finance.communication

import com.dorrebex.modules.menu.logic.MenuItem
import com.dorrebex.modules.menu.logic.MenuPackage
import com.dorrebex.modules.tutorial.model.Tutorial
import com.dorrebex.modules.tutorial.model.TutorialPackage
import eu.pelravex.android.finance.communication.parser.QueryResponseImpl
import eu.pelravex.android.finance.communication.query.serializer.response.CommunicationToken
import eu.pelravex.android.finance.communication.query.serializer.response.Status
import eu.pelravex.android.finance.communication.query.serializer.response.SubStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.PackageRegistry

@RunWith(RobolectricTestRunner::class)
class BaseQueryResponseConverterTest {

    private fun parse(xml: String): QueryResponseImpl = protocolPersister().read(QueryResponseImpl::class.java, xml)

    @Test
    fun headerAndTwoRegisteredPackagesAreParsed() {
        val response = parse(
            "<rt><h><s>Ok</s><g>NextStep</g><t>tok-new</t><m>Welcome</m></h>" +
                "<MN><MMI><R><A>1</A><B>101</B><C2>Accounts</C2></R><R><A>2</A><C2>Cards</C2></R></MMI></MN>" +
                "<TU><TUI><R><A>7</A></R></TUI></TU></rt>"
        )

        assertEquals(Status.Ok, response.header.status)
        assertEquals(SubStatus.NextStep, response.header.subStatus)
        assertEquals("Welcome", response.header.message)
        // Parsing stores the header's token in the global token holder, not only in the response.
        assertEquals("tok-new", CommunicationToken.instance.token)
        val menu = response.packages[0] as MenuPackage
        val tutorial = response.packages[1] as TutorialPackage
        // Menu rows keep their document order.
        assertEquals(listOf("Accounts", "Cards"), menu.menuItemTable.map { (it as MenuItem).name })
        assertTrue(menu.menuItemTable.findById("1").isPermitted(0))
        assertEquals(false, menu.menuItemTable.findById("1").isPermitted(1))
        assertEquals("7", tutorial.tutorialTable.first().objID)
        // The parsed package is also stored in the registry under its code, and the registry
        // returns that same instance.
        assertSame(menu, PackageRegistry.getInstance().get("MN", null))
    }

    @Test
    fun packageArrivingAgainIsSetOrMergedByItsDataMode() {
        // Starting with a plain set keeps the result independent of whatever earlier tests left in
        // the registry.
        parse("<rt><h><s>Ok</s></h><TU><TUI><R><A>7</A></R></TUI></TU></rt>")
        // Data Merge appends the new rows to the registered package, giving 7 then 8.
        parse("<rt><h><s>Ok</s></h><TU><Data>Merge</Data><Refresh>OnUserDemand</Refresh><TUI><R><A>8</A></R></TUI></TU></rt>")
        val merged = PackageRegistry.getInstance().get("TU", null) as TutorialPackage
        assertEquals(listOf("7", "8"), merged.tutorialTable.map { (it as Tutorial).objID })

        // Without a data mode the package replaces the registered one, leaving only 9.
        parse("<rt><h><s>Ok</s></h><TU><TUI><R><A>9</A></R></TUI></TU></rt>")
        val replaced = PackageRegistry.getInstance().get("TU", null) as TutorialPackage
        assertEquals(listOf("9"), replaced.tutorialTable.map { (it as Tutorial).objID })
    }

    @Test
    fun errorHeaderIsReadAndUnknownPackageSkipped() {
        val response = parse("<rt><h><s>Error</s><m>Session expired</m></h><ZZ><X>1</X></ZZ></rt>")

        assertEquals(Status.Error, response.header.status)
        assertEquals("Session expired", response.header.message)
        // ZZ is not a registered package, so it is dropped and the list is empty.
        assertTrue(response.packages.isEmpty())
    }

    @Test
    fun responseWithoutHeaderIsRejected() {
        try {
            parse("<rt><MN><MMI/></MN></rt>")
            fail("a response without a header was accepted")
        } catch (e: IllegalStateException) {
            // The parser reports a missing header with an IllegalStateException carrying this
            // message.
            assertEquals("Bad Server response", e.message)
        }
    }
}
