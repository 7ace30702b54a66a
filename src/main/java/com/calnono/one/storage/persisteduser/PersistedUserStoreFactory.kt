/*
 * Supplies PersistedUserStore through Dagger's Factory interface from a singleton object, where
 * get and create each build a new store.
 */
package com.calnono.one.storage.persisteduser

import dagger.internal.Factory

object PersistedUserStoreFactory : Factory<PersistedUserStore> {
    override fun get() = create()

    @JvmStatic
    fun getInstance(): PersistedUserStoreFactory = this

    @JvmStatic
    fun create(): PersistedUserStore {
        return PersistedUserStore()
    }
}
