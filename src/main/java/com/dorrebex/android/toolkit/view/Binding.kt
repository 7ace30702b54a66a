/*
 * Collects fill actions for a data item of type T into this MultiViewActionCreator, one add per
 * call. The Int extension functions attach an action to the target named by the receiver Int. v,
 * tV and img return helper objects that hold a function locating a view from the root View, and
 * fillers are then bound to that function.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.text.hideIfEmptyString
import com.dorrebex.android.toolkit.text.text
import com.dorrebex.android.toolkit.text.textFrom
import com.dorrebex.android.toolkit.text.textId
import com.dorrebex.android.toolkit.text.textIdFrom

class Binding<T> : MultiViewActionCreator<T, View>() {


    fun Int.withTextId(extractor: (T) -> Int) = with(textId(this, extractor))

    fun Int.with(filler: ViewActionCreator<in T, *>) = add(filler._toView(this))
    /**
     * The vararg fillers are first combined by fill into one creator, so the whole group becomes a
     * single added entry.
     */
    fun Int.with(vararg filler: ViewActionCreator<in T, *>) = add(fill(*filler)._toView(this))
    fun Int.with(extractor: (T) -> CharSequence) = add(text(this, extractor))
    /**
     * A call with only an extractor lambda resolves to the overload above, because Kotlin prefers
     * the candidate that needs no defaults. This one is reached only when visibilityProvider is
     * passed.
     */
    fun Int.with(extractor: (T) -> CharSequence, visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()) =
            add(text(this, extractor, visibilityProvider))

    fun Int.hide() = add(hide(this))
    fun <V> v(view: (View) -> V) = With(view)
    fun tV(textView: (View) -> TextView) = TVWith(textView)
    fun img(imageView: (View) -> ImageView) = IVWith(imageView)

    fun Int.showWhen(whenToShow: (T) -> Boolean) = add(showWhen(this, whenToShow))

    open inner class With<V>(internal val viewProvider: (View) -> V) {
        fun with(filler: ViewActionCreator<in T, in V>) {
            add(filler._toView(viewProvider))
        }

        fun with(vararg filler: ViewActionCreator<in T, in V>) {
            add(fill(*filler)._toView(viewProvider))
        }

        // Adapts a plain (V, T) lambda: for each located view v, it yields a ValueAction that
        // calls fill(v, t) with the value t.
        fun withFill(fill: (V, T) -> Unit) = with { v -> ValueAction { t -> fill(v, t) } }
    }

    inner class TVWith(textView: (View) -> TextView) : With<TextView>(textView) {
        fun with(extractor: (T) -> CharSequence) {
            with(textFrom(extractor))
        }

        fun with(extractor: (T) -> CharSequence, visibilityProvider: (T, CharSequence?) -> Boolean = hideIfEmptyString()) {
            with(textFrom(extractor, visibilityProvider))
        }

        fun withTextId(extractor: (T) -> Int) {
            with(textIdFrom(extractor))
        }
    }

    inner class IVWith(imageView: (View) -> ImageView) : With<ImageView>(imageView) {
        /**
         * The Int produced for each item goes to iconFrom.
         */
        fun with(extractor: (T) -> Int) {
            with(iconFrom(extractor))
        }
    }


}
