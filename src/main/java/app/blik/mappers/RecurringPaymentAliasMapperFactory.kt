/*
 * A Dagger factory for RecurringPaymentAliasMapper. It holds a Provider of TimeManager, and each
 * get() call asks the provider for a TimeManager and builds a fresh mapper through newInstance.
 * create only wraps the provider, so no mapper exists until get is called.
 */
package app.blik.mappers

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.common.manager.datetime.TimeManager

class RecurringPaymentAliasMapperFactory(
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<RecurringPaymentAliasMapper> {
    override fun get() = newInstance(timeManagerProvider.get())

    companion object {
        @JvmStatic
        fun create(timeManagerProvider: Provider<TimeManager>) =
            RecurringPaymentAliasMapperFactory(timeManagerProvider)

        @JvmStatic
        fun newInstance(timeManager: TimeManager) =
            RecurringPaymentAliasMapper(timeManager)
    }
}
