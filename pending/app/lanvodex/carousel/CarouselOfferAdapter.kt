/*
 * Adapter delegate that shows carousel offers using one template type fixed at construction. It
 * accepts every position, builds a CarouselOfferViewHolder around an inflated offer view with the
 * fragment, fragment manager, callbacks and closable flag, and on bind hands the holder the item
 * at that position together with the template type.
 */
package app.lanvodex.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.domain.model.types.CarrouselTemplateType
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemDelegate

internal class CarouselOfferAdapter(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private var mainAction: (Render) -> Unit,
    private var closeAction: (Render, Int) -> Unit,
    private var isRtoClosable: Boolean,
    private val carrouselTemplateType: CarrouselTemplateType
) :
    ItemDelegate<List<RealTimeOfferCarouselItem>>() {
    /**
     * Returning true claims every position, whatever the item is.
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
        // The cast holds because onCreateViewHolder only returns CarouselOfferViewHolder; any
        // other holder type here would throw ClassCastException.
        val carouselOfferViewHolder = holder as CarouselOfferViewHolder
        carouselOfferViewHolder.bind(items[position], carrouselTemplateType)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false for attachToParent leaves attaching the row to RecyclerView.
        val binding = ItemRealtimeOfferViewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return CarouselOfferViewHolder(
            from,
            fragmentManager,
            binding,
            mainAction,
            closeAction,
            isRtoClosable
        )
    }
}
