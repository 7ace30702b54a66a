/*
 * Lets a RecyclerView list of mixed carousel items show charge cards: it claims only positions
 * holding a ChargeCardCarouselItem, inflates the carousel card layout, and builds a
 * ChargeCardViewHolder that receives every constructor dependency and action lambda. Binding has
 * two paths. A plain bind redraws the whole card. A bind with payloads updates only what each
 * payload names.
 */
package cards.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.cards.domain.model.CardState
import com.calnono.one.cards.ui.databinding.ItemOneCardCarouselBinding
import com.calnono.one.cards.ui.feature.detail.CardDetailMapper
import com.calnono.one.cards.ui.feature.home.carousel.CardCarouselCallback
import com.calnono.one.cards.ui.feature.home.carousel.UpdateCardSelection
import com.calnono.one.cards.ui.feature.home.carousel.UpdatePlasticCardAnimation
import com.calnono.one.domain.common.manager.datetime.TimeManager
import filteritems.CarouselItem
import app.resources5.LocalizedStrings as StringLoader
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate as c_2

class ChargeCardCarouselAdapterDelegate(
    private val stringLoader: StringLoader,
    private val timeManager: TimeManager,
    private val cardDecorator: CardDetailMapper,
    private val cvvAction: () -> Unit,
    private val panAction: (pyalias: String, alias: String) -> Unit,
    private val statusTagAction: (CardState?, alias: String) -> Unit,
    private val expandableCardAction: () -> Unit,
    private val hiddenTagAction: () -> Unit,
    private val callback: CardCarouselCallback,
    private val enableDiscreetMode: Boolean
) : c_2<List<CarouselItem>>() {
    /**
     * Only positions whose item is a ChargeCardCarouselItem are sent to this delegate, so the two
     * casts in onBindViewHolder hold for the holders it creates.
     */
    override fun isForViewType(items: List<CarouselItem>, position: Int): Boolean =
        items[position] is ChargeCardCarouselItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Passing false as the last argument inflates with the parent's layout params but does not
        // attach the view, because RecyclerView attaches holder views itself.
        val binding = ItemOneCardCarouselBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ChargeCardViewHolder(
            timeManager,
            stringLoader,
            cardDecorator,
            cvvAction,
            panAction,
            statusTagAction,
            expandableCardAction,
            hiddenTagAction,
            callback,
            enableDiscreetMode,
            binding
        )
    }

    override fun onBindViewHolder(
        items: List<CarouselItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ChargeCardViewHolder
        val chargeCardCarouselItem = items[position] as ChargeCardCarouselItem

        // RecyclerView passes an empty payload list for a full bind and a non-empty one for a
        // partial change.
        if (payloads.isNotEmpty()) {
            // Payloads are applied in order and each one rebinds the card, so two payloads mean
            // two bindCard calls. Any payload that is neither type is ignored.
            payloads.forEach {
                when (it) {
                    is UpdatePlasticCardAnimation -> viewHolder.bindCard(
                        position,
                        chargeCardCarouselItem,
                        it.zoomAnimationType
                    )

                    is UpdateCardSelection -> {
                        // Rebinding before focusIfSelected lets the focus check use the item's
                        // current isSelected value.
                        viewHolder.bindCard(position, chargeCardCarouselItem)
                        viewHolder.focusIfSelected(chargeCardCarouselItem)
                    }
                }
            }
        } else {
            viewHolder.bindCard(position, chargeCardCarouselItem)
        }
    }
}
