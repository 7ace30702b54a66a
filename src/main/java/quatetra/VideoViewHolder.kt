/*
 * Binds one video row by setting its title and thumbnail and making the whole row clickable. A
 * click passes through onVideoClick to notifyVideoClicked, which reports the bound position to
 * actionVideo; when actionVideo is null the click does nothing.
 */
package quatetra

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.ViewOneQuateTraVideoItemBinding
import app.common.view.setDefaultThrottledClickListener

internal class VideoViewHolder(
    private val binding: ViewOneQuateTraVideoItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: OneQuateTraVideosItem, actionVideo: ((position: Int) -> Unit)?, position: Int) {
        binding.titleText.text = item.title
        binding.thumbnail.setImageResource(item.image)
        // The position reported on click is the one captured when this bind ran.
        binding.root.setDefaultThrottledClickListener { v: View ->
            onVideoClick(
                actionVideo,
                position,
                v
            )
        }
    }

    private fun onVideoClick(
        listener: ((position: Int) -> Unit)?,
        position: Int,
        view: View
    ) {
        notifyVideoClicked(listener, position, view)
    }

    private fun notifyVideoClicked(
        listener: ((position: Int) -> Unit)?,
        position: Int,
        v: View
    ) {
        listener?.invoke(position)
    }
}
