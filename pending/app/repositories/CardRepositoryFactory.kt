/*
 * Dagger factory for CardRepositoryImpl. create stores the session-state and time-manager
 * providers. Each get call reads both providers and passes their values to newInstance, which
 * calls the constructor directly, so every get builds a new repository.
 */
package app.repositories

import javax.inject.Provider as a_2
import annotations.MethodMarker as c_2
import dagger.internal.Factory as e_2
import app.poland.session.PolandSessionState
import com.calnono.one.domain.common.manager.datetime.TimeManager

class CardRepositoryFactory(private val sessionDataSourceProvider: a_2<PolandSessionState>, private val timeManagerProvider: a_2<TimeManager>) : e_2<CardRepositoryImpl> {


    companion object {
        @JvmStatic
        @c_2
        fun create(sessionLocalDataSource: a_2<PolandSessionState>, timeManager: a_2<TimeManager>): CardRepositoryFactory = CardRepositoryFactory(
            sessionLocalDataSource, timeManager
        )

        @JvmStatic
        @c_2
        fun newInstance(sessionLocalDataSource: PolandSessionState, timeManager: TimeManager): CardRepositoryImpl = CardRepositoryImpl(
            sessionLocalDataSource, timeManager
        )
    }


    override fun get() = newInstance(
        sessionLocalDataSource = sessionDataSourceProvider.get(), timeManager = timeManagerProvider.get()
    )
}
