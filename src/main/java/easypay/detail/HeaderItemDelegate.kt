/*
 * Routes TransactionDetailHeaderItem rows to HeaderItemViewHolder. It inflates the header binding
 * without attaching it to the parent and passes the time manager and string loader to each holder.
 */
package easypay.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.resources5.LocalizedStrings
import com.calnono.one.cards.ui.databinding.ViewEasyPayInputTransactionDetailHeaderItemNewBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager

class HeaderItemDelegate(
    private val timeManager: TimeManager,
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<EasyPayInputItem>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return HeaderItemViewHolder(
            ViewEasyPayInputTransactionDetailHeaderItemNewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            timeManager,
            stringLoader
        )
    }

    /**
     * Returning true makes this delegate responsible for both creating and binding the row at that
     * position.
     */
    override fun isForViewType(items: List<EasyPayInputItem>, position: Int): Boolean {
        return items[position] is EasyPayInputItem.TransactionDetailHeaderItem
    }

    /**
     * Payloads are ignored, so any update rebinds all header fields; a mismatched item or holder
     * type skips binding without error.
     */
    override fun onBindViewHolder(
        items: List<EasyPayInputItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? EasyPayInputItem.TransactionDetailHeaderItem)?.let {
            (holder as? HeaderItemViewHolder)?.bind(it)
        }
    }

}
