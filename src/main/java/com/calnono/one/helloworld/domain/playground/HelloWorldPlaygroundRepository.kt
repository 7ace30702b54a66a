/*
 * Declares the socket start, stop and message stream that the playground use cases call.
 */
package com.calnono.one.helloworld.domain.playground

import kotlinx.coroutines.flow.Flow

interface HelloWorldPlaygroundRepository {
    fun startWebSocket()
    fun stopWebSocket()
    fun observeMessages(): Flow<String>
}
