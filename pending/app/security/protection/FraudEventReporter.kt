/*
 * Sends antifraud requests through FraudEventDetectedUseCase on the shared computation scope. Each
 * request is stamped with a root check result taken once, when the reporter is built.
 */
package app.security.protection

import android.content.Context
import app.antifraud.AntifraudRequest
import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import injection.config.AppScope
import kotlinx.coroutines.flow.launchIn
import rootcheck.RootDetector
import app.menu.sections.CoroutineScopeProvider
@AppScope
class FraudEventReporter(
    private val appScope: CoroutineScopeProvider,
    private val fraudEventDetectedUseCase: FraudEventDetectedUseCase,
    context: Context
) {

    /**
     * RootDetector runs only in the constructor, and every later report reuses this value. A root
     * state that changes afterwards is not seen until a new reporter is created.
     */
    private val checkPassed: Boolean = RootDetector(context).isRooted()
    private var enabled = false

    fun enable() {
        enabled = true
    }

    // Events are dropped until enable() has been called.
    fun reportEvent(model: AntifraudRequest) {
        if (enabled) {
            // copy keeps every other request field and overwrites whatever isRooted the mapper
            // set. launchIn starts collecting without waiting, so reportEvent returns at once.
            fraudEventDetectedUseCase.prepare(model.copy(isRooted = checkPassed))
                .launchIn(appScope.computationScope)
        }
    }
}
