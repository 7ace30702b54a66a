package com.dorrebex.android.toolkit.storage

/**
 * Instances of this interface should provide [Storage] for data persistence.
 */
interface StorageProvider {
    /**
     * Delegates use this as their receiver to reach storage.
     */
    val storage: Storage
}
