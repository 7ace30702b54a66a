/*
 * Adapter delegate that renders ContactlessPaymentContentItem rows in a mixed contactless-payment
 * list, and claims a position only when the item is of that type. onCreateViewHolder inflates the
 * card layout. Each bind works out which controls to show from the card model: the activate button
 * for inactive cards that are not Google Pay, the Google Pay button for inactive Google Pay cards,
 * the select button for active cards that are not the default, and the pending group for active
 * Google Pay cards. Clicks hand the card model back through the two constructor callbacks.
 */
package app.contactless.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.blik.items.ContactlessPaymentContentItem
import app.blik.items.ContactlessPaymentItem
import app.common.view.setDefaultThrottledClickListener
import app.contactless2.ViewIds
import app.activity.result.DrawableIds
import com.calnono.one.pl.contactlesspayment.domain.model.PaymentMethodModel
import com.calnono.one.pl.contactlesspayment.ui.databinding.ItemListCardsBinding
import com.calnono.one.presentation.manager.image.ImageManager
import contactless.state.ContactlessCardModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CardsAdapter(
    private val imageManager: ImageManager,
    private val onContactlessActivateClicked: (ContactlessCardModel) -> Unit,
    private val onContactlessSelectClicked: (ContactlessCardModel) -> Unit
) : AdapterDelegate<List<ContactlessPaymentItem>>() {
    companion object {}

    // Dims the card's views unless it is the default card; the excluded views keep their alpha.
    private fun ConstraintLayout.setChildrenAlpha(isDefaultCard: Boolean) {
        children.filter { !it.isStatusNotSetViewId() }.forEach { view ->
            view.alpha = if (isDefaultCard) 1F else 0.5F
        }
    }

    /**
     * True when the view's id is one of the listed ViewIds, so setChildrenAlpha leaves that view's
     * alpha untouched; the list is rebuilt on every call.
     */
    private fun View.isStatusNotSetViewId(): Boolean {
        val viewsToExclude =
            listOf(
                ViewIds.layoutIdB,
                ViewIds.layoutIdE,
                ViewIds.layoutIdU,
                ViewIds.layoutIdS,
                ViewIds.layoutIdV,
                ViewIds.layoutIdT,
                ViewIds.layoutIdC
            )
        return viewsToExclude.contains(id)
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        CardViewHolder(
            ItemListCardsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    class CardViewHolder(
        val binding: ItemListCardsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun isForViewType(items: List<ContactlessPaymentItem>, position: Int): Boolean {
        return items[position] is ContactlessPaymentContentItem
    }

    override fun onBindViewHolder(
        items: List<ContactlessPaymentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Both casts rely on isForViewType having matched this position to a
        // ContactlessPaymentContentItem; an item of any other type would throw ClassCastException
        // here.
        bind(holder as CardViewHolder, items[position] as ContactlessPaymentContentItem)
    }

    private fun bind(holder: CardViewHolder, item: ContactlessPaymentContentItem) {
        with(holder.binding) {
            // Alpha is set on every bind because recycled holders keep the previous card's alpha;
            // for example, isSelected true with isDedicatedPaymentAppSelected false gives 0.5.
            container.setChildrenAlpha(isDefaultCard(item.model))

            imageManager.loadImage(
                item.model.absoluteImageMiniatureUrl,
                ImageManager.ResType.URL_ABSOLUTE,
                cardIcon,
                DrawableIds.cardImagePlaceholder
            )

            amountText.setText(item.name)
            titleText.setText(item.description)

            // Shown only for an activated Google Pay card.
            cardGroup.isVisible = isActivationPending(item)

            // This button and the Google Pay button never show together: both need an inactive
            // card, but this one excludes Google Pay and the other requires it.
            primaryButton.isVisible = !isCardEnabled(item) &&
                item.model.paymentMethodModel !is PaymentMethodModel.GooglePayMethod
            primaryButton.setText(item.activateText)
            primaryButton.setOnClickListener {
                activateCard(item, it)
            }

            // An active card that is not the default can be picked as the default.
            secondaryButton.isVisible = isCardEnabled(item) && !isDefaultCard(item.model)
            secondaryButton.setText(item.selectText)
            secondaryButton.setOnClickListener {
                selectCard(item, it)
            }

            googlepayButton.root.isVisible = isActivatable(item.model)
            // Unlike the plain listeners above, this one uses the throttled helper; both
            // activation paths end in onContactlessActivateClicked.
            googlepayButton.root.setDefaultThrottledClickListener {
                activateCardFromRoot(item, it)
            }
        }
    }

    private fun activateCard(item: ContactlessPaymentContentItem, it: View) {
        onContactlessActivateClicked.invoke(item.model)
    }

    private fun selectCard(item: ContactlessPaymentContentItem, it: View) {
        onContactlessSelectClicked.invoke(item.model)
    }

    private fun activateCardFromRoot(item: ContactlessPaymentContentItem, it: View) {
        onContactlessActivateClicked.invoke(item.model)
    }

    private fun isCardEnabled(item: ContactlessPaymentContentItem) = item.model.isActivated
    private fun isActivatable(model: ContactlessCardModel): Boolean =
        !model.isActivated && model.paymentMethodModel is PaymentMethodModel.GooglePayMethod
    /**
     * A card counts as default only when both flags are set; if either is false, the row is dimmed
     * and, for an active card, the select button shows.
     */
    private fun isDefaultCard(model: ContactlessCardModel) =
        model.isSelected && model.isDedicatedPaymentAppSelected

    private fun isActivationPending(item: ContactlessPaymentContentItem) =
        (isCardEnabled(item) && item.model.paymentMethodModel is PaymentMethodModel.GooglePayMethod)
}
