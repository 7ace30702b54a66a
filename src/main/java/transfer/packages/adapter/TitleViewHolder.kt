/*
 * Keeps the inflated title-row binding so TitleAdapter can set titleText directly.
 */
package transfer.packages.adapter

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemListTitleBinding

class TitleViewHolder(val binding: ItemListTitleBinding) : RecyclerView.ViewHolder(binding.root)
