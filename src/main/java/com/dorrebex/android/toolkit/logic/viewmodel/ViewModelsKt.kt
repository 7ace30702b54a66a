/*
 * Kotlin overloads that take a KClass and pass its Java class, via type.java, to the matching
 * ViewModels methods.
 */
@file:JvmName("ViewModelsKt")

package com.dorrebex.android.toolkit.logic.viewmodel

import kotlin.reflect.KClass

inline fun <VM : Any, reified T: VM> ViewModels<VM>.viewModel(type: KClass<T>): T = viewModel(type.java)

inline fun <VM : Any, reified T: VM> ViewModels<VM>.viewModel(type: KClass<T>, noinline factory: Function0<out T>): T =
    viewModel(type.java, factory)
