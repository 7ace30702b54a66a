/*
 * Holds a loading placeholder row; bind is empty, so every row looks exactly as it was inflated.
 */
package ui.favourites.delegate

import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.sendmoneyone.ui.databinding.ViewOneTransferBottomSheetLoadingGeometricsBinding

internal class LoadingViewHolder(
    @Suppress("UNUSED_PARAMETER")
    private val binding: ViewOneTransferBottomSheetLoadingGeometricsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {}
}
