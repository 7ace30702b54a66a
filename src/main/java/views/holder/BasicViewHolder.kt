/*
 * A view holder for rows that need nothing beyond the base holder's inflation and binding.
 */
package views.holder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ui.adapter2.BaseItemViewHolder

class BasicViewHolder(parent: ViewGroup, @LayoutRes viewType: Int) : BaseItemViewHolder(parent, viewType)
