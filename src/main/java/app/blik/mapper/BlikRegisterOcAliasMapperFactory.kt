/*
 * Dagger factory for BlikRegisterOcAliasMapper. create only keeps the TimeManager provider; get()
 * resolves it on every call and hands it to createMapper, so each call returns a new mapper and no
 * instance is cached.
 */
package app.blik.mapper

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.common.manager.datetime.TimeManager

class BlikRegisterOcAliasMapperFactory(
    private val timeManagerProvider: a_2<TimeManager>
) : e_2<BlikRegisterOcAliasMapper> {
    override fun get(): BlikRegisterOcAliasMapper {
        return createMapper(timeManagerProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            timeManagerProvider: a_2<TimeManager>
        ) = BlikRegisterOcAliasMapperFactory(timeManagerProvider)

        @JvmStatic
        fun createMapper(
            timeManager: TimeManager
        ) = BlikRegisterOcAliasMapper(
            timeManager = timeManager
        )
    }
}
