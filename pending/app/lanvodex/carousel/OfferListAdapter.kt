/*
 * Adapter delegate for plain offer lists that works like the carousel delegate but has no template
 * type. It accepts every position, creates an OfferViewHolder over an inflated offer view with the
 * fragment, fragment manager, callbacks and closable flag, and binds the item at the given
 * position.
 */
package app.lanvodex.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemDelegate

internal class OfferListAdapter(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private var mainAction: (Render) -> Unit,
    private var closeAction: (Render, Int) -> Unit,
    private var isRtoClosable: Boolean
) :
    ItemDelegate<List<RealTimeOfferCarouselItem>>() {
    /**
     * Returning true claims every position, regardless of the item.
     */
    override fun isForViewType(items: List<RealTimeOfferCarouselItem>, position: Int): Boolean {
        return true
    }

    override fun onBindViewHolder(
        items: List<RealTimeOfferCarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        // The cast relies on onCreateViewHolder returning only OfferViewHolder; a different holder
        // type would throw ClassCastException.
        val offerViewHolder = holder as OfferViewHolder
        offerViewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemRealtimeOfferViewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return OfferViewHolder(
            from,
            fragmentManager,
            binding,
            mainAction,
            closeAction,
            isRtoClosable
        )
    }
}
