/*
 * Reports whether the device is rooted by asking the RootBeer library, whose detector is created
 * once per instance from the application context.
 */
package app.security.keystore

import com.scottyab.rootbeer.RootBeer as RootDetector
import android.app.Application

public class RootChecker public constructor(context: Application) {

    private val rootDetector = RootDetector(context)

    public fun isDeviceRooted(): Boolean = rootDetector.isRooted()

}
