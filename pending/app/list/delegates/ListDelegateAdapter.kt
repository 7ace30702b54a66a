package app.list.delegates

import app.adapter.delegates.AdapterDelegate
import adapterdelegates.DelegationAdapter

/**
 * Simple list adapter that takes the array of item view delegates that know how to deal
 * with the specific item objects held by the List<Any>.
 */
class ListDelegateAdapter(vararg itemDelegate: AdapterDelegate<List<Any>>) :
    DelegationAdapter<List<Any>>() {

    /**
     * Delegates are registered once each, in argument order. Passing none leaves the manager
     * empty.
     */
    init {
        for (delegate in itemDelegate) {
            delegatesManager.addDelegate(delegate)
        }
    }
}
