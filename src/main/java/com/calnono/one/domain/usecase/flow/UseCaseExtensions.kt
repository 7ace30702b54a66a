/*
 * Lets use cases whose input is Unit be prepared with no argument, supplying Unit themselves.
 */
package com.calnono.one.domain.usecase.flow

import app.common.kotlin.ApiMarker
import kotlinx.coroutines.flow.Flow

@ApiMarker
fun <R> FlowUseCase<Unit, R>.prepare(): Flow<R> {
    return prepare(Unit)
}

inline fun <reified R> GenericFlowUseCase<Unit>.prepare(): Flow<R> {
    return prepare(Unit, R::class.java)
}
