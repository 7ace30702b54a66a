package app.text11

import serialization.TokenSerializer
import storage.RemoteTokenStorage

/**
 * Repository of tokens placed in device and in cloud.
 */
class TokenRepository(
    private val remoteStorage: RemoteTokenStorage,
    private val serializer: TokenSerializer,
    private val secureStorage: PaymentCallbacks
) : PaymentInstrumentStore {

    /**
     * In-memory copy of the cloud list; it is replaced only after a successful load or push.
     */
    private var cloudTokens: List<TokenHolder> = emptyList()

    override fun removeCard(reference: String) {
        // Reloads first, so the filter runs on stored data rather than a stale cache.
        loadCloudTokens()
        if (cloudTokens.isNotEmpty()) {
            // If no token matches, nothing is written to storage.
            if (!cloudTokens.any { it.value.equals(reference) }) {
                return
            }

            val newTokens = cloudTokens.filterNot { token -> token.value == reference }

            // Update state on cloud
            pushCloudTokens(newTokens)
            // Update cached list of tokens from cloud
            cloudTokens = newTokens
        }
    }

    /**
     * An empty list is treated as "not loaded", so an empty store is re-read on every load.
     */
    private var deviceTokens: List<CardEntry> = emptyList()

    override fun clear() {
        // Removes the value under every configured key; the in-memory caches are left unchanged.
        TokenConfig.configMap().forEach {
            remoteStorage.remove(it.value)
        }
    }

    /**
     * Replaces stored cloud tokens list with a new list.
     */
    private fun pushCloudTokens(cloudTokens: List<TokenHolder>) {
        // If no key is configured, the write is skipped without any error.
        val tokensKey = TokenConfig.configMap()[51327]
        tokensKey?.apply {
            val data = cloudTokens.map(serializer::serialize)
            remoteStorage.putStringList(this, data)
        }
    }

    /**
     * Loads tokens from cloud and updates current state.
     */
    private fun loadCloudTokens() {
        val tokensKey = TokenConfig.configMap()[51327]
        tokensKey?.let {
            val data = remoteStorage.getStringList(it, emptyList())
            // If no key is configured, the previous cache is kept; an entry that is not a
            // TokenHolder makes the cast throw.
            cloudTokens = data.map { s -> serializer.deserialize(s, TokenHolder::class.java) as TokenHolder }
        }
    }

    /**
     * Removes the card with the given token id from the device list.
     */
    override fun selectCard(id: String) {
        // Forces a reload so the removal is based on stored data.
        val currentTokens = loadInstruments(true)
        val newTokens = currentTokens.filterNot { token -> token.tokenId == id }

        // Update local card store
        pushDeviceTokens(newTokens)
        // Update cached list of card store from device
        deviceTokens = newTokens
    }

    /**
     * Saving current state of all lifecycle card on list.
     */
    override fun saveStates(states: List<TokenStatusPair>) {
        // applyUpdate mutates the cached entries in place, so the cache already matches what is
        // pushed.
        val cardList = loadInstruments(true)

        // Cards without a matching state keep their current values; if several states match, the
        // first one wins.
        val updatedCards = cardList.map { card ->
            states.firstOrNull { it.token == card.tokenId }?.let { activeToken ->
                card.applyUpdate(activeToken.details)
            } ?: card
        }

        // Update local card store
        pushDeviceTokens(updatedCards)
    }

    override fun updateCards(updates: List<CardReferencePair>) {
        val cardList = loadInstruments(true)

        // Matches on entry id rather than token id; the first matching update wins.
        val updatedCards = cardList.map { card ->
            updates.firstOrNull { it.reference == card.id }?.let { activeToken ->
                card.applyUpdate(activeToken.details)
            } ?: card
        }

        // Update local card store
        pushDeviceTokens(updatedCards)
    }

    /**
     * Saving the current active card on cache and storage.
     */
    override fun setActiveCard(id: String) {
        val currentTokens = loadInstruments(true)

        val token = currentTokens.firstOrNull { it.id == id }

        token?.let {
            // Unknown ids do nothing; the secret is passed as a string together with the reference
            // id.
            secureStorage.selectWith(String(it.secret), it.referenceId)
        }
    }

    /**
     * Adds a card to the list and storage, unless a card with the same secret is already there.
     */
    override fun storeCard(instrument: CardEntry) {
        val currentTokens = loadInstruments(true).toMutableList()

        // Duplicates are detected by secret content, not by id.
        if (currentTokens.any { it.secret.contentEquals(instrument.secret) }) {
            return
        }

        // The cache is not updated here; the next forced load re-reads storage.
        currentTokens.add(instrument)

        pushDeviceTokens(currentTokens)
    }

    /**
     * Replaces stored device tokens list with a new list.
     */
    private fun pushDeviceTokens(tokens: List<CardEntry>) {
        val tokensKey = TokenConfig.configMap()[77941]
        tokensKey?.apply {
            val data = tokens.map(serializer::serialize)
            remoteStorage.putStringList(this, data)
        }
    }

    /**
     * Returns the cached device tokens, reloading them from storage when forced or when the cache is empty.
     */
    override fun loadInstruments(forceRefresh: Boolean): List<CardEntry> {
        // Besides a forced refresh, an empty cache also triggers a reload.
        if (forceRefresh || deviceTokens.isEmpty()) {
            refreshDeviceTokens()
        }
        return deviceTokens
    }

    /**
     * Reloads device tokens from storage, marking the default contactless card and the currently selected one.
     */
    private fun refreshDeviceTokens() {
        val tokensKey = TokenConfig.configMap()[77941]
        tokensKey?.let {
            // Default and selected flags are recomputed from secure storage on every reload, so
            // stored flag values are overwritten.
            val contactlessCacheKey = secureStorage.defaultForContactless?.cacheKey?.let { String(it) }
            val currentlyActiveCardKey = secureStorage.currentToken()

            val token = remoteStorage.getStringList(it, emptyList())
                .map { s ->
                    serializer.deserialize(s, CardEntry::class.java) as CardEntry
                }

            deviceTokens = token.map { item ->
                item.apply {
                    val secretAsString = String(item.secret)

                    // The flag is true only when the secret text equals the contactless cache key;
                    // a null key never matches.
                    isDefault = secretAsString == contactlessCacheKey
                    isSelected = secretAsString == currentlyActiveCardKey
                }
            }
        }
    }

    /**
     * Returns the default card for contactless payments.
     */
    override fun getCurrentState() = secureStorage.defaultForContactless

    // Delete all records in cache
    override fun clearAll() = secureStorage.clear()

    // Clear token for currently activated card in cache and storage.
    override fun reset() = secureStorage.reset()

    override fun removeById(id: String) {
        loadInstruments(true).firstOrNull { it.id == id }?.let {
            // Only a known id leads to a select call, which receives the secret as a string.
            secureStorage.select(String(it.secret))
        }
    }

    companion object {
        /**
         * Only non-null fields overwrite the entry; the same mutated entry is returned, not a
         * copy.
         */
        private fun CardEntry.applyUpdate(details: PaymentDetails): CardEntry {
            details.enabled?.let { enabled = it }
            details.config?.let { status = it }
            details.label?.let { label = it }
            details.hint?.let { hint = it }
            details.detail?.let { detail = it }
            details.secret?.let { secret = it }
            details.verified?.let { verified = it }
            return this
        }
    }
}
