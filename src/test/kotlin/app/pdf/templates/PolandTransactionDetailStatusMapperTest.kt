/*
 * Checks that the status mapper turns each Poland transaction status into an upper-cased localized
 * label paired with a tag type, using a fake string source backed by a fixed map.
 */
package app.pdf.templates

import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.flame.testing.fake
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import localization.R
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandTransactionDetailStatusMapperTest {

    private val texts = mapOf(
        R.string.movements_details_denied to "Denied",
        R.string.movements_details_done to "Done",
        R.string.movements_details_pending to "Pending",
    )
    /**
     * Whatever method is called, the fake answers with the text mapped to its first argument,
     * which is null for an unlisted resource id.
     */
    private val mapper = PolandTransactionDetailStatusMapper(
        fake<LocalizedStrings> { _, args ->
            texts[args[0]]
        }
    )

    @Test
    fun `each status gets its upper-cased label and tag`() {
        // REJECTED takes the denied text, upper-cased from "Denied" to "DENIED", and is shown as
        // an alert tag.
        assertEquals("DENIED" to TagType2.Alert, mapper.buildLabel(PolandTransactionStatusModel.REJECTED))
        assertEquals("DONE" to TagType2.Success, mapper.buildLabel(PolandTransactionStatusModel.SETTLED))
        assertEquals("PENDING" to TagType2.Info, mapper.buildLabel(PolandTransactionStatusModel.PENDING))
    }
}
