/*
 * Entry point that runs config on a new Binding<T> and returns it.
 */
@file:JvmName("BindingKt")

package com.dorrebex.android.toolkit.view

import android.view.View

fun <T> bind(config: Binding<T>.() -> Unit): ViewActionCreator<T, View> = Binding<T>().apply(config)
