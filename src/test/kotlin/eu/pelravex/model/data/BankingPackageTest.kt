package eu.pelravex.model.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.simpleframework.xml.core.Persister

/** A data package from the server replaces the stored one when it sets its data; a legacy force-refresh keeps the stored data and only asks for a refresh; another platform's package is ignored. */
class BankingPackageTest {

    private fun pkg(body: String) = Persister().read(BankingPackage::class.java, "<P>$body</P>", false)

    @Test
    fun aSetPackageReplacesTheStoredOneAndALegacyRefreshKeepsIt() {
        val stored = pkg("<Data>Set</Data><Refresh>OnUserDemand</Refresh>")
        val incoming = pkg("<Data>Set</Data><Refresh>OnUserDemand</Refresh>")
        assertSame(incoming, stored.update(incoming))
        assertSame(stored, stored.update(pkg("<U>FORCE_REFRESH</U>")))
        assertEquals(RefreshMode.AsSoonAsPossible, stored.refreshMode)
    }

    @Test
    fun anotherPlatformsPackageIsIgnored() {
        val stored = pkg("<Data>Set</Data><Refresh>OnUserDemand</Refresh>")
        assertSame(stored, stored.update(pkg("<platform>IOS</platform><Data>Set</Data><Refresh>OnUserDemand</Refresh>")))
    }
}
