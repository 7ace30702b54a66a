package com.dorrebex.android.toolkit.storage

/**
 * The default serializer maps null to null, so assigning null removes the key.
 */
class StoragePropertyDelegate<T>(
        key: String,
        deserializer: (String?) -> T,
        serializer: (T) -> String? = { it?.toString() }
) : BaseStoragePropertyDelegate<StorageProvider, T>(
        key,
        deserializer,
        serializer,
        { storage }
)
