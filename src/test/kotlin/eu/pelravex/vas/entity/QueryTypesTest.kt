/*
 * Checks the lookups and flags of the ScreenType2 and ActionType enums and of CompositeState,
 * which joins a list of states. A lookup matches only the exact query name, so the constant's own
 * name, a lower-case name or null finds nothing. The flag tests fix which of isEnabled, check,
 * hasPending and isSet each constant turns on.
 */
package eu.pelravex.vas.entity

import eu.pelravex.vas.auth.AccessLevels
import eu.pelravex.vas.auth.Level
import eu.pelravex.vas.query.CompositeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class QueryTypesTest {

    @Test
    fun screenTypeIsFoundByItsQueryNameOnly() {
        assertSame(ScreenType2.ARTICLES_LIST_CONTENT, ScreenType2.findByQueryName("ArticlesListContent"))
        assertNull(ScreenType2.findByQueryName("ARTICLES_LIST_CONTENT"))
        assertNull(ScreenType2.findByQueryName(null))
    }

    @Test
    fun screenTypeLevelsDefaultToAnonymousAndUp() {
        assertEquals(AccessLevels.anonymousAndUp, ScreenType2.TERMS.levels)
        // A screen with its own levels keeps exactly that list in place of the default.
        assertEquals(listOf(Level.AUTHENTICATED), ScreenType2.AddressBook.levels)
    }

    @Test
    fun constantBodiesSwitchOnSingleFlags() {
        val tree = ScreenType2.CATEGORIES_TREE
        assertTrue(tree.isEnabled && tree.check() && tree.hasPending())
        assertFalse(tree.isSet)
        val terms = ScreenType2.TERMS
        assertFalse(terms.isEnabled || terms.check() || terms.hasPending() || terms.isSet)
    }

    @Test
    fun actionTypeIsFoundByQueryNameWithItsLevels() {
        val hello = ActionType.fromQueryName("Hello")
        assertSame(ActionType.HELLO, hello)
        assertEquals(Level.values().toList(), hello.levels)
        assertNull(ActionType.fromQueryName("hello"))
        assertFalse(ActionType.CLEAR_CART.check())
        assertTrue(ActionType.CLEAR_CART.isSet)
    }

    @Test
    fun compositeStateReportsAFlagWhenAnyStateHasIt() {
        val state = CompositeState(listOf(ScreenType2.TERMS, ScreenType2.EMB_APP_SELECTION_FORM))
        assertTrue(state.hasPending())
        assertFalse(state.isEnabled)
        assertFalse(state.check())
        val empty = CompositeState(emptyList<ScreenType2>())
        // An empty list reports no flag at all.
        assertFalse(empty.hasPending() || empty.isEnabled || empty.check() || empty.isSet)
    }
}
