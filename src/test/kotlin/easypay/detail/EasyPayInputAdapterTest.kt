/*
 * Builds and binds the transaction detail header row of EasyPayInputAdapter with fakes whose calls
 * all return null, then reads the row's texts through its view binding.
 */
package easypay.detail

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputTransactionDetailHeaderItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EasyPayInputAdapterTest {

    @Test
    fun theHeaderRowShowsItsCapitalisedTextsAndTheSignedAmount() {
        val adapter = EasyPayInputAdapter(fake<TimeManager> { _, _ -> null }, fake<LocalizedStrings> { _, _ -> null })
        // Texts come in upper case, the second with a double space, so the row must capitalise
        // each word and collapse the spacing.
        val item = EasyPayInputItem.TransactionDetailHeaderItem("CARD PAYMENT", "SHOP  ONE", AmountModel(BigDecimal("-12.50"), CurrencyModel.ZLOTY))
        adapter.items = listOf(item)
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Context>())

        // createViewHolder and bindViewHolder are RecyclerView's public entries that call the
        // adapter's onCreateViewHolder and onBindViewHolder.
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as HeaderItemViewHolder
        adapter.bindViewHolder(holder, 0)

        val binding = ViewEasyPayInputTransactionDetailHeaderItemNewBinding.bind(holder.itemView)
        // Reversed view order: the item's first text shows in thirdText and the amount in
        // firstText.
        val texts = listOf(binding.thirdText, binding.secondText, binding.firstText).map { it.text.toString() }
        assertEquals("Card Payment", texts[0])
        assertEquals("Shop One", texts[1])
        // Only the minus sign and the digits 12 are checked, not the full formatted amount.
        assertTrue(texts[2], texts[2].startsWith("-") && texts[2].contains("12"))
    }
}
