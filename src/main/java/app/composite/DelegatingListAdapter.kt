/*
 * Builds a ListDelegationAdapter over List<Any> and registers each given delegate with its
 * delegates manager in argument order.
 */
package app.composite

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as BaseDelegationAdapter

internal class DelegatingListAdapter(vararg itemDelegate: AdapterDelegate<List<Any>>) : BaseDelegationAdapter<List<Any>>() {
    init { itemDelegate.forEach { delegatesManager.addDelegate(it) } }
}
