/*
 * Builds three past-transfer cards and exposes them to observers through LiveData. Each card's
 * amount is formatted in euros at the three-quarter type scale. The list is filled once in init
 * and pushed into transactionsMutable with setValue, so an observer of getTransactions receives it
 * as soon as it subscribes. Only the read-only LiveData view leaves the class. Anvil contributes
 * the view model to the app-scoped ViewModel multibinding, and TransactionsViewModelFactory
 * creates it without arguments.
 */
package app.overview

import app.quabevio.PastTransferCardViewItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.common.CurrencyModel
import com.calnono.one.presentation.extension.TypeScale
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
import formatting.formatAmount
import app.resourceids.DrawableIds
import java.math.BigDecimal

@ContributesMultibinding(AppScope::class, ViewModel::class)
class TransactionsViewModel : ViewModel() {

    private var transactions: MutableList<PastTransferCardViewItem> = mutableListOf()
    private val transactionsMutable = MutableLiveData<List<PastTransferCardViewItem>>()
    private val transactionsLiveData: LiveData<List<PastTransferCardViewItem>> =
        transactionsMutable


    /**
     * Wraps the decimal string in an exact BigDecimal with euro currency before formatting, so
     * "750.20" keeps both decimals. A non-numeric string would throw NumberFormatException during
     * construction.
     */
    private fun formatAmount(value: String): CharSequence {
        val amount = AmountModel(BigDecimal(value), CurrencyModel.EURO)
        return amount.formatAmount(typeScale = TypeScale.THREE_QUARTERS_SCALED)
    }

    init {
        if (transactions.isEmpty()) {
            transactions.apply {
                add(
                    PastTransferCardViewItem(
                        "Lucia R.",
                        "*4595",
                        DrawableIds.transferIcon,
                        "Gift for Pablito",
                        true,
                        formatAmount("500.00"),
                        "13 JUN",
                        false
                    )
                )
                add(
                    PastTransferCardViewItem(
                        "Marcos Gil",
                        "*4595",
                        DrawableIds.transferIcon,
                        "",
                        false,
                        formatAmount("870.00"),
                        "13 JUN",
                        true
                    )
                )

                add(
                    PastTransferCardViewItem(
                        "Tomas Vidal",
                        "*4595",
                        DrawableIds.transferIcon,
                        "Zumba Class Gym payment of may",
                        true,
                        formatAmount("750.20"),
                        "13 DEC 2020",
                        true
                    )
                )
            }
        }
        // LiveData requires setValue to run on the main thread, which is where this view model has
        // to be created.
        transactionsMutable.setValue(transactions)
    }

    fun getTransactions(): LiveData<List<PastTransferCardViewItem>> {
        return transactionsLiveData
    }
}
