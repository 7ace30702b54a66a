/*
 * Base list row for one global search transaction result, generic over the transaction kind.
 * Subclasses pass in the transaction and the searched text. They must have timeManager,
 * stringLoader and imageManager set before binding; the account and card items do this in init.
 * bindViewHolder then writes date, amount, concept, alias, info and image into a
 * SearchResultViewHolder and highlights the searched text, and subclasses add their own click
 * handling after calling super.
 */
package app.home.zenvevel

import android.view.ViewGroup
import app.adapter2.ListItem
import app.common.view.formatAmountText
import app.datetime.durationBetween
import app.datetime.formatDateText
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import app.util.android.toSentenceCase
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.presentation.type.vibration.DifferenceDaysType
import com.calnono.one.strings.StringReplacement
import es.landatec.apps.domain.domain_objects.global_search.GlobalSearchTransaction
import ui.listitems.SearchResultViewHolder
import java.util.Date
import java.util.Locale
import javax.inject.Inject

abstract class GlobalSearchTransactionItem<Transaction : GlobalSearchTransaction<*>>(
    protected val transaction: Transaction,
    private val searchedText: String
) : ListItem<SearchResultViewHolder>() {

    @Inject
    lateinit var timeManager: TimeManager

    @Inject
    lateinit var stringLoader: LocalizedStrings

    @Inject
    lateinit var imageManager: ImageManager

    override fun getViewType(): Int {
        return LayoutIds.item_list_result_search
    }

    override fun bindViewHolder(viewHolderTransaction: SearchResultViewHolder) {
        // The date is formatted as day and short month, then uppercased with Locale.ROOT so the
        // case change does not depend on the device locale. It is a var because the today case
        // below replaces it.
        var dateString: CharSequence = timeManager.formatDateText(
            transaction.operationDate,
            TimeManager.TimeFormat.D_MMM,
            stringLoader,
        ).uppercase(Locale.ROOT)
        // The offset between now and the operation date is truncated to Int and classified. Only
        // TODAY changes the text: the formatted date is inserted into the todayDate string as its
        // date replacement, and every other case keeps the plain date.
        val differenceDays = DifferenceDaysType.fromOffsetDays(timeManager.durationBetween(Date(), transaction.operationDate).toInt())
        when (differenceDays) {
            DifferenceDaysType.TODAY -> {
                dateString = stringLoader.formatString(
                    resourceId = ResourceIds2.todayDate,
                    StringReplacement.forDate().withText(dateString)
                )
            }
            else -> {
                //No aditional action to perform
            }
        }
        viewHolderTransaction.setDate(dateString)
        viewHolderTransaction.setAmount(searchedText, transaction.amount.formatAmountText())
        viewHolderTransaction.setConcept(transaction.concept.toSentenceCase())
        viewHolderTransaction.setAlias(transaction.alias)
        viewHolderTransaction.highlightConcept(searchedText)
        viewHolderTransaction.setInfo(" | ${transaction.info}")
        viewHolderTransaction.loadImage(imageManager, transaction.searchTransactionImageUrl)
    }

    override fun createViewHolder(parent: ViewGroup): SearchResultViewHolder {
        return SearchResultViewHolder(parent, getViewType())
    }
}
