/*
 * Base view holder, rooted at the binding's root view, that binds banner items.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.BannerItem

abstract class ItemViewHolderFour<in T : BannerItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderFour<T>
