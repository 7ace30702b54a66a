/*
 * Keeps the package row binding so the delegate can reach the row's views while binding.
 */
package app.transfer.editlist

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditListPackageBinding

internal class EditListPackageViewHolder(
    internal val binding: ItemEditListPackageBinding
) : RecyclerView.ViewHolder(binding.root)
