/*
 * Routes each position to an AdapterViewsProvider chosen by the runtime class of the item there.
 * Registrations go into an EventStrategyRouter keyed by class. The chosen provider then picks the
 * ItemViewProvider for that same position.
 */
package com.dorrebex.android.toolkit.adapters

import android.view.View
import androidx.annotation.LayoutRes
import app.collect.EventStrategyRouter
import com.dorrebex.android.base.interfaces.PositionItemProvider
import com.dorrebex.android.toolkit.view.ViewActionCreator

//TODO: rozdzielic strategy znalezienia klasy i znalezienia result view providera

class MultiTypeAdapterViewsProvider<T> : AdapterViewsProvider<T> {

    /**
     * Maps item classes to the providers registered for them.
     */
    val strategy = EventStrategyRouter<T, AdapterViewsProvider<*>>()

    /**
     * Registers a single ItemViewProvider for every item of SubType.
     */
    inline fun <reified SubType : T> add(itemViewProvider: ItemViewProvider<SubType>) =
        add(
            SubType::class.java,
            SingleAdapterViewsProviderWrapper(
                itemViewProvider
            )
        )

    fun <SubType : T> add(
        type: Class<SubType>,
        itemViewProvider: AdapterViewsProvider<SubType>
    ): MultiTypeAdapterViewsProvider<T> {
        // Returns this, so registrations can be chained.
        strategy.addStrategy(type, itemViewProvider)
        return this
    }

    /**
     * The layout parameters are taken from the item layout, through singleWithParams.
     */
    inline fun <reified SubType : T> add(
        @LayoutRes layoutId: Int,
        filler: ViewActionCreator<in SubType, in View>
    ) = add(SubType::class.java, singleWithParams(
        layoutId,
        filler
    ))

    inline fun <reified SubType : T> addViews(itemViewProvider: AdapterViewsProvider<SubType>) =
        add(
            SubType::class.java,
            itemViewProvider
        )

    override fun getViewProvider(position: Int, itemProvider: PositionItemProvider<out T>): ItemViewProvider<T>? {
        // For example, a String at position 2 looks up the provider registered for String and asks
        // it about position 2. A null item passes a null class to the router.
        val item = itemProvider.getItemAtPosition(position)
        val itemClass = item?.javaClass
        val viewProvider = strategy.getStrategy(itemClass)
        return (viewProvider as? AdapterViewsProvider<T>)?.getViewProvider(position, itemProvider)
    }
}
