/*
 * Dagger factory with no dependencies; each get call constructs a fresh
 * CharityReferenceBuilderImpl.
 */
package app.charity.reference

import dagger.internal.Factory

object CharityReferenceBuilderFactory : Factory<CharityReferenceBuilderImpl> {

    /**
     * Returns this object itself; no new factory is created.
     */
    @JvmStatic
    fun create(): CharityReferenceBuilderFactory {
        return this
    }

    override fun get(): CharityReferenceBuilderImpl {
        return newInstance()
    }

    @JvmStatic
    fun newInstance(): CharityReferenceBuilderImpl {
        return CharityReferenceBuilderImpl()
    }
}
