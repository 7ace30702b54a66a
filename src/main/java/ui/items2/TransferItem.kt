package ui.items2

import android.view.ViewGroup
import accessibility.initials
import app.activity.result.LayoutIds
import app.adapter2.ListItem
import app.contact.ContactColorResolver
import app.util.android.StringUtils2
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import holder.ContactHolder

class TransferItem(
        private val imageManager: ImageManager,
        private val transfer: Transfer,
        private val callback: TransferClickListener) : ListItem<ContactHolder>() {

    interface TransferClickListener {
        fun onTransferClick(transfer: Transfer)
    }

    override fun getViewType() = LayoutIds.transferItem

    override fun bindViewHolder(itemViewHolder: ContactHolder) {
        // The avatar is requested only when a relative URL can be built. A null result skips the
        // image load entirely.
        transfer.buildImageRelativeUrl()?.let {
            imageManager.loadImage(
                    resImage = it,
                    resType = ImageManager.ResType.URL_RELATIVE,
                    imageView = itemViewHolder.avatar)
        }
        itemViewHolder.apply {
            // alias can be null (see the safe call below), so initials() and toSentenceCase must
            // both accept null.
            setInitials(transfer.alias.initials().orEmpty())
            setName(StringUtils2.toSentenceCase(transfer.alias).orEmpty())
            setLabel(transfer.ibanShort)
            setClickListener { this@TransferItem.handleClick() }
            // Tint is applied only for a non-null, non-empty alias, because the colour is resolved
            // from the alias text.
            transfer.alias?.takeIf { it.isNotEmpty() }?.let {
                val color = ContactColorResolver.resolveColor(itemView.context, it)
                setIconTint(color)
            }
        }
    }

    private fun handleClick() {
        // Hands this item's own transfer to the listener. The value returned by also is discarded.
        transfer.also(callback::onTransferClick)
    }

    override fun createViewHolder(parent: ViewGroup) = ContactHolder(parent, getViewType())
}
