/*
 * Returns a new NoOpCallback on every invocation, whatever container and arguments it receives.
 */
package app.text11

import android.app.Application

internal class NoOpCallbackFactory(
    app: Application
) : (HolderC<*>, HolderB?) -> Any {
    override fun invoke(
        container: HolderC<*>,
        argumentBundle: HolderB?
    ): Any {
        return NoOpCallback()
    }
}
