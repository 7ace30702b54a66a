/*
 * Keeps a mutable list of expandable items and republishes it through LiveData after each change
 * to their expanded flags. Anvil contributes it to a ViewModel multibinding in AppScope.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.android.diffutils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import faq.list.DiffUtilsItem as FaqItem
import javax.inject.Inject
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class, boundType = ViewModel::class)
class DiffUtilsRecyclerSampleViewModel @Inject constructor() : ViewModel() {

    private val _items = mutableListOf<FaqItem>()
    /**
     * Holds the same list instance as _items, so each publish gives observers the mutated list
     * rather than a copy.
     */
    private val _items2 = MutableLiveData<List<FaqItem>>()
    val items: LiveData<List<FaqItem>> = _items2

    init {
        // The list is always empty at construction, so five items are added, titled "Option 0" to
        // "Option 4".
        if (_items.isEmpty()) {
            repeat(5) { i -> _items.add(FaqItem("Option $i", "The body of the option $i")) }
        }
        _items2.value = _items
    }

    private fun publishItems() {
        _items2.value = _items
    }

    private fun setAllExpanded(expanded: Boolean) {
        for (it in _items) it.expanded = expanded
        publishItems()
        
    }
    
    fun collapseAll() {
        setAllExpanded(false)
    }

    fun expandAll() {
        setAllExpanded(true)
    }

    fun toggleItem(position: Int) {
        // For the five seeded items, position must be 0 to 4; any other value throws
        // IndexOutOfBoundsException before anything is published.
        _items[position].expanded = !_items[position].expanded
        publishItems()
    }
}
