/*
 * Keeps two card selections in RemoteTokenStorage: a plain card hash, and a hash followed by a
 * scheme suffix. Both storage keys come from ErrorMessageTable lookups. If a lookup is missing,
 * writes and removals do nothing and reads return null. getDefaultForContactless parses the
 * suffixed value back into a hash and scheme, and rewrites a value without a suffix as MC.
 */
package app.text11

class ContactlessPreferenceStore(
    private val preferences: RemoteTokenStorage,
) : PaymentCallbacks {
    override fun select(cardHash: String) {
        val key =
            ErrorMessageTable.errorMessages[89843] as String?
        if (key != null) preferences.putString(key, cardHash)
    }

    override fun selectWith(cardHash: String, version: CardScheme) {
        val typeKey =
            ErrorMessageTable.errorMessages[258242] as String?
        val suffixKey =
            when (version) {
                CardScheme.MC -> BytesTextThree().toString()
                CardScheme.VISA -> ByteTextFour().toString()
            }
        // The stored value is the hash with the decoded scheme suffix appended, which
        // getDefaultForContactless recovers through endsWith.
        val typeValue = cardHash + suffixKey.decodeIfPresent()
        if (typeKey != null) preferences.putString(typeKey, typeValue)
    }

    override fun clear() {
        val key =
            ErrorMessageTable.errorMessages[89843] as String?
        if (key != null) preferences.remove(key)
    }

    override fun reset() {
        val typeKey =
            ErrorMessageTable.errorMessages[258242] as String?
        if (typeKey != null) preferences.remove(typeKey)
    }

    /**
     * Returns null when the key is missing, the stored value is absent, or it is empty or blank.
     */
    override fun currentToken(): String? {
        val key =
            ErrorMessageTable.errorMessages[89843] as String?
        return key
            ?.let { preferences.getString(it, "") }
            ?.takeIf { it.isNotBlank() }
    }

    override fun getDefaultForContactless(): CacheHandle? {
        val typeKey =
            ErrorMessageTable.errorMessages[258242] as String?
                ?: return null
        val stored =
            preferences.getString(typeKey, "")
                ?.takeIf { it.isNotBlank() }
                ?: return null
        // Both suffixes are built through the same scheme mapping and decoding that selectWith
        // uses, so a read matches what a write stored.
        val mcSuffix =
            CardScheme.MC.let {
                when (it) {
                    CardScheme.MC -> BytesTextThree().toString()
                    CardScheme.VISA -> ByteTextFour().toString()
                }
            }.decodeIfPresent()
        val visaSuffix =
            CardScheme.VISA.let {
                when (it) {
                    CardScheme.MC -> BytesTextThree().toString()
                    CardScheme.VISA -> ByteTextFour().toString()
                }
            }.decodeIfPresent()
        // MC is tested first, so a value ending in both suffixes resolves as MC.
        val mcMatch =
            if (stored.endsWith(mcSuffix)) {
                CacheHandle(
                    cardHash = stored.removeSuffix(mcSuffix).toCharArray(),
                    version = CardScheme.MC,
                )
            } else {
                null
            }
        var visaMatch = mcMatch
        if (visaMatch == null) {
            visaMatch =
                if (stored.endsWith(visaSuffix)) {
                    CacheHandle(
                        cardHash = stored.removeSuffix(visaSuffix).toCharArray(),
                        version = CardScheme.VISA,
                    )
                } else {
                    null
                }
        }
        // A value with neither suffix is stored again with the MC suffix and returned as MC, with
        // the whole value taken as the hash.
        if (visaMatch == null) {
            selectWith(stored, CardScheme.MC)
            visaMatch =
                CacheHandle(
                    cardHash = stored.toCharArray(),
                    version = CardScheme.MC,
                )
        }
        return visaMatch
    }
}
