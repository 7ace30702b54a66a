/*
 * Checks quick-reply parsing in RichContentParserImpl over a Gson-backed serializer. Twelve
 * buttons come back as the first ten, and text that is not JSON gives null instead of throwing.
 */
package app.richcontent

import com.google.gson.Gson
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class RichContentParserImplTest {

    private val parser = RichContentParserImpl(object : DataContractSerializer {
        override fun <T> serialize(obj: T): String = Gson().toJson(obj)
        override fun <T> deserialize(json: String, clazz: Class<T>): T = Gson().fromJson(json, clazz)
    })

    @Test
    fun quickRepliesCappedAtTenAndBadPayloadGivesNull() {
        // Builds {"Buttons":[{"Title":"1"}, … ,{"Title":"12"}]}, with titles 1 to 12 in order.
        val json = (1..12).joinToString(",", "{\"Buttons\":[", "]}") { "{\"Title\":\"$it\"}" }
        assertEquals((1..10).map { "$it" }, parser.parseQuickReply(json)!!.buttons.map { it.title })
        assertNull(parser.parseQuickReply("not json"))
    }
}
