package accounts.home.withholding

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.billing.withholding.EmptyWithholdingItem
import app.billing.withholding.LoadingWithholdingItem
import app.billing.withholding.WithholdingItem
import app.resources5.LocalizedStrings
import com.calnono.flame.testing.fake
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.calnono.one.accounts.ui.databinding.ViewAccountsHomeWithholdingLoadingBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The withholding list's loading row: the delegate claims only loading items, and binding shows
 * the item's title and message resources through the string loader.
 */
@RunWith(RobolectricTestRunner::class)
class WithholdingLoadingDelegateTest {
    // Resolves each id to a readable text so the test can see which resource went where.
    private val strings = fake<LocalizedStrings> { name, args ->
        if (name == "getString") "text-${args[0]}" else throw UnsupportedOperationException(name)
    }

    // Two of the list's row delegates side by side: the empty row and the loading row.
    private val manager = AdapterDelegatesManager<List<WithholdingItem>>()
        .addDelegate(EMPTY, EmptyStateDelegate(strings))
        .addDelegate(LOADING, WithholdingLoadingDelegate(strings))

    @Test
    fun claimsOnlyLoadingRowsAndBindsTitleAndMessage() {
        val items: List<WithholdingItem> = listOf(EmptyWithholdingItem(bodyResource = 1), LoadingWithholdingItem(titleResource = 10, messageResource = 20))
        assertEquals(EMPTY, manager.getItemViewType(items, 0))
        assertEquals(LOADING, manager.getItemViewType(items, 1))

        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Context>())
        val adapter = ListDelegationAdapter(manager).apply { setItems(items) }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(1))
        adapter.bindViewHolder(holder, 1)

        val binding = ViewAccountsHomeWithholdingLoadingBinding.bind(holder.itemView)
        assertEquals("text-10", binding.titleText.text.toString())
        assertEquals("text-20", binding.messageText.text.toString())
    }

    private companion object {
        const val EMPTY = 1
        const val LOADING = 2
    }
}
