/*
 * Dagger-style factory for FraudEventReporter. It holds one provider per constructor dependency,
 * and get() reads all three and passes them to newInstance.
 */
package app.security.protection

import android.content.Context
import com.calnono.one.pl.domain.security.FraudEventDetectedUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.menu.sections.CoroutineScopeProvider
class FraudEventReporterFactory(
    private val appScope: Provider<CoroutineScopeProvider>,
    private val fraudEventDetectedUseCase: Provider<FraudEventDetectedUseCase>,
    private val context: Provider<Context>
) : Factory<FraudEventReporter> {
    /**
     * The providers are read again on every call, so this factory returns a new reporter, with a
     * fresh root check, each time it is asked.
     */
    override fun get(): FraudEventReporter = newInstance(appScope.get(), fraudEventDetectedUseCase.get(), context.get())

    companion object {

        @JvmStatic
        fun createFactory(appScope: Provider<CoroutineScopeProvider>, fraudEventDetectedUseCase: Provider<FraudEventDetectedUseCase>, context: Provider<Context>): FraudEventReporterFactory {
            return FraudEventReporterFactory(appScope, fraudEventDetectedUseCase, context)
        }

        @JvmStatic
        fun newInstance(appScope: CoroutineScopeProvider, fraudEventDetectedUseCase: FraudEventDetectedUseCase, context: Context): FraudEventReporter {
            return FraudEventReporter(appScope, fraudEventDetectedUseCase, context)
        }
    }
}
