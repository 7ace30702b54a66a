package eu.pelravex.vas.dynamicform

import app.json.JsonSupport
import eu.pelravex.vas.fields.FieldType
import org.junit.Assert.assertEquals
import org.junit.Test

/** A dynamic form's choice field as the server sends it: a choice limited to one becomes a single choice, and the listed values pre-check their options. */
class FormItemTest {

    @Test
    fun aChoiceOfOneIsSingleAndListedValuesArePreChecked() {
        val item = JsonSupport.getGson().fromJson("""{"tag":"size","itemType":"CHOICE","maxValue":{"int":"1"},"value":[{"str":"M"}],
            "options":[{"code":"S","name":"Small"},{"code":"M","name":"Medium"}]}""", FormChoiceItem::class.java)
        assertEquals(FieldType.SINGLE_CHOICE, item.itemType)
        assertEquals(listOf(false, true), item.options.map { it.isPriceExcluded })

        val many = JsonSupport.getGson().fromJson("""{"itemType":"CHOICE","maxValue":{"int":"3"}}""", FormChoiceItem::class.java)
        assertEquals(FieldType.CHOICE, many.itemType)
        assertEquals(0, many.data.size)
    }
}
