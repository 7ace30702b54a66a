/*
 * Keeps a short, most-recent-first list of AccountIdentifier values in a CacheStore, stored as one
 * JSON string under a single key. loadAccountIdentifiers reads that string and parses it with
 * Gson. saveAccountIdentifier first calls loadAccountIdentifiers, puts the new entry at the front,
 * trims the list and writes it back, so every save reads the list, changes it and writes it again.
 */
package com.calnono.one.pl.data.feature.selveria

import app.cache2.CacheStore
import injection.config.AppScope
import app.port.TransferDataPort
import com.belrinia.spain.mobility.android.data_repository.policy.cache.VersionCache
import com.belrinia.spain.mobility.android.data_repository.policy.storage.StoragePolicy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.anvil.annotations.ContributesBinding
import java.lang.reflect.Type
import selveria.AccountIdentifier

@AppScope
@ContributesBinding(scope = AppScope::class)
class SelveRiaRecentAuthorityOptionsStorageImpl(
    private val dataRepository: CacheStore,
    private val gson: Gson,
) : TransferDataPort {

    override fun loadAccountIdentifiers(): List<AccountIdentifier> {
        val authorities = dataRepository.load(String::class.java, TAX_TRANSFER_AUTHORITIES)
        // A missing value becomes an empty string, which Gson parses to null, so the elvis
        // operator gives the caller an empty list.
        return gson.fromJson(authorities.orEmpty(), authorityListType) ?: emptyList()
    }

    override fun saveAccountIdentifier(data: AccountIdentifier) {
        val jsonAuthorities = gson.toJson(addRecent(loadAccountIdentifiers(), data))
        // The list is saved as a JSON string because loadAccountIdentifiers loads this key back as a
        // String.
        dataRepository.put(
            data = jsonAuthorities,
            VersionCache(),
            storagePolicy = StoragePolicy.VOLATILE,
            key = TAX_TRANSFER_AUTHORITIES,
        )
    }

    // Puts the new authority first and keeps only the most recent entries.
    private fun addRecent(
        authorities: List<AccountIdentifier>, authority: AccountIdentifier,
    ): List<AccountIdentifier> = authorities.toMutableList().apply {
        // Nothing is deduplicated. For example, with [A, B, C] stored, saving D gives [D, A, B,
        // C], and take(3) trims it to [D, A, B].
        this.add(0, authority)
    }.toList().take(MAX_RECENT_ENTRIES)

    companion object {
        private const val TAX_TRANSFER_AUTHORITIES = "TAX_TRANSFER_AUTHORITIES"
        private const val MAX_RECENT_ENTRIES = 3
        // The TypeToken keeps the generic element type, so Gson builds AccountIdentifier objects
        // instead of plain maps.
        private val authorityListType: Type = object : TypeToken<List<AccountIdentifier>>() {}.type
    }
}
