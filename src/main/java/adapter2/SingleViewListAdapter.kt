/*
 * A list adapter that takes its item views from an AdapterViewsProvider and also implements
 * SpinnerDataAdapter. The Factory builds one from a resource id and a ViewActionCreator by way of
 * the toolkit's single function. execute forwards each list to fill.
 */
package adapter2

import android.view.View
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.SimpleListAdapter
import com.dorrebex.android.toolkit.view.ViewActionCreator

open class SingleViewListAdapter<E>(provider: AdapterViewsProvider<in E>) :
    SimpleListAdapter<E>(provider), SpinnerDataAdapter<E> {

    companion object Factory {
        /**
         * JvmStatic lets Java callers write SingleViewListAdapter.create(...) instead of going
         * through the Factory instance.
         */
        @JvmStatic
        fun <E> create(
            resource: Int,
            constructor: ViewActionCreator<in E, in View>
        ): SingleViewListAdapter<E> {
            return SingleViewListAdapter(com.dorrebex.android.toolkit.adapters.single(resource, constructor))
        }
    }

    /**
     * Items are passed to fill unchanged.
     */
    override fun execute(items: List<E>) {
        fill(items)
    }
}
