/*
 * Dagger factory for LoansScreenNamesMap. create() returns the object itself, and each build call
 * makes a new map.
 */
package app.loans.locations

import dagger.internal.Factory

object LoansScreenNamesMapFactory : Factory<LoansScreenNamesMap> {
    override fun get(): LoansScreenNamesMap {
        return LoansScreenNamesMap()
    }

    @JvmStatic
    fun create(): LoansScreenNamesMapFactory {
        return this
    }

    @JvmStatic
    fun createLoansScreenNamesMap(): LoansScreenNamesMap = LoansScreenNamesMap()
}
