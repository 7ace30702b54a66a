/*
 * Singleton Dagger factory for PortfolioRepositoryImpl with no dependencies. getInstance returns
 * the object itself, and get builds a new repository through create.
 */
package app.repositories

import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2

object PortfolioRepositoryFactory : e_2<PortfolioRepositoryImpl> {
    @JvmStatic
    @c_2
    fun getInstance(): PortfolioRepositoryFactory {
        
        return this
    }

    @JvmStatic
    @c_2
    fun create() = PortfolioRepositoryImpl()

    override fun get() = create()
}
