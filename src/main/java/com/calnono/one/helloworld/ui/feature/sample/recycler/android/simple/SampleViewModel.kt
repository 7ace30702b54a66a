/*
 * Builds a fixed list of four sample options and publishes it once through LiveData for a list
 * screen to observe. The list is filled in the init block and set as the LiveData value there, so
 * an observer receives it as soon as it subscribes.
 */
package com.calnono.one.helloworld.ui.feature.sample.recycler.android.simple

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.anvil.annotations.ContributesMultibinding
import app.activity.result.DrawableIds as Drawables
import javax.inject.Inject
import injection.config.AppScope
import app.simplelist.SimpleRecyclerItem

@ContributesMultibinding(boundType = ViewModel::class, scope = AppScope::class)
class SampleViewModel @Inject constructor() : ViewModel() {

    private var items: MutableList<SimpleRecyclerItem> = mutableListOf()

    private val _optionsLiveData = MutableLiveData<List<SimpleRecyclerItem>>()
    val options: LiveData<List<SimpleRecyclerItem>> = _optionsLiveData

    init {
        with(items) {
            if (isEmpty()) {
                add(SimpleRecyclerItem(Drawables.optionIcon, "Option 1", "The subtitle of the option 1"))
                // Options 2 and 4 pass null for the icon and subtitle.
                add(SimpleRecyclerItem(null, "Option 2", null))
                add(SimpleRecyclerItem(Drawables.optionIcon, "Option 3", "The subtitle of the option 3"))
                add(SimpleRecyclerItem(null, "Option 4", null))
            }
        }

        // The value is set synchronously during construction, so it is in place before any
        // observer attaches.
        _optionsLiveData.value = items
    }
}
