/*
 * Renders EvlaRenItem rows of a mixed List<Any> in a RecyclerView through Compose, as one of
 * several adapter delegates that split the list by item type. onCreateViewHolder makes a bare
 * ComposeView holder, bind puts BankPermissionItemView inside OneAppTheme, and onViewRecycled
 * disposes that composition. The two click callbacks come from whoever builds the delegate and
 * reach every bound row unchanged.
 */
package config.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.theme2.OneAppTheme
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import evlaren.EvlaRenItem
import lorroren.ui.compose.BankPermissionItemView

/**
 * onRemoveConnection gets the clicked row's bankId, while onUpdatePermissions gets no argument, so
 * it cannot tell which row was tapped.
 */
internal class ManageItemAdapterDelegate(
    private val onUpdatePermissions: () -> Unit,
    private val onRemoveConnection: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        EvlaRenItemViewHolder(ComposeView(parent.context))

    /**
     * Disposing here frees the composition as soon as the holder goes back to the pool, before a
     * later bind sets new content.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as EvlaRenItemViewHolder).composeView?.disposeComposition()
        super.onViewRecycled(holder)
    }

    /**
     * Claims only EvlaRenItem positions; other item types are left to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is EvlaRenItem

    /**
     * Binds only when the item is an EvlaRenItem and the holder is this delegate's type; otherwise
     * nothing is drawn. Payloads are ignored, so every bind rebuilds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (items[position] as? EvlaRenItem)
            ?.takeIf { holder is EvlaRenItemViewHolder }
            ?.let {
                (holder as EvlaRenItemViewHolder).bind(
                    item = it,
                    onUpdatePermissions = onUpdatePermissions,
                    onRemoveConnection = onRemoveConnection
                )
            }
    }

    class EvlaRenItemViewHolder(val composeView: ComposeView) :
        RecyclerView.ViewHolder(composeView) {

        fun bind(
            item: EvlaRenItem,
            onUpdatePermissions: () -> Unit,
            onRemoveConnection: (String) -> Unit
        ) {
            // This strategy also disposes the composition when the view leaves the window, not
            // only when it is released from the pool.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            composeView.setContent {
                OneAppTheme {
                    BankPermissionItemView(
                        item = item,
                        onUpdatePermissionsClick = { onUpdatePermissions() },
                        onRemoveConnectionClick = { onRemoveConnection(item.bankId) }
                    )
                }
            }
        }
    }
}
