/*
 * Reads a canned reply with a Simple XML Persister whose PackageFactory is either
 * BriteroPackageFactory or BasePackageFactory. This shows that only the former knows the BX
 * package. A small Guice injector binds the factory and gets the Persister from PersisterProvider,
 * so the factory under test is the one the provider receives.
 */
package pl.britero.britero24.system

import com.dorrebex.modules.tutorial.model.TutorialPackage
import com.google.inject.AbstractModule
import com.google.inject.Guice
import eu.pelravex.android.finance.app.config.PersisterProvider
import eu.pelravex.android.finance.communication.parser.QueryResponseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.simpleframework.xml.core.Persister
import pl.britero.britero24.blik.repository.BlikActionPackage
import unnamed.BasePackageFactory
import unnamed.PackageFactory

/** The legacy app's package factory (ModelModule binds it) reads its own packages, such as BLIK's "BX", besides the base ones. */
@RunWith(RobolectricTestRunner::class)
class BriteroPackageFactoryTest {

    /**
     * A new injector is made on each call, holding only these two bindings.
     */
    private fun persister(factory: PackageFactory): Persister =
        Guice.createInjector(object : AbstractModule() {
            override fun configure() {
                bind(PackageFactory::class.java).toInstance(factory)
                bind(Persister::class.java).toProvider(PersisterProvider::class.java)
            }
        }).getInstance(Persister::class.java)

    /**
     * One empty BX package followed by a TU package with one row; the h header comes before both.
     */
    private val xml = "<rt><h><s>Ok</s></h><BX></BX><TU><TUI><R><A>7</A></R></TUI></TU></rt>"

    @Test
    fun blikActionPackageIsReadWithTheBasePackages() {
        val response = persister(BriteroPackageFactory()).read(QueryResponseImpl::class.java, xml)

        // Two packages: the header is not in the list, both BX and TU must be recognised, and the
        // order follows the XML.
        assertEquals(2, response.packages.size)
        assertTrue(response.packages[0] is BlikActionPackage)
        assertTrue(response.packages[1] is TutorialPackage)
    }

    @Test
    fun baseFactoryAloneSkipsTheBlikPackage() {
        // contains is checked by package id; MM shows the Britero factory still answers for an id
        // other than BX.
        assertFalse(BasePackageFactory().contains("BX"))
        assertTrue(BriteroPackageFactory().contains("BX"))
        assertTrue(BriteroPackageFactory().contains("MM"))
    }
}
