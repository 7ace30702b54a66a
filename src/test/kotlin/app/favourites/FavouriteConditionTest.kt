/*
 * A FavouriteCondition accepts another condition only when its set fields match, including its
 * exclude and include flags.
 */
package app.favourites

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FavouriteConditionTest {

    /**
     * Sets the primary, include and exclude fields and leaves the other two null.
     */
    private fun event(primary: Boolean?, included: Boolean?, excluded: Boolean?) =
        FavouriteCondition(primary, null, null, included, excluded)

    @Test
    fun baseFlagsThenExcludeAndIncludeFlagsMustMatch() {
        val notExcludedPrimary = FavouriteCondition(true, null, null, null, false)
        assertTrue(notExcludedPrimary.accepts(event(true, true, null)))
        // The condition requires the exclude flag to be false, and here it is true.
        assertFalse(notExcludedPrimary.accepts(event(true, null, true)))
        // The primary flags differ.
        assertFalse(notExcludedPrimary.accepts(event(false, null, null)))
    }
}
