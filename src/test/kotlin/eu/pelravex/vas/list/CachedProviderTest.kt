/*
 * Creates a CachedProvider whose factory records each key it is asked for. It checks that
 * providePresenter reuses one object per screen and returns null for a null screen.
 */
package eu.pelravex.vas.list

import eu.pelravex.vas.categories.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import search.SearchRequest

class CachedProviderTest {

    /**
     * A minimal SearchRequest used only as a distinct key; instances are told apart by identity.
     */
    private class Screen : SearchRequest {
        override fun onCategoryChanged(category: Category?) {}
        override fun isSatisfied() = true
    }

    /**
     * Every accessor returns null, because only the instance's identity matters.
     */
    private class Deps : ListDependencies {
        override fun getState() = null
        override fun getDataProvider() = null
        override fun getListener() = null
    }

    @Test
    fun `one dependencies object per screen, created on first request`() {
        val created = mutableListOf<SearchRequest>()
        // The factory logs the screen it is called for and returns a new Deps.
        val provider = CachedProvider<Deps> { key -> created += key; Deps() }
        val first = Screen()
        val second = Screen()

        val deps = provider.providePresenter(first)
        assertSame(deps, provider.providePresenter(first))
        assertNotSame(deps, provider.providePresenter(second))
        // A null screen yields null, and the factory is not called for it.
        assertNull(provider.providePresenter(null))
        // The factory ran once per distinct screen, in request order, despite the repeated request
        // for first.
        assertEquals(listOf(first, second), created)
    }
}
