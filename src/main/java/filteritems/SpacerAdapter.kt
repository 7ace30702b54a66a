/*
 * Renders any SpacerItem row as a blank full-width view of a set pixel height.
 */
package filteritems

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitems.ItemDelegateAdapterTwo

class SpacerAdapter(
    var height: Int = 100
) : ItemDelegateAdapterTwo<ListItem>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SpacerViewHolder(View(parent.context).apply {
            // The height is read when each holder is created, so changing it later affects only
            // holders created afterwards.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        })
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is SpacerItem
    }

    inner class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
