/*
 * Renders each transaction item of a carousel through a RecyclerView adapter delegate whose holder
 * hosts Compose content. The delegate inflates the item binding, hands the image manager, card
 * mapper and split-payment callback to the holder, and binds by list position. A full bind always
 * runs first; a TelbeRexSingleton payload then asks the holder to move accessibility focus to the
 * item if it is selected.
 */
package app.cards.transactiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.common.view.setAccessibilityFocus
import app.resources5.ResourceIds2
import app.theme.text.LocalFlag
import com.calnono.one.cards.ui.databinding.TelbeRexItemViewBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import com.calnono.one.ui.compose.text.stringloader.StringReplacement

class TelbeRexAdapter constructor(private val imageManager: ImageManager,
                                               private val cardDecorator: CardDetailMapper,
                                               private val onSplitPaymentAction: () -> Unit) : AdapterDelegate<List<TelbeRexItem>>() {

    /**
     * Matches every position, so this delegate handles the whole list whatever the item.
     */
    override fun isForViewType(items: List<TelbeRexItem>, position: Int): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = TelbeRexItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TelbeRexViewHolder(imageManager, cardDecorator, onSplitPaymentAction, binding)
    }

    override fun bindItem(items: List<TelbeRexItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as TelbeRexViewHolder
        // Runs even for payload-only rebinds, so the composed content is replaced each time; the
        // list size feeds the position description.
        viewHolder.bind(items[position], items.size)
        payloads.forEach { payload ->
            if (payload is TelbeRexSingleton) {
                // One focus request is made per TelbeRexSingleton payload found; payloads of any
                // other type are ignored.
                viewHolder.announceSelection(items[position])
            }
        }
    }
}

private class TelbeRexViewHolder(private val imageManager: ImageManager,
                                              private val cardDecorator: CardDetailMapper,
                                              private val onSplitPaymentAction: () -> Unit,
                                              private val binding: TelbeRexItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TelbeRexItem, size: Int) {
        // setContent replaces any earlier composition in this view, so a recycled holder shows
        // only the newly bound item.
        binding.composeView.setContent {
            CompositionLocalProvider(LocalFlag provides true) {
                // A missing card image becomes an empty URL, and the mapper supplies both the
                // miniature image size and an amount color chosen from the item's amount.
                setCarouselItem(
                    carouselItem = item,
                    cardImageUrl = item.card.image?.absoluteUrl.orEmpty(),
                    detailDescribeSize = cardDecorator.getCardImageSizeRes(CardImageSizeModel.MINIATURE),
                    getTransactionAmountColor = cardDecorator.getAmountColorRes(item.amount),
                    onSplitPaymentAction = onSplitPaymentAction,
                    contentDescription = contentDescription(size, item.isSelected),
                    decorator = cardDecorator
                )
            }
        }
        // Tags with the position at bind time, e.g. position 2 gives
        // "telbeRexProductCardDetail + 3".
        applyPositionTag(layoutPosition)
    }

    @Composable
    private fun contentDescription(size: Int, isSelected: Boolean): CharSequence = if (isSelected) {
        StringLoader.getString(ResourceIds2.galvaRoPositionDescription, arrayOf(StringReplacement.number().withInt(size), StringReplacement.number().withInt(layoutPosition + 1), StringReplacement.number().withInt(size)))
    } else {
        ""
    }

    private fun applyPositionTag(position: Int) {
        binding.root.tag = "$POSITION_TAG_PREFIX + ${position + 1}"
    }

    fun announceSelection(item: TelbeRexItem) {
        // Focus moves only for the selected item, so a payload on any other row does nothing.
        if (item.isSelected) {
            setAccessibilityFocus(binding.root)
        }
    }

    companion object {
        private const val POSITION_TAG_PREFIX = "telbeRexProductCardDetail"
    }
}
