/*
 * Extension helpers exposing a ViewProviderProvider's root provider, or a child provider found by
 * id or lookup.
 */
@file:JvmName("ViewProviderProviderKt")

package com.dorrebex.android.toolkit.view

import android.view.View

fun ViewProviderProvider.view(): () -> View? = viewProvider

fun <V> ViewProviderProvider.view(viewId: Int): (() -> V?) = view().child(viewId)

fun <V> ViewProviderProvider.view(view: View.() -> V?): (() -> V?) = this.view().child(view)
