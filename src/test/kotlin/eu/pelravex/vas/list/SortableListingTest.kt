package eu.pelravex.vas.list

import com.google.gson.Gson
import eu.pelravex.vas.article2.ArticleOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A listing's sort modes as the server sends them: the one flagged "default" is the starting sort, and without one the listing counts as not loaded. */
class SortableListingTest {

    private fun listing(json: String) = Gson().fromJson(json, ArticleOptions::class.java)

    @Test
    fun theDefaultFlaggedModeStartsAndWithoutOneTheListingIsNotLoaded() {
        val options = listing("""{"sortModes":[{"id":1,"name":"Price"},{"id":2,"name":"Newest","default":true}]}""")
        assertTrue(options.isLoaded)
        assertEquals(2L, options.firstItem.id)
        assertEquals("Price", options.getItemById(1).name)

        assertFalse(listing("""{"sortModes":[{"id":1,"name":"Price"}]}""").isLoaded)
    }
}
