/*
 * Describes a startup step: its dispatcher (IO by default), an enabled flow and an optional
 * enabled check that defaults to null.
 */
package app.startup2

import kotlinx.coroutines.CoroutineDispatcher as K_2
import kotlinx.coroutines.Dispatchers as c0_2

interface StartUpStep {
    fun getDispatcher(): K_2 = c0_2.IO

    fun getFlowProvider(): BooleanFlowProvider

    fun getEnabledProvider(): BooleanProvider? = null
}
