package eu.pelravex.vas.menu

import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.reflect.Proxy

class MenuLoaderTest {

    @Test
    fun theCallPostsTheLoadersOwnQuery() {
        val loader = MenuLoader("MAIN")
        var posted: Any? = null
        val api = Proxy.newProxyInstance(MenuApi::class.java.classLoader, arrayOf(MenuApi::class.java)) { _, m, args ->
            if (m.name == "fetchMenu") posted = args[0]
            null
        } as MenuApi
        loader.createRequest(api)
        assertSame(loader.request, posted)
    }
}
