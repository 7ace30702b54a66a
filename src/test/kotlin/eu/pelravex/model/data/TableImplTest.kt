package eu.pelravex.model.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.TableEntry

/** A table from the server merges into the stored one: entries with an id update the stored entry of that id and new ids are added; entries without ids are appended. */
@RunWith(RobolectricTestRunner::class)
class TableImplTest {

    private data class Row(val id: String?, val value: String) : TableEntry<Row> {
        override fun getObjID() = id
        override fun update(incoming: Row) = Row(id, value + "+" + incoming.value)
    }

    @Test
    fun entriesAreMergedByIdAndRowsWithoutIdAppended() {
        val stored = TableImpl(listOf(Row("a", "1"), Row("b", "2")))
        stored.merge(TableImpl(listOf(Row("b", "5"), Row("c", "3"))))
        assertEquals(listOf(Row("a", "1"), Row("b", "2+5"), Row("c", "3")), stored.toList())
        assertEquals(Row("b", "2+5"), stored.findById("b"))
        val plain = TableImpl(listOf(Row(null, "x")))
        plain.merge(TableImpl(listOf(Row(null, "y"))))
        assertEquals(listOf(Row(null, "x"), Row(null, "y")), plain.toList())
    }
}
