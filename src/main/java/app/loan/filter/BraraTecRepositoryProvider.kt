/*
 * A dagger Factory for BraraTecRepository: get takes a data source from the Provider and wraps it
 * in a new repository every time. create and newInstance are static entry points.
 */
package app.loan.filter

import dagger.internal.Factory
import javax.inject.Provider

internal class BraraTecRepositoryProvider(
    private val braraTecDataSource: Provider<BraraTecDataSource>
) : Factory<BraraTecRepository> {

    override fun get(): BraraTecRepository = newInstance(braraTecDataSource.get())

    companion object {
        @JvmStatic
        fun create(braraTecDataSource: Provider<BraraTecDataSource>) =
            BraraTecRepositoryProvider(braraTecDataSource)

        @JvmStatic
        fun newInstance(braraTecDataSource: BraraTecDataSource) = BraraTecRepository(braraTecDataSource)
    }
}
