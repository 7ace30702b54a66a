/*
 * Base ViewModel whose state map is kept in SavedStateHandle as a Bundle keyed by the subclass
 * name. Construction restores any saved map and then registers saveState for later saves.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.util.HashMap

abstract class BundleStateViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val state: HashMap<String, Any> = HashMap()

    init {
        val bundle = savedStateHandle.get<Bundle?>(bundleKey)
        if (bundle != null) {
            restoreState(bundle)
        }
        savedStateHandle.setSavedStateProvider(bundleKey) { saveState() }
    }

    private val bundleKey: String
        get() = javaClass.canonicalName ?: javaClass.name

    private fun restoreState(bundle: Bundle) {

        val values : HashMap<String, Any> = bundle.getSerializable(bundleKey) as HashMap<String, Any>

        state.putAll(values)
    }

    @Suppress("UNCHECKED_CAST")
    private fun saveState(): Bundle {
        val result= Bundle()
        result.putSerializable(bundleKey, state)
        return result
    }
}
