/*
 * Adds a crashlytics property to the Firebase entry point, imported here as CrashlyticsHost. Every
 * read returns FirebaseCrashlytics.getInstance().
 */
package crashlytics.ext

import com.google.firebase.Firebase as CrashlyticsHost
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal val CrashlyticsHost.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
