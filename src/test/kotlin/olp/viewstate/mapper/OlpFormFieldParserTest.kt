/*
 * Tests parseFormFields, which deserializes raw form data and turns each field into a label and a
 * value. It uses a text resource only when the label is missing.
 */
package olp.viewstate.mapper

import app.olp.model.OLPClientDataModel
import com.calnono.flame.testing.fake
import com.zennotor.vcc.android.rest.MivoZaClientDataMapped
import com.zennotor.vcc.android.rest.OlpFormObject
import com.zennotor.vcc.shared.configuration.ApplicationTextResourcesKey
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

class OlpFormFieldParserTest {

    private fun field(label: String?, key: String?, value: String) =
        OlpFormObject().apply { fieldLabel = label; fieldTextKey = key; fieldValue = value }

    @Test
    fun labelIsShownAndTheTextKeyOnlyStandsInForAMissingLabel() {
        val data = MivoZaClientDataMapped().apply {
            // There are three cases: a label with a key, a null label with a key, and an empty
            // label with no key.
            data = arrayOf(field("Name", "AddComment", "Jan"), field(null, "AddComment", "note"), field("", null, "x"))
        }
        // The text provider must be asked for getText and echoes the key it receives. The
        // serializer must receive the raw string and returns the prepared data.
        val fields = parseFormFields(
            "raw",
            fake<ITextResourcesProvider> { name, args -> check(name == "getText"); "text of ${args[0]}" },
            fake<DataContractSerializer> { _, args -> check(args[0] == "raw"); data }
        )

        // The key is ignored when a label exists, and a null label is replaced by the key's text.
        // An empty label with no key stays empty.
        assertEquals(
            listOf(
                OLPClientDataModel("Name", "Jan"),
                OLPClientDataModel("text of ${ApplicationTextResourcesKey.AddComment}", "note"),
                OLPClientDataModel("", "x")
            ),
            fields
        )
    }
}
