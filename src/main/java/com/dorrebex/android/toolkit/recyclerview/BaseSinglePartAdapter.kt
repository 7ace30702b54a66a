/*
 * Supplies the shared pieces for adapters that show a single list part: optional item margins, a
 * per-view-type Filler, and a helper that maps positions to view types. getItemViewType records
 * each resolved ItemViewProvider in a layout-to-provider map keyed by its layoutId. Filler reads
 * that same map when it creates a view, so a view type must be resolved through getItemViewType
 * before a holder of that type is created.
 */
package com.dorrebex.android.toolkit.recyclerview

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.adapters.ItemViewProvider
import com.dorrebex.android.toolkit.recyclerview.ItemFillerCreator.ItemFiller

/**
 * Base class for single part object.
 */
abstract class BaseSinglePartAdapter protected constructor(private val itemMargins: ItemMargins? = null) :
    BasePartAdapter() {

    override fun getItemMargins(): ItemMargins? {
        return itemMargins
    }

    /**
     * Creates and fills views for one view type. createView must run before fillItem, because
     * until then viewFiller is null and fillItem does nothing.
     */
    class Filler<E>(
        private val layoutId: Int,
        private val itemProvider: PositionItemProvider<out E>,
        private val layoutToProviderMap: SparseArray<ItemViewProvider<E>>
    ) : ItemFiller {

        private var viewFiller: ValueAction<in E>? = null

        override fun createView(parent: ViewGroup): View {
            val viewProvider = layoutToProviderMap[layoutId]
            // No provider is stored for this layout, for example view type 0 from a position that
            // had no provider. An empty View is returned and filling becomes a no-op.
            return if (viewProvider == null) {
                viewFiller = ValueAction.NO_OP
                View(parent.context)
            } else {
                val createView = viewProvider.createView(parent)
                viewFiller = viewProvider.fillerCreator.createViewAction(createView)
                createView
            }
        }

        override fun fillItem(position: Int) {
            viewFiller?.execute(itemProvider.getItemAtPosition(position))
        }
    }

    companion object {
        @JvmStatic
        internal fun <E> getItemViewType(
            position: Int,
            viewsProvider: AdapterViewsProvider<E>,
            layoutToProviderMap: SparseArray<ItemViewProvider<E>>,
            itemProvider: PositionItemProvider<out E>
        ): Int {
            val viewProvider = viewsProvider.getViewProvider(position, itemProvider)
            // A null provider yields view type 0 and leaves the map unchanged.
            return if (viewProvider == null) {
                0
            } else {
                val layoutViewType = viewProvider.layoutId
                layoutToProviderMap.put(layoutViewType, viewProvider)
                layoutViewType
            }
        }
    }
}
