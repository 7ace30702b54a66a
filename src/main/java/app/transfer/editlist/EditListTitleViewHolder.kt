/*
 * Keeps the header row binding so the title delegate can set the date label.
 */
package app.transfer.editlist

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.pl.transfer.packages.ui.databinding.ItemEditListTitleBinding

internal class EditListTitleViewHolder(
    internal val binding: ItemEditListTitleBinding
) : RecyclerView.ViewHolder(binding.root)
