/*
 * Builds QrUserTypeRepositoryImpl from Providers of PolandSessionState and ElriDorRepository.
 * get() resolves both providers and passes them to newInstance in constructor order. create wraps
 * the providers in a factory. The factory keeps no instance, so every get() returns a new
 * repository.
 */
package qrcode.usertype

import account.tax.remote.ElriDorRepository
import annotations.MethodMarker
import dagger.internal.Factory
import app.poland.session.PolandSessionState

/**
 * Factory creating [QrUserTypeRepositoryImpl].
 */

internal class QrUserTypeRepositoryImplFactory(private val sessionLocalDataSource: javax.inject.Provider<PolandSessionState>, private val transactionAccountsDataSource: javax.inject.Provider<ElriDorRepository>) : Factory<QrUserTypeRepositoryImpl> {
    /**
     * Both providers are resolved again on each call.
     */
    override fun get(): QrUserTypeRepositoryImpl = newInstance(sessionLocalDataSource.get(), transactionAccountsDataSource.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(sessionLocalDataSource: javax.inject.Provider<PolandSessionState>, transactionAccountsDataSource: javax.inject.Provider<ElriDorRepository>): QrUserTypeRepositoryImplFactory = QrUserTypeRepositoryImplFactory(sessionLocalDataSource, transactionAccountsDataSource)

        @MethodMarker
        fun newInstance(sessionLocalDataSource: PolandSessionState, transactionAccountsDataSource: ElriDorRepository): QrUserTypeRepositoryImpl = QrUserTypeRepositoryImpl(sessionLocalDataSource, transactionAccountsDataSource)
    }
}
