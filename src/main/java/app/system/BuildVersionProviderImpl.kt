/*
 * Binds BuildVersionProvider in AppScope to an implementation that reads the platform SDK level.
 */
package app.system

import android.os.Build
import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding

@ContributesBinding(
    boundType = BuildVersionProvider::class,
    scope = AppScope::class
)
class BuildVersionProviderImpl : BuildVersionProvider {
    override fun getSdkVersion(): Int {
        // The API level of the running device, such as 33 on Android 13, read fresh on each call.
        return Build.VERSION.SDK_INT
    }
}
