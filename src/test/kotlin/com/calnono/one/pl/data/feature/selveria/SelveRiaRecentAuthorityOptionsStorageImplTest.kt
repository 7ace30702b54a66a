/*
 * Exercises SelveRiaRecentAuthorityOptionsStorageImpl over an in-memory MapCacheStore, with Gson
 * serializing the stored list.
 */
package com.calnono.one.pl.data.feature.selveria

import app.cache2.MapCacheStore
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import selveria.AccountIdentifier

class SelveRiaRecentAuthorityOptionsStorageImplTest {

    @Test
    fun `the newest authority comes first and only three are kept, across a JSON round trip`() {
        val storage = SelveRiaRecentAuthorityOptionsStorageImpl(MapCacheStore(), Gson())

        // A store that was never written reads as an empty list, not null.
        assertEquals(emptyList<AccountIdentifier>(), storage.loadAccountIdentifiers())
        listOf("A", "B", "C", "D").forEach { storage.saveAccountIdentifier(AccountIdentifier("Warszawa", it)) }

        // Saving A to D in order leaves D, C, B, so A, the oldest, is dropped.
        assertEquals(listOf("D", "C", "B").map { AccountIdentifier("Warszawa", it) }, storage.loadAccountIdentifiers())
    }
}
