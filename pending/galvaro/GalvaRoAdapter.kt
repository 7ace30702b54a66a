/*
 * Serves as the only delegate for a carousel of transaction detail items: it accepts every
 * position, inflates one item layout per holder and passes the holder the helpers it was built
 * with. The holder does the binding and receives both the item and the list size.
 */
package galvaro

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.images.CardImageProvider
import app.resources5.LocalizedStrings
import com.calnono.one.garvovan.ui.databinding.ItemGalvaRoBinding
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.presentation.manager.image.ImageManager
import help.periodicity.PeriodicityProvider
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class GalvaRoAdapter(
    private val stringLoader: LocalizedStrings,
    private val timeManager: TimeManager,
    private val imageManager: ImageManager,
    private val productLogoProvider: CardImageProvider,
    private val garvoVanDecorator: PeriodicityProvider,
) : c_2<List<TransactionDetailCarouselItem>>() {

    /**
     * Accepting every position means no other delegate registered for the same list is ever
     * chosen.
     */
    override fun isForViewType(items: List<TransactionDetailCarouselItem>, position: Int) = true

    /**
     * The cast holds because onCreateViewHolder always returns a GalvaRoViewHolder. Payloads are
     * ignored, so every bind is a full rebind.
     */
    override fun onBindViewHolder(items: List<TransactionDetailCarouselItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as GalvaRoViewHolder).bind(items[position], items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemGalvaRoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GalvaRoViewHolder(
            binding,
            stringLoader,
            timeManager,
            imageManager,
            productLogoProvider,
            garvoVanDecorator
        )
    }
}
