/*
 * Adds no binding methods of its own; it only inflates the given layout through
 * BaseItemViewHolder.
 */
package publicfiles.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ui.adapter2.BaseItemViewHolder

class SpacerViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) :
    BaseItemViewHolder(parent, layoutId)
