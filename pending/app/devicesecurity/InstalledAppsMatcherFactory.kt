/*
 * Supplies InstalledAppsMatcher instances: get resolves the Context Provider on each call and
 * passes it to provide, which constructs a new matcher; create only wraps the Provider.
 */
package app.devicesecurity

import android.content.Context
import javax.inject.Provider
import dagger.internal.Factory

class InstalledAppsMatcherFactory(
    private val context: Provider<Context>
) : Factory<InstalledAppsMatcher> {

    override fun get(): InstalledAppsMatcher = provide(context.get())

    companion object {
        @JvmStatic
        fun create(context: Provider<Context>): InstalledAppsMatcherFactory =
            InstalledAppsMatcherFactory(context)

        @JvmStatic
        fun provide(context: Context): InstalledAppsMatcher = InstalledAppsMatcher(context)
    }
}
