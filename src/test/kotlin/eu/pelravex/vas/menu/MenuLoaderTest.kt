/*
 * Checks that MenuLoader.createRequest passes its own request object, by identity, to the
 * MenuApi's fetchMenu call.
 */
package eu.pelravex.vas.menu

import com.calnono.flame.testing.fake
import org.junit.Assert.assertSame
import org.junit.Test

class MenuLoaderTest {

    @Test
    fun theCallPostsTheLoadersOwnQuery() {
        val loader = MenuLoader("MAIN")
        var posted: Any? = null
        // The fake keeps fetchMenu's first argument and returns null for every call.
        val api = fake<MenuApi> { n, args ->
            if (n == "fetchMenu") posted = args[0]
            null
        }
        loader.createRequest(api)
        assertSame(loader.request, posted)
    }
}
