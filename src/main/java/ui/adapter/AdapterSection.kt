/*
 * Builds a MultiPartAdapter from two parts in a fixed chain: AdapterBuilder.addViewsPart adds the
 * item part, then PartBuilder.addActionPart adds a single-layout part and returns the finished
 * AdapterSection. Callers then feed item lists through emptyStateCallback. That callback also
 * drives the second part, which holds one row only while the item list is empty.
 */
package ui.adapter

import adapter2.AdapterViewsFactory
import android.view.View
import androidx.annotation.LayoutRes
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.andThenConsumer
import com.dorrebex.android.toolkit.adapters.AdapterViewsProvider
import com.dorrebex.android.toolkit.recyclerview.DiffComparators
import com.dorrebex.android.toolkit.recyclerview.MultiPartAdapter
import com.dorrebex.android.toolkit.recyclerview.SimplePartAdapter
import com.dorrebex.android.toolkit.recyclerview.itemsAreAlwaysDifferent
import com.dorrebex.android.toolkit.view.ViewActionCreator

/**
 * Class useful for building adapter with one section of some items.
 * @property adapter - adapter with one section with some item
 * @property emptyStateCallback - callback for sending empty list for sending information about empty state
 */
class AdapterSection<T>
/**
 * Private, so the only way to get an instance is PartBuilder.addActionPart, by which point both
 * parts have already been added to adapter.
 */
private constructor(
    val adapter: MultiPartAdapter,
    private val partAdapter: SimplePartAdapter<T>,
    emptyAdapter: SimplePartAdapter<Unit>
) {

    /**
     * Combines the item part with an EmptyListCallback on the action part. For example, sending
     * emptyList() gives the action part listOf(Unit), so it shows one row, while sending listOf(a,
     * b) gives it an empty list, so it shows none.
     */
    val emptyStateCallback: ValueAction<List<T>> =
        partAdapter andThenConsumer EmptyListCallback(emptyAdapter)

    /**
     * Builder method that apply two type of sections to adapter.
     */
    class AdapterBuilder(private val adapter: MultiPartAdapter = MultiPartAdapter()) {
        fun <T> addViewsPart(
            provider: AdapterViewsProvider<T>,
            comparators: DiffComparators<in T>
        ): PartBuilder<T> {
            val part =
                SimplePartAdapter(
                    provider,
                    comparators = comparators
                )
            adapter.addPart(part)
            return PartBuilder(
                adapter,
                part
            )
        }
    }

    /**
     * Builder method that apply ViewActionType section to adapter.
     */
    class PartBuilder<T>(
        private val adapter: MultiPartAdapter,
        private val partAdapter: SimplePartAdapter<T>
    ) {
        /**
         * This part is added after the item part. Its rows come only from the layout id and
         * creator, because its sole possible item is Unit.
         */
        fun addActionPart(
            @LayoutRes id: Int,
            creator: ViewActionCreator<in Unit, in View>
        ): AdapterSection<T> {
            val part =
                SimplePartAdapter(
                    AdapterViewsFactory.singleProviderWithParams(id, creator),
                    comparators = itemsAreAlwaysDifferent
                )
            adapter.addPart(part)
            return AdapterSection(
                adapter,
                partAdapter,
                part
            )
        }
    }

    private class EmptyListCallback<T, E>(private val adapter: ValueAction<E>) : ValueAction<T> {

        @Suppress("UNCHECKED_CAST")
        override fun execute(value: T) {
            // The value is the item list: an empty list becomes a single Unit item for the action
            // part, and any other list becomes no items.
            adapter.execute(if ((value as List<T>).isEmpty()) listOf(Unit) as E else listOf<E>() as E)
        }
    }
}
