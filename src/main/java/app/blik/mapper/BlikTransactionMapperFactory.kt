/*
 * Dagger factory for BlikTransactionMapper. create only stores the TimeManager provider; get()
 * resolves it on each call and builds a new mapper through createMapper, so every call yields a
 * separate instance.
 */
package app.blik.mapper

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager

class BlikTransactionMapperFactory(
    private val timeManagerProvider: a_2<TimeManager>
): e_2<BlikTransactionMapper> {
    override fun get() = createMapper(timeManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(
            timeManagerProvider: a_2<TimeManager>
        ) = BlikTransactionMapperFactory(timeManagerProvider)

        @JvmStatic
        fun createMapper(
            timeManager: TimeManager
        ) = BlikTransactionMapper(
            timeManager = timeManager
        )
    }
}
