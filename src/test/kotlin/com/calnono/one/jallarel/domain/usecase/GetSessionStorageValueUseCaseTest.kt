/*
 * Checks GetSessionStorageValueUseCase over the app's repository, data source and message parser.
 * The fake CacheStore's load always answers a map holding token to abc. Each JSON message is
 * collected into a list of node-value pairs.
 */
package com.calnono.one.jallarel.domain.usecase

import app.cache2.CacheStore
import app.jallarel.HweMessageParser
import app.jallarel.HweSessionStorageDataSource
import app.jallarel.SessionStorageRepositoryImpl
import com.calnono.flame.testing.fake
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class GetSessionStorageValueUseCaseTest {

    private val useCase = GetSessionStorageValueUseCase(
        SessionStorageRepositoryImpl(HweSessionStorageDataSource(fake<CacheStore> { name, _ ->
            check(name == "load") { name }
            mapOf("token" to "abc")
        })),
        HweMessageParser(),
        object : DispatcherProvider {}
    )

    private fun ask(json: String) = runBlocking { useCase.prepare(json).toList() }

    @Test
    fun theWebPageGetsTheStoredValueOrItsDefault() {
        // A node found in the map keeps its stored value; lang is absent, so its default is
        // answered.
        assertEquals(listOf("token" to "abc"), ask("""{"node":"token","default":"none"}"""))
        assertEquals(listOf("lang" to "es"), ask("""{"node":"lang","default":"es"}"""))
    }

    @Test
    fun anUnreadableMessageAnswersNothing() {
        // A JSON array instead of an object emits nothing.
        assertEquals(emptyList<Pair<String, String>>(), ask("[1, 2]"))
    }
}
