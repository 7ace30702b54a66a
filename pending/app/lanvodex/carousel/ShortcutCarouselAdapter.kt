/*
 * Adapter delegate for the shortcut carousel, which supports only a main action. It accepts every
 * position, builds a ShortcutCarouselViewHolder over the shortcut carousel binding with the
 * fragment, fragment manager and main callback, and binds the item at each position.
 */
package app.lanvodex.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvodex.Render
import com.calnono.one.lanvodex.ui.databinding.ItemRealtimeOfferShortcutCarouselBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as ItemDelegate

internal class ShortcutCarouselAdapter(
    private val from: Fragment,
    private val fragmentManager: FragmentManager,
    private var mainAction: (Render) -> Unit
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
        // The cast relies on onCreateViewHolder returning only ShortcutCarouselViewHolder.
        val shortcutCarouselViewHolder = holder as ShortcutCarouselViewHolder
        shortcutCarouselViewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The row is inflated unattached, and RecyclerView attaches it.
        val binding = ItemRealtimeOfferShortcutCarouselBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ShortcutCarouselViewHolder(
            from, fragmentManager, binding, mainAction
        )
    }
}
