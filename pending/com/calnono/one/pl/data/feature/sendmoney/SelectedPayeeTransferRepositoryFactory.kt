/*
 * Builds SelectedPayeeTransferRepository from three injected providers. get resolves each provider
 * only when it is called and hands the values to newSelectedPayeeTransferRepository, which calls
 * the constructor directly, so each get returns a new instance. create only stores the providers
 * and resolves nothing, so any caching has to come from whatever wraps this factory.
 */
package com.calnono.one.pl.data.feature.sendmoney

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.payee.selection.SelectedPayeeDataSource
import app.poland.session.PolandSessionState
import poland.transfer2.PolandTransferReader

class SelectedPayeeTransferRepositoryFactory(
    private val localDataSourceProvider: a_2<PolandTransferReader>,
    private val selectedPayeeDataSourceProvider: a_2<SelectedPayeeDataSource>,
    private val sessionLocalDataSourceProvider: a_2<PolandSessionState>
) : e_2<SelectedPayeeTransferRepository> {
    /**
     * Provider values are passed in the constructor's parameter order; swapping any two would not
     * compile, because their types differ.
     */
    override fun get(): SelectedPayeeTransferRepository {
        return newSelectedPayeeTransferRepository(
            localDataSourceProvider.get(),
            selectedPayeeDataSourceProvider.get(),
            sessionLocalDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            localDataSourceProvider: a_2<PolandTransferReader>,
            selectedPayeeDataSourceProvider: a_2<SelectedPayeeDataSource>,
            sessionLocalDataSourceProvider: a_2<PolandSessionState>
        ): SelectedPayeeTransferRepositoryFactory {
            return SelectedPayeeTransferRepositoryFactory(
                localDataSourceProvider,
                selectedPayeeDataSourceProvider,
                sessionLocalDataSourceProvider
            )
        }

        /**
         * Lets the repository be built from values that are already resolved, without going
         * through any provider.
         */
        @JvmStatic
        fun newSelectedPayeeTransferRepository(
            localDataSource: PolandTransferReader,
            selectedPayeeDataSource: SelectedPayeeDataSource,
            sessionLocalDataSource: PolandSessionState
        ): SelectedPayeeTransferRepository {
            return SelectedPayeeTransferRepository(
                localDataSource,
                selectedPayeeDataSource,
                sessionLocalDataSource
            )
        }
    }
}
