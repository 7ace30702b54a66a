/*
 * Shortcuts for value actions over views: lazy fills that reach the view through a provider,
 * visibility toggles and enabled toggles.
 */
package com.dorrebex.android.toolkit.view

import android.view.View
import com.dorrebex.android.base.interfaces.ValueAction

/**
 * Supplies a ViewDetachRegistry, which is why V must be a View here; the general overload leaves V
 * open because the caller passes the registry.
 */
fun <T, V : View> lazy(fillerCreator: ViewActionCreator<T, V>,
                       viewProvider: () -> V?): ValueAction<T> =
        lazy(fillerCreator, viewProvider, ViewDetachRegistry())

/**
 * The hidden state defaults to View.GONE, so a hidden view takes no layout space.
 */
fun <T> showWhen(view: View?, whenToShow: (T) -> Boolean): ValueAction<T> =
    showWhen(view, whenToShow, View.GONE)

fun <T, V> lazy(fillerCreator: ViewActionCreator<T, V>,
                viewProvider: () -> V?,
                detachRegistry: LazyViewAction.DetachRegistry<in V>): ValueAction<T> =
        LazyViewAction(fillerCreator, viewProvider, detachRegistry)

fun <T> showWhen(view: View?, whenToShow: (T) -> Boolean, visibilityWhenNotVisible:
                 Int): ValueAction<T> =
    ConditionalViewVisibilityFiller(view, whenToShow, View.VISIBLE, visibilityWhenNotVisible)

fun <T> enabled(view: View?, whenIsEnabled: (T) -> Boolean): ValueAction<T> = EnabledViewFiller(view, whenIsEnabled)
