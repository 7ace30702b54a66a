package com.calnono.hybrid.webengine.domain.feature.cache

/**
 * Enum class that represents the types of cache supported by the engine.
 *
 * @sample Use [MANIFEST] for configuring the engine ***with*** manifest cache and ***without*** dynamic cache.
 * @sample Use [DYNAMIC] for configuring the engine ***without*** manifest cache and ***with*** dynamic cache.
 * @sample Use [BOTH] for configuring the engine ***with*** manifest cache and ***with*** dynamic cache.
 * @sample Use [NONE] for disabling manifest cache and dynamic cache system.
 */
enum class CacheType {
    /**
     * The engine is configured ***with*** manifest cache system and ***without*** dynamic cache system.
     */
    MANIFEST,

    /**
     * The engine is configured ***with*** dynamic cache system and ***without*** manifest cache system.
     */
    DYNAMIC,

    /**
     * The engine is configured ***with*** dynamic cache system and ***with*** manifest cache system.
     */
    BOTH,

    /**
     * The engine is configured ***without*** dynamic cache system and ***without*** manifest cache system.
     */
    NONE;

    companion object {
        /**
         * BOTH must be tested first; otherwise the MANIFEST branch would also match when both
         * flags are true and the dynamic flag would be lost.
         */
        internal fun fromFlags(manifestCacheEnabled: Boolean, dynamicCacheEnabled: Boolean): CacheType {
            return when {
                manifestCacheEnabled && dynamicCacheEnabled -> BOTH
                manifestCacheEnabled -> MANIFEST
                dynamicCacheEnabled -> DYNAMIC
                else -> NONE
            }
        }
    }
}
