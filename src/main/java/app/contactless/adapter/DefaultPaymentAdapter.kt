/*
 * Adapter delegate for the ContactlessPaymentDefaultPaymentItem row, which shows the default
 * payment card with a header, name, image and an enable/disable toggle. Unlike CardsAdapter, the
 * view holder receives the image manager and both callbacks when it is created, and it does the
 * binding itself. The toggle reads model.isEnabled at click time to choose which callback to
 * invoke, so the row shows the new state only after it is rebound with an updated item.
 */
package app.contactless.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.activity.result.DrawableIds
import app.blik.items.ContactlessPaymentDefaultPaymentItem
import app.blik.items.ContactlessPaymentItem
import com.calnono.one.pl.contactlesspayment.ui.databinding.ItemListDefaultPaymentBinding
import com.calnono.one.presentation.manager.image.ImageManager
import contactless.state.ContactlessCardModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DefaultPaymentAdapter(
    private val imageManager: ImageManager,
    private val onDefaultPaymentEnableClicked: (ContactlessCardModel) -> Unit,
    private val onDefaultPaymentDisableClicked: (ContactlessCardModel) -> Unit,
) : AdapterDelegate<List<ContactlessPaymentItem>>() {
    companion object

    class DefaultPaymentViewHolder(
        private val binding: ItemListDefaultPaymentBinding,
        private val imageManager: ImageManager,
        private val onDefaultPaymentEnableClicked: (ContactlessCardModel) -> Unit,
        private val onDefaultPaymentDisableClicked: (ContactlessCardModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactlessPaymentDefaultPaymentItem) {
            binding.detailText.setText(item.defaultPaymentHeaderText)
            binding.nameText.setText(item.description)
            imageManager.loadImage(
                item.model.absoluteImageNormalUrl,
                ImageManager.ResType.URL_ABSOLUTE,
                binding.iconImage,
                DrawableIds.cardImagePlaceholder
            )

            with(binding.selectButton) {
                // The toggle is hidden entirely when canBeDisabled is false, whatever isEnabled
                // says.
                isVisible = item.canBeDisabled
                // The label names the action a click will take: disableText while enabled,
                // enableText while disabled.
                setText(
                    if (item.model.isEnabled) item.disableText else item.enableText
                )
                setOnClickListener {
                    onDefaultToggle(item, it)
                }
            }
            // A disabled card's icon is dimmed to half opacity.
            binding.iconImage.alpha = if (item.model.isEnabled) 1F else 0.5F
        }

        private fun onDefaultToggle(
            item: ContactlessPaymentDefaultPaymentItem,
            it: View,
        ) {
            binding.iconImage.alpha = if (item.model.isEnabled) 1F else 0.5F
            // An enabled card goes to the disable callback and a disabled one to the enable
            // callback, matching the label chosen in bind.
            if (item.model.isEnabled) {
                onDefaultPaymentDisableClicked.invoke(item.model)
            } else {
                onDefaultPaymentEnableClicked.invoke(item.model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup) =
        DefaultPaymentViewHolder(
            ItemListDefaultPaymentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            imageManager = imageManager,
            onDefaultPaymentEnableClicked = onDefaultPaymentEnableClicked,
            onDefaultPaymentDisableClicked = onDefaultPaymentDisableClicked,
        )

    override fun isForViewType(items: List<ContactlessPaymentItem>, position: Int): Boolean {
        // Only this item type is claimed; the cast in onBindViewHolder depends on this match.
        return items[position] is ContactlessPaymentDefaultPaymentItem
    }

    override fun onBindViewHolder(
        items: List<ContactlessPaymentItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as DefaultPaymentViewHolder).bind(items[position] as ContactlessPaymentDefaultPaymentItem)
    }
}
