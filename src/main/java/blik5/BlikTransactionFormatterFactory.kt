/*
 * Supplies BlikTransactionFormatter for dependency injection. On each call, get takes a
 * TimeManager from the stored provider and passes it to provide, which builds a new formatter, so
 * this factory never keeps an instance.
 */
package blik5

import annotations.MethodMarker
import com.calnono.one.domain.common.manager.datetime.TimeManager
import javax.inject.Provider
import dagger.internal.Factory

class BlikTransactionFormatterFactory(
    private val timeManagerProvider: Provider<TimeManager>
) : Factory<BlikTransactionFormatter> {

    override fun get(): BlikTransactionFormatter =
        provide(timeManagerProvider.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            timeManagerProvider: Provider<TimeManager>
        ): BlikTransactionFormatterFactory = BlikTransactionFormatterFactory(timeManagerProvider)

        @JvmStatic
        @MethodMarker
        fun provide(
            timeManager: TimeManager
        ): BlikTransactionFormatter = BlikTransactionFormatter(timeManager)
    }
}
