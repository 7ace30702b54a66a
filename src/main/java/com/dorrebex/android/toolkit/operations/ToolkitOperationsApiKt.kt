/*
 * Overloads of onFailure that adapt a value action or a plain Kotlin lambda to the VoidAction form
 * the builder takes; JvmName fixes the Java class name.
 */
@file:JvmName("ToolkitOperationsApiKt")

package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.nullAction

/**
 * The value action is turned into a VoidAction by nullAction.
 */
fun <P, R> ToolkitOperationBuilder<P, R>.onFailure(action: ValueAction<Any?>): ToolkitOperationBuilder<P, R> =
    this.onFailure(action.nullAction())

fun <P, R> ToolkitOperationBuilder<P, R>.onFailure(action: () -> Unit): ToolkitOperationBuilder<P, R> =
    this.onFailure { action() }
