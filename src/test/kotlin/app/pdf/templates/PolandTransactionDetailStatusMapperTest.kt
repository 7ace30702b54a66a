package app.pdf.templates

import app.resources5.LocalizedStrings
import com.calnono.flame.components.view.v2.text.tag.TagType2
import com.calnono.one.pl.accounts.domain.model.transaction.PolandTransactionStatusModel
import java.lang.reflect.Proxy
import localization.R
import org.junit.Assert.assertEquals
import org.junit.Test

class PolandTransactionDetailStatusMapperTest {

    private val texts = mapOf(
        R.string.movements_details_denied to "Denied",
        R.string.movements_details_done to "Done",
        R.string.movements_details_pending to "Pending",
    )
    private val mapper = PolandTransactionDetailStatusMapper(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LocalizedStrings::class.java)) { _, _, args ->
            texts[args[0]]
        } as LocalizedStrings
    )

    @Test
    fun `each status gets its upper-cased label and tag`() {
        assertEquals("DENIED" to TagType2.Alert, mapper.buildLabel(PolandTransactionStatusModel.REJECTED))
        assertEquals("DONE" to TagType2.Success, mapper.buildLabel(PolandTransactionStatusModel.SETTLED))
        assertEquals("PENDING" to TagType2.Info, mapper.buildLabel(PolandTransactionStatusModel.PENDING))
    }
}
