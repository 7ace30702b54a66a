package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dorrebex.android.toolkit.collections.copyAndClear

/**
 * Allows to observe live data from [Logic] posted between [BaseFragment.onPause] and [BaseFragment.onResume]:
 *
 * ```
 * val todoItems = CachingLiveData<TodoItem>()
 * override fun setup(initAction: ActionList, dependencyScope: DependencyScope) {
 *     todoItems.setObserver(this) { showToDo(it) }
 * }
 * ```
 *
 * [BaseFragment.onPause] items from [CachingLiveData] in logic is cached and dispatched for presentation in [BaseFragment.onResume]
 */
class CachingLiveData<T : Any>() {

    /**
     * Starts with an empty list, so value is non-null unless replaced.
     */
    private val liveData = MutableLiveData<MutableList<T>>(ArrayList(1))

    fun addValue(value: T) {
        liveData.value?.add(value)
        // Re-setting the same list is what notifies observers. Must be called on the main thread.
        liveData.value = liveData.value
    }

    fun removeIf(filter: (value: T) -> Boolean) {
        // Removing does not notify observers.
        liveData.value?.removeAll(filter)
    }

    fun removeValue(value: T) {
        liveData.value?.remove(value)
    }

    /**
     * In [BaseFragment]'s `onResume` dispatches events from [LifecycleOwner]'s [Lifecycle] to [observer]
     * @param lifecycleOwner [BaseFragment] / [androidx.fragment.app.Fragment]
     */
    fun setObserver(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        // LiveData delivers only while the owner is at least STARTED. Values added meanwhile
        // accumulate and are passed one by one on the next delivery. An empty list is skipped.
        liveData.observe(lifecycleOwner) {
            (if (it.isEmpty()) null else it)?.copyAndClear()?.onEach { el ->
                observer.onChanged(el)
            }
        }
    }
}
