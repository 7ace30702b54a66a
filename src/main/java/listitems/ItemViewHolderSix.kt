/*
 * Base view holder rooted at the binding's root view that binds empty items.
 */
package listitems

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import filteritems.EmptyItem

abstract class ItemViewHolderSix<in T : EmptyItem>(binding: ViewBinding) :
    RecyclerView.ViewHolder(binding.root), ItemBinderSix<T>
