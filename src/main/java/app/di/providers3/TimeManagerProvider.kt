/*
 * A stateless factory object for TimeManager. get and provideTimeManager delegate to
 * TimeManagerModule.provideTimeManager, and create returns this same object.
 */
package app.di.providers3

import com.calnono.one.domain.common.manager.datetime.TimeManager
import dagger.internal.Factory
import dagger.internal.Preconditions

object TimeManagerProvider : Factory<TimeManager> {
    @JvmStatic
    fun create(): TimeManagerProvider {
        return TimeManagerProvider
    }

    @JvmStatic
    fun provideTimeManager(): TimeManager {
        // This throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(TimeManagerModule.provideTimeManager(), "Cannot return null from a non-@Nullable @Provides method")
    }

    override fun get(): TimeManager {
        return provideTimeManager()
    }
}
