package com.calnono.one.jallarel.domain.usecase

import app.cache2.MapCacheStore
import app.jallarel.HweMessageParser
import app.jallarel.HweSessionStorageDataSource
import app.jallarel.SessionStorageRepositoryImpl
import bridge.JsonResultParser
import bridge.NodeValueStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.dispatchers.UnconfinedIoDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The hybrid web page's session storage, each step built by its factory over the app's message parser and session
 * storage: a set message stores the node's value for later reads, a remove message drops it so the page gets its
 * default again, and an unreadable message changes nothing but still answers the page.
 */
class HweSessionStorageUseCasesTest {

    private val store = MapCacheStore()
    private val storage = Provider<NodeValueStore> { SessionStorageRepositoryImpl(HweSessionStorageDataSource(store)) }
    private val parser = Provider<JsonResultParser> { HweMessageParser() }
    private val dispatchers = Provider<DispatcherProvider> { UnconfinedIoDispatchers }

    private fun set(json: String) = runBlocking { SetSessionStorageValueUseCaseFactory.create(storage, parser, dispatchers).get().prepare(json).toList() }
    private fun remove(json: String) = runBlocking { RemoveSessionStorageValueUseCaseFactory.create(storage, parser, dispatchers).get().prepare(json).toList() }
    private fun get(json: String) = runBlocking { GetSessionStorageValueUseCaseFactory.create(storage, parser, dispatchers).get().prepare(json).toList() }

    @Test
    fun aStoredValueIsReadUntilItIsRemoved() {
        assertEquals(listOf(Unit), set("""{"node":"step","value":"3"}"""))
        assertEquals(listOf("step" to "3"), get("""{"node":"step","default":"1"}"""))

        assertEquals(listOf(Unit), remove("""{"node":"step"}"""))
        assertEquals(listOf("step" to "1"), get("""{"node":"step","default":"1"}"""))
    }

    @Test
    fun anUnreadableMessageChangesNothingButIsAnswered() {
        set("""{"node":"lang","value":"pl"}""")

        assertEquals(listOf(Unit), set("not json"))
        assertEquals(listOf(Unit), remove("[1]"))
        assertEquals(listOf("lang" to "pl"), get("""{"node":"lang","default":"en"}"""))
    }
}
