package app.composite

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.adapter.BaseDelegationAdapter

/**
 * Delegates are registered in the order passed; this class never adds more later.
 */
internal class DelegatingListAdapter(vararg itemDelegate: AdapterDelegate<List<Any>>) : BaseDelegationAdapter<List<Any>>() {
    init { itemDelegate.forEach { delegatesManager.addDelegate(it) } }
}
