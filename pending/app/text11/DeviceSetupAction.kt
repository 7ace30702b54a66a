/*
 * Wraps the Android context in ContextBundleFactory and registers it as the ContextBundle
 * definition, with no secondary types and session-created options.
 */
package app.text11

import android.content.Context
import kotlin.jvm.functions.Function1

internal class DeviceSetupAction(
    private val context: Context,
) : Function1<SyncSession, Unit> {
    override fun invoke(p1: SyncSession) {
        ContextBundleFactory(context).also {
            p1.register<ContextBundle>(it, emptyList(), p1.createOptions())
        }
    }
}
