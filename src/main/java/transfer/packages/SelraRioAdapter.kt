/*
 * List adapter that renders transfer content items through a title delegate and a package list
 * delegate, with AsyncListDiffer computing list changes off the main thread.
 */
package transfer.packages

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as BaseListAdapter
import androidx.recyclerview.widget.DiffUtil
import transfer.packages.adapter.PackageListAdapter
import transfer.packages.adapter.TitleAdapter
import transfer.content.TransferContentItem
import transfer.content.TorneBexContentItem

class SelraRioAdapter(
  private val torneBexDateDelegate: TitleAdapter,
  private val torneBexItemDelegate: PackageListAdapter,
) : BaseListAdapter<TransferContentItem>(PackageDiffCallback()) {

  init {
    with(delegatesManager) {
      addDelegate(torneBexDateDelegate)
      addDelegate(torneBexItemDelegate)
    }
  }

  class PackageDiffCallback : DiffUtil.ItemCallback<TransferContentItem>() {
    /**
     * Matches only the same instance, so an equal but newly built item counts as removed and
     * inserted.
     */
    override fun areItemsTheSame(
      oldItem: TransferContentItem,
      newItem: TransferContentItem,
    ): Boolean = oldItem === newItem

    override fun areContentsTheSame(
      oldItem: TransferContentItem,
      newItem: TransferContentItem,
    ): Boolean {
      // TorneBex items compare by id alone, so other field changes cause no rebind.
      return if (oldItem is TorneBexContentItem && newItem is TorneBexContentItem) {
        oldItem.id == newItem.id
      } else {
        oldItem == newItem
      }
    }
  }
}
