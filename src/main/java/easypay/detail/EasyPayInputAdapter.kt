/*
 * Renders the EasyPay input list with asynchronous diffing and three delegates, one for each item
 * kind: header, double detail row and payment plan. All delegates share the same time manager and
 * string loader.
 */
package easypay.detail

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager

class EasyPayInputAdapter(
    timeManager: TimeManager,
    stringLoader: LocalizedStrings
) : BaseListAdapter<EasyPayInputItem>(
    DIFF_CALLBACK
) {
    init {
        delegatesManager
            .addDelegate(HeaderItemDelegate(timeManager, stringLoader))
            .addDelegate(DoubleItemDelegate(timeManager, stringLoader))
            .addDelegate(PaymentPlanDelegate(timeManager, stringLoader))
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<EasyPayInputItem> =
            object : DiffUtil.ItemCallback<EasyPayInputItem>() {
                // This checks identity, not equality: a rebuilt but equal item counts as a
                // different item, so it is removed and reinserted rather than updated.
                override fun areItemsTheSame(oldItem: EasyPayInputItem, newItem: EasyPayInputItem): Boolean =
                    oldItem === newItem

                override fun areContentsTheSame(oldItem: EasyPayInputItem, newItem: EasyPayInputItem): Boolean =
                    oldItem == newItem
            }
    }
}
