/*
 * Wraps the inflated empty row layout, with no fields or binding logic.
 */
package app.confirmation.ui

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.presentation.databinding.ViewConfirmationDetailItemEmptyBinding

internal class EmptyViewHolder(
    binding: ViewConfirmationDetailItemEmptyBinding
) : RecyclerView.ViewHolder(binding.root)
