/*
 * Shows a list of TransactionsListItem values in a RecyclerView by handing each item to one of
 * several adapter delegates. New lists are diffed with one shared item callback. The init block
 * picks a scaled or regular transaction-row delegate and passes the row click and edit callbacks
 * into it. It then registers the date, loading, page-loading and no-transactions delegates.
 */
package financial.health.transactions

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.feature.common.MaskingFormatter
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import currency.format.CurrencyFormatOptions
import torladex.movements.LoadingPageDelegate
import torladex.movements.MovementDateDelegate
import torladex.movements.MovementItemDelegate
import torladex.movements.MovementItemScaledDelegate
import torladex.movements.MovementLoadingDelegate
import torladex.movements.NoTransactionsDelegate
import torladex.ui.TransactionsListItem

/**
 * Constructor parameters are not stored as properties; only the init block reads them, to build
 * the delegates.
 */
class TorlaDexTransactionsAdapter(
    isFontScalingEnabled: Boolean,
    stringLoader: LocalizedStrings,
    imageManager: ImageManager,
    timeManager: TimeManager,
    coreConfig: CurrencyFormatOptions,
    torlaDexProductDecorator: MaskingFormatter,
    productLogoProvider: CardImageProvider,
    transactionItemAction: (TransactionsListItem.TransactionItem) -> Unit,
    onEditCategory: (TransactionsListItem.TransactionItem) -> Unit,
    onEditDate: (TransactionsListItem.TransactionItem) -> Unit
) : BaseListAdapter<TransactionsListItem>(DIFF_CALLBACK) {

    companion object {
        /**
         * One callback is shared by every instance; the async base adapter uses it to diff each
         * new list against the current one off the main thread.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<TransactionsListItem>() {
            private fun isSameTransactionItem(
                oldItem: TransactionsListItem.TransactionItem,
                newItem: TransactionsListItem.TransactionItem
            ) = oldItem.id == newItem.id

            override fun areItemsTheSame(
                oldItem: TransactionsListItem,
                newItem: TransactionsListItem
            ): Boolean {
                // Transaction rows match by id, so an edited transaction with the same id is
                // updated in place. Any other two items match when their classes share a simple
                // name. For example, two date rows for different days count as the same item and
                // are then told apart only by areContentsTheSame.
                return if (oldItem is TransactionsListItem.TransactionItem && newItem is TransactionsListItem.TransactionItem)
                    isSameTransactionItem(oldItem, newItem)
                else
                    oldItem::class.java.simpleName == newItem::class.java.simpleName
            }

            // Relies on the item types' equals; a false result for a matched pair dispatches a
            // change for that row instead of a remove and insert.
            override fun areContentsTheSame(
                oldItem: TransactionsListItem,
                newItem: TransactionsListItem
            ) = oldItem == newItem
        }
    }

    init {
        // The flag is read once, so a change in font scaling needs a new adapter. Only one of the
        // two transaction-row delegates is ever registered.
        if (isFontScalingEnabled) {
            delegatesManager.addDelegate(
                MovementItemScaledDelegate(
                    stringLoader = stringLoader,
                    imageManager = imageManager,
                    coreConfig = coreConfig,
                    productDecorator = torlaDexProductDecorator,
                    productLogoProvider = productLogoProvider,
                    onItemClick = transactionItemAction,
                    onEditCategory = onEditCategory,
                    onEditDate = onEditDate
                )
            )
        } else {
            delegatesManager.addDelegate(
                MovementItemDelegate(
                    stringLoader = stringLoader,
                    imageManager = imageManager,
                    coreConfig = coreConfig,
                    productDecorator = torlaDexProductDecorator,
                    productLogoProvider = productLogoProvider,
                    onItemClick = transactionItemAction,
                    onEditCategory = onEditCategory,
                    onEditDate = onEditDate
                )
            )
        }
        // Date rows need the time manager and strings; the remaining delegates take no arguments.
        delegatesManager.addDelegate(MovementDateDelegate(stringLoader = stringLoader, timeManager = timeManager))
        delegatesManager.addDelegate(MovementLoadingDelegate())
        delegatesManager.addDelegate(LoadingPageDelegate())
        delegatesManager.addDelegate(NoTransactionsDelegate())
    }
}
