package com.calnono.one.pl.data.feature.selveria

import app.cache2.CacheStore
import com.google.gson.Gson
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.AccountIdentifier

class SelveRiaRecentAuthorityOptionsStorageImplTest {

    @Test
    fun `the newest authority comes first and only three are kept, across a JSON round trip`() {
        val saved = mutableMapOf<String?, Any?>()
        val cache = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CacheStore::class.java)) { _, m, a ->
            when (m.name) {
                "load" -> saved[a[1] as String?]
                "put" -> { saved[a[3] as String?] = a[0]; null }
                else -> error(m.name)
            }
        } as CacheStore
        val storage = SelveRiaRecentAuthorityOptionsStorageImpl(cache, Gson())

        assertEquals(emptyList<AccountIdentifier>(), storage.loadAccountIdentifiers())
        listOf("A", "B", "C", "D").forEach { storage.saveAccountIdentifier(AccountIdentifier("Warszawa", it)) }

        assertEquals(listOf("D", "C", "B").map { AccountIdentifier("Warszawa", it) }, storage.loadAccountIdentifiers())
    }
}
