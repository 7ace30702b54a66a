/*
 * Adapter delegate that turns the TransactionsItem entries of the movements list into
 * CategoryDetailMovementViewHolder rows. The constructor collects string, image, currency and
 * masking helpers plus three callbacks, and onCreateViewHolder passes them unchanged to every
 * holder it builds. onBindViewHolder then hands over only the item at the position. Both holder
 * and item are cast without checks, so they rely on isForViewType having matched that position
 * first.
 */
package torladex.movements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.CardImageProvider
import app.feature.common.MaskingFormatter
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.torladex.ui.databinding.TorlaDexCategoryDetailMovementItemBinding
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.ui.TransactionsListItem
import torladex.ui.TransactionsListItem.TransactionsItem as TransactionItem

class MovementItemDelegate(
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager,
    private val coreConfig: CurrencyFormatOptions,
    private val decorator: MaskingFormatter,
    private val productLogoProvider: CardImageProvider,
    private val action: (TransactionItem) -> Unit,
    private val onEditCategory: (TransactionItem) -> Unit,
    private val onEditDate: (TransactionItem) -> Unit,
) : AdapterDelegate<List<TransactionsListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params resolve.
        val binding = TorlaDexCategoryDetailMovementItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CategoryDetailMovementViewHolder(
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

    /**
     * The list element's type alone decides the match, so any TransactionsItem position is claimed
     * here.
     */
    override fun isForViewType(items: List<TransactionsListItem>, position: Int): Boolean {
        return items[position] is TransactionItem
    }

    /**
     * payloads is never read, so a partial update still rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<TransactionsListItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as CategoryDetailMovementViewHolder).bind(items[position] as TransactionItem)
    }
}
