/*
 * Adapter delegate that turns TransactionsItem entries into rows using the scaled movement layout
 * and MovementItemScaledViewHolder. It claims the same item type as MovementItemDelegate; the two
 * differ only in the inflated binding and the holder class. The helpers and the row, category-edit
 * and date-edit callbacks are stored at construction and given to each new holder. Binding casts
 * both holder and item, relying on isForViewType having matched the position.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.CardImageProvider
import app.feature.common.MaskingFormatter
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementItemScaledBinding
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.ui.TransactionsListItem
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem

class MovementItemScaledDelegate(
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager,
    private val coreConfig: CurrencyFormatOptions,
    private val decorator: MaskingFormatter,
    private val productLogoProvider: CardImageProvider,
    private val action: (TransactionItem) -> Unit,
    private val onEditCategory: (torladex.ui.TransactionsListItem.TransactionItem) -> Unit,
    private val onEditDate: (torladex.ui.TransactionsListItem.TransactionItem) -> Unit,
) :
    AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TorlaDexCategoryDetailMovementItemScaledBinding.inflate(
            LayoutInflater.from(
                parent.context,
            ),
            parent,
            false,
        )
        // The argument order follows the holder's constructor, where decorator comes before
        // coreConfig, the reverse of this class's own parameters.
        return MovementItemScaledViewHolder(
            binding,
            stringLoader,
            imageManager,
            decorator,
            coreConfig,
            productLogoProvider,
            action,
            onEditCategory,
            onEditDate,
        )
    }

    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionItem
    }

    /**
     * payloads is ignored, so every bind, including a partial change notification, redraws the
     * full row.
     */
    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as MovementItemScaledViewHolder).bind(items[position] as TransactionItem)
    }
}
