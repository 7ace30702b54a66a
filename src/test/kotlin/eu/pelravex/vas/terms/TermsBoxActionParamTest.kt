/*
 * The single-group constructor of TermsBoxActionParam must give the same param as the TermsList
 * constructor with a one-group list: equal and with equal hash codes.
 */
package eu.pelravex.vas.terms

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TermsBoxActionParamTest {

    @Test
    fun aSingleGroupBoxEqualsTheBoxOfItsOneGroupList() {
        val group = TermsGroup()
        val single = TermsBoxActionParam(group)
        val listed = TermsBoxActionParam(TermsList(listOf(group)))

        // The single group is wrapped into a one-element list.
        assertEquals(listOf(group), single.termsList.data)
        assertEquals(listed, single)
        assertEquals(listed.hashCode(), single.hashCode())
        // Adding a second group breaks the equality.
        assertNotEquals(TermsBoxActionParam(TermsList(listOf(group, TermsGroup()))), single)
    }
}
