package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction

/**
 * Creator and filler that is combining separated [ViewCreator] (responsible only for creating view)
 * and [ViewActionCreator] that is returning [ValueAction] that is filling given view.
 * @param viewCreator - creator that is creating view.
 * @param fillerCreator - creator that is returning action to fill given view.
 */
open class ViewCreatorWithExternalFiller<T, V : View> (viewCreator: ViewCreator<V>,
                                                            private val fillerCreator: ViewActionCreator<T, V>) :
        BaseViewCreatorAndFiller<T, V>(viewCreator) {

        /**
         * A fresh filler is requested from fillerCreator for each created view, so state captured
         * by the filler, such as a binding, stays with that view.
         */
        override fun createFiller(view: V): ValueAction<in T> = fillerCreator.createViewAction(view)
}
