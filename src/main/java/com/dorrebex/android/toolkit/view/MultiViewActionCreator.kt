/*
 * Combines several view action creators into one. For a given view it creates an action from each
 * registered creator and wraps them in a ParamActionList that receives the same group data. The
 * Builder collects creators, adapting those that take a derived value through _with and a mapping
 * function, then hands its list to a new creator.
 */
package com.dorrebex.android.toolkit.view

import app.collect.Converter
import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ValueAction
import java.util.Collections

/**
 * The list passed in is stored as it is, so later add calls on either reference change which
 * actions later createViewAction calls build.
 */
open class MultiViewActionCreator<GroupData, View>(private val fillersCreators: MutableList<ViewActionCreator<in GroupData, in View>> = ArrayList()) : ViewActionCreator<GroupData, View> {

    fun add(fillerCreator: ViewActionCreator<in GroupData, in View>) {
        fillersCreators.add(fillerCreator)
    }

    fun addCreators(fillerCreators: Collection<ViewActionCreator<in GroupData, in View>>) {
        this.fillersCreators.addAll(fillerCreators)
    }

    override fun createViewAction(view: View): ValueAction<in GroupData> {
        return ParamActionList<GroupData>(fillersCreators.map { it.createViewAction(view) })
    }

    class Builder<GroupData, View>(vararg fillerCreators: ViewActionCreator<in GroupData, in View>) {

        private val fillerCreators = ArrayList<ViewActionCreator<in GroupData, in View>>().apply {
            Collections.addAll(this, *fillerCreators)
        }

        fun <Data> add(fillerCreator: ViewActionCreator<in Data, in View>, function1: (@ParameterName(name = "param") GroupData) -> Data): Builder<GroupData, View> {
            return add(fillerCreator._with(function1))
        }

        fun <Data> add(fillerCreator: ViewActionCreator<in Data, in View>, function1: Converter<in GroupData, out Data>): Builder<GroupData, View> {
            return add(fillerCreator._with(function1))
        }

        fun add(fillerCreator: ViewActionCreator<in GroupData, in View>): Builder<GroupData, View> {
            fillerCreators.add(fillerCreator)
            return this
        }

        fun addCreators(fillerCreators: Collection<ViewActionCreator<in GroupData, in View>>): Builder<GroupData, View> {
            this.fillerCreators.addAll(fillerCreators)
            return this
        }

        fun build(): ViewActionCreator<GroupData, View> {
            // The builder's own list goes to the creator, so adding through the builder after
            // build also changes the built creator.
            return MultiViewActionCreator(fillerCreators)
        }
    }
}
