/*
 * Dagger-style factory that builds a TimeManagerDateFormatter from a TimeManager provider. get
 * resolves the provider and builds a new formatter on every call; create only wraps the provider.
 */
package app.feature.common

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.common.manager.datetime.TimeManager

class TimeFormatterFactory(
    private val timeManager: Provider<TimeManager>
) : Factory<DateFormatter.TimeManagerDateFormatter> {
    override fun get(): DateFormatter.TimeManagerDateFormatter =
        newInstance(timeManager.get())

    companion object {
        @JvmStatic
        fun create(timeManager: Provider<TimeManager>): TimeFormatterFactory =
            TimeFormatterFactory(timeManager)

        @JvmStatic
        fun newInstance(timeManager: TimeManager): DateFormatter.TimeManagerDateFormatter =
            DateFormatter.TimeManagerDateFormatter(timeManager)
    }
}
