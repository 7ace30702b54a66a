/*
 * Adapter delegate for the carousel. It inflates the item layout and passes each
 * TransactionDetailsItem, together with the list size, to GalvaRoViewHolder. The five constructor
 * dependencies are only stored here and forwarded to every new holder. RecyclerView calls
 * onCreateViewHolder first, then bindItems for each position that holder is reused for.
 */
package torladex.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.config.CoreConfig
import app.feature.common.MaskingFormatter
import app.torladex.transactions.TransactionDetailsItem
import app.resources5.LocalizedStrings
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.torladex.ui.databinding.TorlaDexGalvaRoItemBinding
import com.calnono.one.presentation.manager.image.ImageManager

class GalvaRoDelegate(
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager,
    private val timeManager: TimeManager,
    private val coreConfig: CoreConfig,
    private val decorator: MaskingFormatter
) : AdapterDelegate<List<TransactionDetailsItem>>() {

    /**
     * Returns true for every position. The delegate therefore accepts any item regardless of its
     * contents or type.
     */
    override fun isItemForPosition(
        items: List<TransactionDetailsItem>,
        position: Int
    ): Boolean = true

    /**
     * The cast relies on onCreateViewHolder below, which only creates
     * GalvaRoViewHolder. The list size is passed for the "position of total"
     * description.
     */
    override fun bindItems(
        items: List<TransactionDetailsItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as GalvaRoViewHolder).bindItem(items[position], items.size)
    }

    /**
     * The view is inflated with attachToParent false because RecyclerView attaches it itself.
     * Every holder receives the same dependency instances.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GalvaRoViewHolder(
            TorlaDexGalvaRoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            stringLoader, timeManager, coreConfig, imageManager, decorator
        )
}
