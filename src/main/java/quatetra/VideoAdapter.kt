/*
 * RecyclerView adapter for video rows. The list is fixed at construction and nothing here replaces
 * it, so the row count stays the same. Each row receives the shared actionVideo callback and its
 * own position.
 */
package quatetra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calnono.one.components.databinding.ViewOneQuateTraVideoItemBinding

internal class VideoAdapter(
    private var itemList: List<OneQuateTraVideosItem>,
    private val actionVideo: ((position: Int) -> Unit)?
) : RecyclerView.Adapter<VideoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = ViewOneQuateTraVideoItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return VideoViewHolder(binding)
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(itemList[position], actionVideo, position)
    }
}
