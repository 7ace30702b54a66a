/*
 * Supplies the send-money carousel row of a list. It creates a ShortcutTitleViewHolder, keeps a
 * reference to it, and on each bind fills it according to the transfer list last given through
 * setTransfers. Its dependencies are injected in the constructor. Scroll state passed to
 * setListState is restored on bind only when transfers are non-empty, and saveLayoutState reads it
 * back from the held holder.
 */
package es.landatec.apps.mobile.features.garvalix.pg_classic.model_views.items

import android.os.Parcelable
import android.view.ViewGroup
import app.adapter2.ListItem
import app.di.usecase.ApplicationComponent2
import app.renverex.ShortcutTitleViewHolder
import app.resids.LayoutIds
import app.resources5.LocalizedStrings
import app.resources5.ResourceIds2
import com.calnono.one.presentation.manager.image.ImageManager
import es.landatec.apps.domain.domain_objects.one_pay.Transfer
import ui.items2.ActionItem
import ui.items2.AnimatedLogoItem
import ui.items2.ClickableCardItem
import ui.items2.ClickableItem
import ui.items2.TransferItem

class ClassicPgSendMoneyCarouselViewModel(
    component: ApplicationComponent2, private val callback: Callback
) : ListItem<ShortcutTitleViewHolder>() {

    /**
     * Filled by component.inject in init; bindViewHolder reads it, so the injection must provide
     * it before any bind.
     */
    lateinit var localizedStrings: LocalizedStrings
    /**
     * Null means setTransfers has not been called yet, which bindViewHolder treats differently
     * from an empty list.
     */
    private var transfers: List<Transfer>? = null
    private var holder: ShortcutTitleViewHolder? = null
    private var listState: Parcelable? = null

    lateinit var imageManager: ImageManager

    init {
        component.inject(this)
    }

    fun setListState(listState: Parcelable) {
        this.listState = listState
    }

    override fun getViewType(): Int {
        return LayoutIds.classic_pg_send_money_carousel
    }

    override fun bindViewHolder(viewHolder: ShortcutTitleViewHolder) {
        viewHolder.setTitle(localizedStrings.getString(ResourceIds2.send_money_title))
        // Clearing first keeps items from earlier binds from piling up when the same holder is
        // rebound.
        viewHolder.clearItems()
        val transfers = this.transfers
        // There are three cases. Null adds the action item and an animated logo. Empty adds the
        // action item plus the history card and the add-favorite entry. Non-empty also adds one
        // TransferItem per transfer and restores the scroll state.
        if (transfers == null) {
            viewHolder.addItem(ActionItem(callback))
            viewHolder.addItem(AnimatedLogoItem(true))
        } else if (transfers.isEmpty()) {
            viewHolder.addItem(ActionItem(callback))
            viewHolder.addItem(ClickableCardItem(callback::openTransferHistorical))
            viewHolder.addItem(ClickableItem(callback::openAddNewFavorite))
        } else {
            viewHolder.addItem(ActionItem(callback))
            viewHolder.setItems(transfers.map { TransferItem(imageManager, it, callback) })
            viewHolder.addItem(ClickableCardItem(callback::openTransferHistorical))
            viewHolder.addItem(ClickableItem(callback::openAddNewFavorite))
            viewHolder.restoreLayoutState(listState)
        }
    }

    /**
     * Returns null until createViewHolder has run.
     */
    fun saveLayoutState(): Parcelable? {
        return holder?.saveLayoutState()
    }

    override fun createViewHolder(parent: ViewGroup): ShortcutTitleViewHolder {
        return ShortcutTitleViewHolder(parent, getViewType()).also { holder = it }
    }

    /**
     * Takes effect only on the next bindViewHolder call.
     */
    fun setTransfers(transfers: List<Transfer>) {
        this.transfers = transfers
    }

    interface Callback : TransferItem.TransferClickListener, ActionItem.ActionClickListener {
        fun openTransferHistorical()
        fun openAddNewFavorite()
    }
}
