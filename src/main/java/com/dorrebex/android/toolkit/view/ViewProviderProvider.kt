/*
 * Mixin for any holder of a root-view provider. It adds helpers to find child views by id or by a
 * lookup, to run code on them, and to turn view action creators into lazy value actions that reach
 * the view through that provider.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.and
import com.dorrebex.android.base.interfaces.andThenConsumer

interface ViewProviderProvider {

    /**
     * This is the only abstract member. Every helper calls it at use time, so a null root makes
     * the lookups return null and the require variants fail.
     */
    val viewProvider: () -> View?

    infix fun <T> (() -> Any?).and(viewActionCreator: ViewActionCreator<T, View>): ValueAction<T> =
            this.and(viewActionCreator.toLazyFill())

    infix fun <T> ValueAction<T>.andFill(viewActionCreator: ViewActionCreator<T, View>): ValueAction<T> =
            this.andThenConsumer(viewActionCreator.toLazyFill())

    fun getView(viewId: Int): View? = getView { findViewById(viewId) }

    fun <T : View> getView(view: View.() -> T?): T? {
        return viewProvider()?.run(view)
    }

    fun <T : View> requireView(id: Int): T = getView(id) as T

    /**
     * Throws IllegalArgumentException when either the provider or the lookup returns null.
     */
    fun <T : View> requireView(view: View.() -> T?): T = requireNotNull(viewProvider()?.run(view))

    /**
     * The fill resolves the root view through viewProvider when it runs, not when it is built.
     */
    fun <T> ViewActionCreator<T, View>.toLazyFill(): ValueAction<T> = lazy(this, viewProvider)

    fun <T, V : View> ViewActionCreator<T, V>.toLazyFill(idRes: Int): ValueAction<T> = lazy(this,
        viewProvider.child(idRes)
    )

    /**
     * Does nothing when no view with that id is found.
     */
    fun <T> onView(viewId: Int, action: (T) -> Unit) {
        getView(viewId)?.let { action(it as T) }
    }

    fun onView(action: View.() -> Unit) {
        viewProvider()?.let(action)
    }

    fun <T> lazyBind(config: Binding<T>.() -> Unit): ValueAction<T> = bind(config).toLazyFill()

}
