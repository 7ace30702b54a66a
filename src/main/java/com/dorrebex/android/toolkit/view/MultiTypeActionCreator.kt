/*
 * Builds one action for a view that routes each value to a filler chosen by the value's class.
 * Filler creators are registered per class in a strategy router. createViewAction walks those
 * registrations, feeds a fresh MultiTypesExtractor one lazy action per type, and returns an action
 * that asks the extractor for the action matching each value and runs it.
 */
package com.dorrebex.android.toolkit.view

import app.collect.EventStrategyRouter
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.MultiTypesExtractor
import com.dorrebex.android.toolkit.nonThreadSafeLazy

/**
 * Klasa m. in. przydatna do budowania adaptera i wypełnianego widoku na poziomie klasy a nie obiektu,
 * tylko ważna tu jest kolejność dodawania wypełniaczy.
 */
class MultiTypeActionCreator<BaseType,V>: ViewActionCreator<BaseType,V> {

    /**
     * Widens getStrategies to public so that createViewAction can read the registered creators.
     */
    class FillersStrategy<V, BaseType> : EventStrategyRouter<BaseType, ViewActionCreator<*, in V>>() {
        public override fun getStrategies(): Map<Class<out BaseType>, ViewActionCreator<*, in V>> =
            super.getStrategies()
    }

    private val fillers = FillersStrategy<V, BaseType>()

    private fun add(v: V, multiTypesExtractor: MultiTypesExtractor<BaseType, ValueAction<*>>, entry: Class<out BaseType>, value: ViewActionCreator<*, in V>) {
        // The filler for a type is created only when the first value of that type arrives, then
        // reused for that same view.
        val lazyFiller = nonThreadSafeLazy { value.createViewAction(v) }
        multiTypesExtractor.forType(entry) {
            lazyFiller.value
        }
    }

    inline fun <reified E: BaseType> forType(fillerCreator: ViewActionCreator<in E, in V>): MultiTypeActionCreator<BaseType, V> {
        return forType(E::class.java, fillerCreator)
    }

    fun <E: BaseType> forType(typeClass: Class<E>, fillerCreator: ViewActionCreator<in E, in V>): MultiTypeActionCreator<BaseType, V> {
        fillers.addStrategy(typeClass, fillerCreator)
        return this
    }

    inline fun <reified E: BaseType> add(fillerCreator: ViewActionCreator<in E, in V>): MultiTypeActionCreator<BaseType, V> {
        return forType(E::class.java, fillerCreator)
    }

    override fun createViewAction(v: V): ValueAction<in BaseType> {
        val multiTypesExtractor = MultiTypesExtractor<BaseType, ValueAction<*>>()
        for (entry in fillers.strategies) {
            add(v, multiTypesExtractor, entry.key, entry.value)
        }
        return ValueAction<BaseType> {
            val viewAction = multiTypesExtractor(it)
            @Suppress("UNCHECKED_CAST")
            (viewAction as? ValueAction<BaseType>)?.execute(it)
        }
    }
}
