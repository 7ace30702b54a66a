package com.dorrebex.datatypes

import eu.pelravex.android.finance.communication.protocolPersister
import eu.pelravex.mobilebanking.britero.ui.generalorders.ObjectsExecuteActionPost
import eu.pelravex.mobilebanking.logic.ObjectType
import eu.pelravex.mobilebanking.logic.common.eObjectActionsType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.StringWriter

/**
 * The legacy protocol's list value, written and read by the protocol's Persister: a post's list goes out as
 * `<list>` with one `<item>` per value; on reading, items come back as strings, `<dicItem>` as a Dictionary and
 * `<listItem>` as a nested list, in document order, and a list written with nested values reads back the same.
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationListTest {

    private val persister = protocolPersister()

    private fun write(value: Any) = StringWriter().also { persister.write(value, it) }.toString()

    @Test
    fun aSignActionPostCarriesItsObjectIdsAsListItems() {
        val post = ObjectsExecuteActionPost(listOf("ORD-1", "ORD-2"), eObjectActionsType.Sign, ObjectType.values()[0])

        val xml = write(post)

        assertTrue(xml, xml.contains("<p2><list><item>ORD-1</item><item>ORD-2</item></list></p2>"))
        assertTrue(xml, xml.indexOf("<p0>") < xml.indexOf("<p1>") && xml.indexOf("<p1>") < xml.indexOf("<p2>"))
    }

    @Test
    fun itemsDictionariesAndNestedListsReadBackInOrder() {
        val read = persister.read(
            CommunicationList::class.java,
            "<l><list>" +
                "<item>first</item>" +
                "<dicItem><dic><o><key>currency</key><val>PLN</val></o></dic></dicItem>" +
                "<listItem><list><item>a</item><item>b</item></list></listItem>" +
                "<item>last</item>" +
                "</list></l>"
        )

        assertEquals(4, read.size)
        assertEquals("first", read[0])
        assertEquals("PLN", (read[1] as Dictionary).get("currency"))
        assertEquals(listOf("a", "b"), read[2] as CommunicationList<*>)
        assertEquals("last", read[3])

        val nested = CommunicationList<Any>().apply {
            add("x")
            add(Dictionary().apply { put("limit", "500") })
            add(CommunicationList(listOf("y")))
        }
        val again = persister.read(CommunicationList::class.java, write(nested))
        assertEquals("x", again[0])
        assertEquals("500", (again[1] as Dictionary).get("limit"))
        assertEquals(listOf("y"), again[2] as CommunicationList<*>)
    }
}
