/*
 * Adapter delegate for StandingOrdersEmptyModel items, the empty-list row. It inflates the
 * empty-list layout and hands the model to StandingOrdersEmptyViewHolder, whose text depends on
 * the model's order type.
 */
package app.standingorders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.sendmoney.ui.databinding.ViewSendMoneyEmptyListBinding
import standingorders.StandingOrderBase
import standingorders.StandingOrdersEmptyModel

class StandingOrdersEmptyAdapter(
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<StandingOrderBase>>() {

    override fun isForViewType(items: List<StandingOrderBase>, position: Int): Boolean {
        return items[position] is StandingOrdersEmptyModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewSendMoneyEmptyListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StandingOrdersEmptyViewHolder(binding, stringLoader)
    }

    /**
     * Both casts depend on isForViewType having matched an empty model at this position; payloads
     * are ignored.
     */
    override fun onBindViewHolder(
        items: List<StandingOrderBase>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as StandingOrdersEmptyViewHolder).bind(items[position] as StandingOrdersEmptyModel)
    }
}
