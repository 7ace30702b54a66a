/*
 * A horizontal carousel of RealTimeOfferCarouselItem entries shown through an ItemListAdapter. The
 * view owns a mutable items list that is handed to the adapter on creation and again whenever the
 * list is replaced. Callers add delegates to render items and replace the contents with
 * setItemsList.
 */
package app.lanvodex.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.lanvodex.carousel.ItemListAdapter
import app.lanvodex.carousel.RealTimeOfferCarouselItem
import com.calnono.one.lanvodex.ui.databinding.ViewRealtimeOfferShortcutCarrouselBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.lanvodex.Render

class ShortcutCarrouselView(context : Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private lateinit var binding : ViewRealtimeOfferShortcutCarrouselBinding
    var mainAction : ((Render) -> Unit)? = null
    var adapter : ItemListAdapter<RealTimeOfferCarouselItem> = ItemListAdapter()
    val items : MutableList<RealTimeOfferCarouselItem> = mutableListOf()

    init {
        binding = ViewRealtimeOfferShortcutCarrouselBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter starts out with the list, which is still empty at this point.
        adapter.updateItems(items)
        with(binding) {
            this.list.adapter = adapter
            this.list.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }
    }

    fun addAdapterDelegate(adapterDelegate : AdapterDelegate<List<RealTimeOfferCarouselItem>>){
        adapter.setDelegate(adapterDelegate)
    }

    fun resetAdapter() {
        // Without a layout manager, the adapter is not updated.
        binding.list.layoutManager?.let {
            it.onSaveInstanceState()
            adapter.updateItems(items)
        }
    }

    fun setItemsList(items : List<RealTimeOfferCarouselItem>) {
        // Clearing first sends a removal notice for the old count before the new items are added.
        clearItems()
        this.items.addAll(items)
        resetAdapter()
        // items here is the parameter, so for three new items this calls notifyItemInserted(3).
        adapter.notifyItemInserted(items.size)
    }

    /**
     * Returns null when no mainAction has been set.
     */
    fun onItemClick(item: Render): Unit? = mainAction?.invoke(item)

    fun clearItems() {
        // The size is read before removal so the range covers every old item, for example
        // notifyItemRangeRemoved(0, 5) for five items.
        val size = this.items.size
        this.items.removeAll { true }
        adapter.notifyItemRangeRemoved(0, size)
    }
}
