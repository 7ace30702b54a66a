/*
 * Adapter delegate for StandingOrdersDefaultModel items that shows a loading row. It inflates the
 * loading layout into a LoadingViewHolder and binds it without reading the item, so every matching
 * position shows the same localized texts.
 */
package app.standingorders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources5.LocalizedStrings
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.calnono.one.presentation.databinding.ViewTransactionsLoadingType2LisboaBinding
import standingorders.StandingOrderBase
import standingorders.StandingOrdersDefaultModel

class LoadingAdapter(
    private val stringLoader: LocalizedStrings
) : AdapterDelegate<List<StandingOrderBase>>() {

    override fun isForViewType(items: List<StandingOrderBase>, position: Int): Boolean {
        return items[position] is StandingOrdersDefaultModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ViewTransactionsLoadingType2LisboaBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadingViewHolder(binding, stringLoader)
    }

    /**
     * The cast relies on this delegate creating only LoadingViewHolder instances for positions it
     * claims; payloads are ignored.
     */
    override fun onBindViewHolder(
        items: List<StandingOrderBase>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        (holder as LoadingViewHolder).bind()
    }
}
