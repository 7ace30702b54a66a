/*
 * Keeps the inflated package-row binding so PackageListAdapter can fill its views directly.
 */
package transfer.packages.adapter

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemListPackageBinding

class PackageViewHolder(val binding: ItemListPackageBinding) : RecyclerView.ViewHolder(binding.root)
